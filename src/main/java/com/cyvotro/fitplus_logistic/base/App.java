/*
 * Application subclass that exposes itself statically and supplies the Dagger component that
 * DaggerApplication uses to inject the app and its screens.
 */
package com.cyvotro.fitplus_logistic.base;

import com.cyvotro.fitplus_logistic.di.component.DaggerApplicationComponent;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

/**
 * The application object: builds the Dagger graph and gives static access to itself.
 */
public class App extends DaggerApplication {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate, which builds the graph, so providers can reach the app.
        instance = this;
        super.onCreate();
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // Binds this object as the Application so that modules can depend on it.
        return DaggerApplicationComponent.builder().application(this).build();
    }
}
