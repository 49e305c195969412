/*
 * Declares which activities get members injection through dagger.android: for each abstract method
 * marked @ContributesAndroidInjector, Dagger builds a subcomponent for that activity type and
 * registers its injector factory in a map keyed by the activity class.
 */
package com.cyvotro.fitplus_logistic.di.module;

import com.cyvotro.fitplus_logistic.ui.auth.LoginActivity;
import com.cyvotro.fitplus_logistic.ui.auth.SearchActivity;
import com.cyvotro.fitplus_logistic.ui.home.MainActivity;
import com.cyvotro.fitplus_logistic.ui.selfie.CameraActivity;
import com.cyvotro.fitplus_logistic.ui.selfie.SelfieActivity;
import com.cyvotro.fitplus_logistic.ui.splash.SplashActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityBindingModule {

    /**
     * These methods are never invoked; only the return type counts, so an activity left out of
     * this list has no injector to be found.
     */
    @ContributesAndroidInjector
    abstract LoginActivity bindLoginActivity();

    @ContributesAndroidInjector
    abstract SearchActivity bindSearchActivity();

    @ContributesAndroidInjector
    abstract SplashActivity bindSplashActivity();

    @ContributesAndroidInjector
    abstract MainActivity bindMainActivity();

    @ContributesAndroidInjector
    abstract SelfieActivity bindSelfieActivity();

    @ContributesAndroidInjector
    abstract CameraActivity bindCameraActivity();

}
