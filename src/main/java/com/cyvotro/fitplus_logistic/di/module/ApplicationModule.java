/*
 * Supplies the network stack as singletons. These are an OkHttpClient that adds the stored access
 * token, a Retrofit on the app's base URL with Gson conversion, and the IApiService made from that
 * Retrofit. APIHandler calls the same methods directly, outside Dagger.
 */
package com.cyvotro.fitplus_logistic.di.module;

import android.text.TextUtils;

import com.cyvotro.fitplus_logistic.R;
import com.cyvotro.fitplus_logistic.api.IApiService;
import com.cyvotro.fitplus_logistic.base.App;
import com.cyvotro.fitplus_logistic.util.PreferenceKeeper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ApplicationModule {

    /**
     * Sends the stored access token, once there is one, as the accessToken header of every request.
     */
    @Singleton
    @Provides
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // The token is read on every request, so a token saved after login applies to
                    // later calls without rebuilding the client.
                    String token = PreferenceKeeper.getInstance().getAccessToken();
                    if (!TextUtils.isEmpty(token)) {
                        // header() replaces any accessToken already set on the request.
                        request.header("accessToken", token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
    }

    @Singleton
    @Provides
    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(App.getInstance().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    @Singleton
    @Provides
    public IApiService provideIApiService(Retrofit retrofit) {
        return retrofit.create(IApiService.class);
    }
}
