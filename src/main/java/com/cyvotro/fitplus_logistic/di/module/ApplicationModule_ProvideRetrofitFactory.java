/*
 * Dagger factory for the Retrofit instance. Each get() first asks the client provider, then passes
 * that client to ApplicationModule.provideRetrofit.
 */
package com.cyvotro.fitplus_logistic.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  /**
   * Held as a provider rather than a client, so the client is only made when get() runs.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApplicationModule_ProvideRetrofitFactory(ApplicationModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, okHttpClientProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitFactory create(ApplicationModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApplicationModule_ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(ApplicationModule instance, OkHttpClient okHttpClient) {
    // The module must not return null; if it does, a NullPointerException with this message is
    // thrown.
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
