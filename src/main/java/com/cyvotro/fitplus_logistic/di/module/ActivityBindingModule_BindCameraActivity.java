package com.cyvotro.fitplus_logistic.di.module;

import com.cyvotro.fitplus_logistic.ui.selfie.CameraActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used to provide created {@link CameraActivitySubcomponent} to Dagger2 graph.
 *
 * <p>
 * Here method
 * {@link ActivityBindingModule_BindCameraActivity#bindAndroidInjectorFactory(CameraActivitySubcomponent.Factory)}
 * binds "activity class" and its "subcomponent factory"
 * </p>
 *
 * <p>
 * Method
 * {@link ActivityBindingModule_BindCameraActivity#bindAndroidInjectorFactory(CameraActivitySubcomponent.Factory)}
 * is used to provide {@link AndroidInjector.Factory} to dagger2 graph and that {@code factory}
 * corresponding will be used to <em><u>create {@link CameraActivitySubcomponent}</u></em>
 * instance.
 *
 * @see ActivityBindingModule
 */
@Module(subcomponents = ActivityBindingModule_BindCameraActivity.CameraActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindCameraActivity {

    /**
     * The constructor is private because this class only declares bindings and is never
     * instantiated.
     */
    private ActivityBindingModule_BindCameraActivity() {
    }

    /**
     * The key must be exactly CameraActivity.class. The map is looked up by the activity's runtime
     * class, and a second binding with the same key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(CameraActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CameraActivitySubcomponent.Factory factory);

    /**
     * This is a child of the component that installs this module, so every parent binding is
     * visible here.
     */
    @Subcomponent
    public interface CameraActivitySubcomponent extends AndroidInjector<CameraActivity> {
        /**
         * Dagger implements this factory. It takes the CameraActivity instance and builds the
         * subcomponent for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CameraActivity> {
        }
    }
}
