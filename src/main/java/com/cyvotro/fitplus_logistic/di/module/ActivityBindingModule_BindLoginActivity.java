package com.cyvotro.fitplus_logistic.di.module;

import com.cyvotro.fitplus_logistic.ui.auth.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used to provide created {@link LoginActivitySubcomponent} to Dagger2 graph.
 *
 * <p>
 * Here method
 * {@link ActivityBindingModule_BindLoginActivity#bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory)}
 * binds "activity class" and its "subcomponent factory"
 * </p>
 *
 * <p>
 * Method
 * {@link ActivityBindingModule_BindLoginActivity#bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory)}
 * is used to provide {@link AndroidInjector.Factory} to dagger2 graph and that {@code factory}
 * corresponding will be used to <em><u>create {@link LoginActivitySubcomponent}</u></em>
 * instance.
 *
 * @see ActivityBindingModule
 */
@Module(subcomponents = ActivityBindingModule_BindLoginActivity.LoginActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindLoginActivity {

    /**
     * The constructor is private because this class only holds binding declarations and is never
     * instantiated.
     */
    private ActivityBindingModule_BindLoginActivity() {
    }

    /**
     * The key must be exactly LoginActivity.class, because lookup uses the runtime class. A
     * duplicate key for the same activity fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(LoginActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LoginActivitySubcomponent.Factory factory);

    /**
     * This is a child of the installing component, so it can use every parent binding.
     */
    @Subcomponent
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        /**
         * Dagger implements this factory. It receives the LoginActivity instance and builds its
         * subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginActivity> {
        }
    }
}
