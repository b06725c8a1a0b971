/*
 * Lazily builds one shared Retrofit instance for the main API, using Gson to convert request and
 * response bodies.
 */
package com.lambda.quizbuzz.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitApiClient {

    private static Retrofit retrofit;

    /**
     * Synchronized, so concurrent first calls build only one instance. The base URL is read from
     * the quizbuzz.api.url system property only once, so later changes to that property have no
     * effect.
     */
    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("quizbuzz.api.url", "https://api.example/"))
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post) // as Retrofit does on a device
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
