/*
 * Makes the Application instance available wherever a Context is injected, without a provider
 * method.
 */
package com.cyvotro.fitplus_logistic.di.module;

import android.app.Application;
import android.content.Context;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ContextModule {
    @Binds
    abstract Context provideContext(Application application);
}
