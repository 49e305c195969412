/*
 * Root Dagger graph that combines the application, context, activity binding and view model
 * modules under singleton scope. App builds it once through the builder below.
 */
package com.cyvotro.fitplus_logistic.di.component;

import android.app.Application;

import com.cyvotro.fitplus_logistic.base.App;
import com.cyvotro.fitplus_logistic.di.module.ActivityBindingModule;
import com.cyvotro.fitplus_logistic.di.module.ApplicationModule;
import com.cyvotro.fitplus_logistic.di.module.ContextModule;
import com.cyvotro.fitplus_logistic.di.module.ViewModelModule;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;
import dagger.android.support.DaggerApplication;

@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        ApplicationModule.class,
        ContextModule.class,
        ActivityBindingModule.class,
        ViewModelModule.class})
public interface ApplicationComponent extends AndroidInjector<DaggerApplication> {

    // Injects App's own fields.
    void inject(App app);

    @Component.Builder
    interface Builder {
        /**
         * The Application instance given here becomes injectable everywhere in the graph.
         */
        @BindsInstance
        Builder application(Application application);

        ApplicationComponent build();
    }
}
