/*
 * Supplies IApiService instances by handing a Retrofit from the given provider to
 * ApplicationModule.provideIApiService, and rejects a null result from that method.
 */
package com.cyvotro.fitplus_logistic.di.module;

import com.cyvotro.fitplus_logistic.api.IApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideIApiServiceFactory implements Factory<IApiService> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideIApiServiceFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IApiService get() {
    // The provider is asked for a Retrofit on each get() call, so sharing of instances depends on
    // the provider and scoping outside this class.
    return provideIApiService(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideIApiServiceFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideIApiServiceFactory(module, retrofitProvider);
  }

  public static IApiService provideIApiService(ApplicationModule instance, Retrofit retrofit) {
    // A null from the module method throws a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideIApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
