package com.cyvotro.fitplus_logistic.di.module;

import com.cyvotro.fitplus_logistic.ui.home.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used to provide created {@link MainActivitySubcomponent} to Dagger2 graph.
 *
 * <p>
 * Here method
 * {@link ActivityBindingModule_BindMainActivity#bindAndroidInjectorFactory(MainActivitySubcomponent.Factory)}
 * binds "activity class" and its "subcomponent factory"
 * </p>
 *
 * <p>
 * Method
 * {@link ActivityBindingModule_BindMainActivity#bindAndroidInjectorFactory(MainActivitySubcomponent.Factory)}
 * is used to provide {@link AndroidInjector.Factory} to dagger2 graph and that {@code factory}
 * corresponding will be used to <em><u>create {@link MainActivitySubcomponent}</u></em>
 * instance.
 *
 * @see ActivityBindingModule
 */
@Module(subcomponents = ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindMainActivity {

    /**
     * The constructor is private because this class only holds binding declarations and is never
     * instantiated.
     */
    private ActivityBindingModule_BindMainActivity() {
    }

    /**
     * The key must be exactly MainActivity.class, because lookup uses the runtime class. A
     * duplicate key for the same activity fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MainActivitySubcomponent.Factory factory);

    /**
     * This is a child of the installing component, so it can use every parent binding.
     */
    @Subcomponent
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        /**
         * Dagger implements this factory. It receives the MainActivity instance and builds its
         * subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {
        }
    }
}
