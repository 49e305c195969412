/*
 * Creates view models through per-class providers that Dagger supplies as a map.
 */
package com.cyvotro.fitplus_logistic.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Builds each view model from the provider Dagger registered for its class.
 */
@Singleton
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The key must be exactly the requested class. A class with no entry gets null from the
        // map, and the chained get() then throws a NullPointerException. Each call invokes the
        // provider afresh, so reusing instances is left to ViewModelProvider.
        return (T) creators.get(modelClass).get();
    }
}
