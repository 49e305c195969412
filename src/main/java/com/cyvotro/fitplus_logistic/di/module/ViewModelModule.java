/*
 * Wires ViewModel creation into Dagger: ViewModelFactory is exposed as the
 * ViewModelProvider.Factory, and AuthViewModel is added to a map keyed by its class.
 */
package com.cyvotro.fitplus_logistic.di.module;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cyvotro.fitplus_logistic.di.util.ViewModelKey;
import com.cyvotro.fitplus_logistic.util.ViewModelFactory;
import com.cyvotro.fitplus_logistic.viewmodel.AuthViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class ViewModelModule {

    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(
            ViewModelFactory factory);

    /**
     * Any other ViewModel needs its own entry like this one, or it is absent from that map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AuthViewModel.class)
    abstract ViewModel bindAuthViewModel(AuthViewModel authViewModel);

}
