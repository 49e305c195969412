/*
 * Lazily builds one API service on the first call and then reuses it. It is a separate client from
 * the injected one, and App.onCreate must have run first.
 */
package com.cyvotro.fitplus_logistic.api;

import com.cyvotro.fitplus_logistic.di.module.ApplicationModule;

/**
 * The API service for code outside the Dagger graph, built through the same module.
 */
public class APIHandler {

    private static IApiService apiService;

    public static IApiService getApiInterface() {
        if (apiService == null) {
            ApplicationModule module = new ApplicationModule();
            apiService = module.provideIApiService(module.provideRetrofit(module.provideOkHttpClient()));
        }
        return apiService;
    }
}
