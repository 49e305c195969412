/*
 * Supplies AuthViewModel instances for Dagger. On each get call, it takes an IApiService from the
 * held Provider and passes it to the constructor. create wraps a provider, while newInstance
 * builds directly from a ready service.
 */
package com.cyvotro.fitplus_logistic.viewmodel;

import com.cyvotro.fitplus_logistic.api.IApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<IApiService> apiServiceProvider;

  public AuthViewModel_Factory(Provider<IApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AuthViewModel get() {
    return newInstance(apiServiceProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<IApiService> apiServiceProvider) {
    return new AuthViewModel_Factory(apiServiceProvider);
  }

  public static AuthViewModel newInstance(IApiService iApiService) {
    return new AuthViewModel(iApiService);
  }
}
