package com.torvito.app.wyhs.common;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one Retrofit client of the app. The server's address is the system property
 * "torvito.api.url"; by default the API server replacement on this machine.
 */
public class RetrofitHelper {
    public static final String BASE_URL = System.getProperty("torvito.api.url", "http://127.0.0.1:8866/");

    private static RetrofitHelper sInstance;

    private final ApiService mService;

    private RetrofitHelper() {
        // Scalars first, so String answers stay raw text and only ResponseMsg goes through Gson.
        mService = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized RetrofitHelper getInstance() {
        if (sInstance == null) {
            sInstance = new RetrofitHelper();
        }
        return sInstance;
    }

    public ApiService getService() {
        return mService;
    }
}
