package com.cyvotro.fitplus_logistic.di.module;

import com.cyvotro.fitplus_logistic.ui.selfie.SelfieActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used to provide created {@link SelfieActivitySubcomponent} to Dagger2 graph.
 *
 * <p>
 * Here method
 * {@link ActivityBindingModule_BindSelfieActivity#bindAndroidInjectorFactory(SelfieActivitySubcomponent.Factory)}
 * binds "activity class" and its "subcomponent factory"
 * </p>
 *
 * <p>
 * Method
 * {@link ActivityBindingModule_BindSelfieActivity#bindAndroidInjectorFactory(SelfieActivitySubcomponent.Factory)}
 * is used to provide {@link AndroidInjector.Factory} to dagger2 graph and that {@code factory}
 * corresponding will be used to <em><u>create {@link SelfieActivitySubcomponent}</u></em>
 * instance.
 *
 * @see ActivityBindingModule
 */
@Module(subcomponents = ActivityBindingModule_BindSelfieActivity.SelfieActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindSelfieActivity {

    /**
     * The constructor is private because this class only declares bindings and is never
     * instantiated.
     */
    private ActivityBindingModule_BindSelfieActivity() {
    }

    /**
     * The key must be exactly SelfieActivity.class, because lookup uses the runtime class. A
     * duplicate key for the same activity fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(SelfieActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SelfieActivitySubcomponent.Factory factory);

    /**
     * This is a child of the component that installs this module, so it can use every parent
     * binding.
     */
    @Subcomponent
    public interface SelfieActivitySubcomponent extends AndroidInjector<SelfieActivity> {
        /**
         * Dagger implements this factory. It receives the SelfieActivity instance and builds its
         * subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelfieActivity> {
        }
    }
}
