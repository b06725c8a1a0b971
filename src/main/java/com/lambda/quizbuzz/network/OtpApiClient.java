package com.lambda.quizbuzz.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/*
 * The SMS gateway answers plain text or a JSON object, never a JSON string. The lenient Gson turns these
 * into "JSON document was not fully consumed." / "Expected a string but was BEGIN_OBJECT ...", which
 * NetworkCall.sendOtp reads as sent.
 */
public class OtpApiClient {

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("quizbuzz.sms.url", "https://sms.example/"))
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post) // as Retrofit does on a device
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }
}
