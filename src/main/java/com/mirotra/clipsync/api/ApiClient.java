package com.mirotra.clipsync.api;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's API services. The base URL is the system property "clipsync.api.url"
 * (default http://127.0.0.1:8080/), read at each create().
 */
public final class ApiClient {
    public static final String URL_PROPERTY = "clipsync.api.url";

    private static final OkHttpClient client = new OkHttpClient();

    private ApiClient() {
    }

    public static <T> T create(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(URL_PROPERTY, "http://127.0.0.1:8080/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * Cancels every call in flight or waiting.
     */
    public static void cancelAll() {
        client.dispatcher().cancelAll();
    }
}
