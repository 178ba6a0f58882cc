/*
 * Process-wide holder of the Retrofit instance used for API calls, built once on the first
 * getManagerInstance call. It combines an OkHttp client with a network interceptor that adds
 * token, version and device headers, plus a Gson converter that turns empty strings into 0 for
 * integers. getApiService and getApiSubService create service proxies from that shared Retrofit.
 */
package com.galbeno.cdtec.http;

import android.text.TextUtils;

import com.galbeno.cdtec.app.application.App;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import util.SpUtils;
import utils.AppUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import config.ApiConfig;

import api.ApiSubService;

public class MyOkHttpClient {

    private static MyOkHttpClient manager;
    private Retrofit mRetrofit;
    private Retrofit mRetrofitExt;
    /**
     * In seconds, applied alike to connect, read and write.
     */
    private static final int TIMEOUT = 30;

    private MyOkHttpClient() {
        init();
    }

    private Gson buildGson() {
        // Dates parse as yyyy-MM-dd HH:mm:ss. The integer adapter is registered for both boxed and
        // primitive int, so an empty string becomes 0 in either kind of field.
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                .registerTypeAdapter(Integer.class, new IntegerDefaultAdapter())
                .registerTypeAdapter(int.class, new IntegerDefaultAdapter())
                .create();
    }

    public static MyOkHttpClient getManagerInstance() {
        // The whole check runs under the class lock, so only one instance is ever built, even when
        // several threads make the first call.
        synchronized (MyOkHttpClient.class) {
            if (manager == null) {
                synchronized (MyOkHttpClient.class) {
                    if (manager == null) {
                        manager = new MyOkHttpClient();
                    }
                }
            }
            return manager;
        }
    }

    private static OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {


            }
        });
        // At level NONE the interceptor passes requests through without logging.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        /*使用拦截器增加Token*/
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(httpLoggingInterceptor)
                .addNetworkInterceptor(new TokenHeaderInterceptor())
                .build();
    }

    private void init() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .client(getOkHttpClient())
                .build();
    }

    public ApiService getApiService() {
        // Each call builds a new proxy from the shared Retrofit, so callers can keep the result
        // instead of asking again.
        return mRetrofit.create(ApiService.class);
    }

    public ApiSubService getApiSubService() {
        return mRetrofit.create(ApiSubService.class);
    }

    public static class TokenHeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
           // The token is read on every request, so a token saved or cleared later takes effect on
           // the next call without rebuilding the client.
           String  token = SpUtils.getString(App.getInstance(), "sp_user_token");
            String version = AppUtils.getVersionName(App.getInstance());
            Request.Builder builder = chain.request().newBuilder();
            // header() replaces any existing value with the same name; when no token is stored,
            // the auth header is left off.
            if (!TextUtils.isEmpty(token)) {
                builder.header("X-AUTH-TOKEN", token);
            }
            builder.header("X-APP-VERSION", version);
            builder.header("X-DEVICE-TYPE", "Android");
            return chain.proceed(builder.build());
        }
    }

}
