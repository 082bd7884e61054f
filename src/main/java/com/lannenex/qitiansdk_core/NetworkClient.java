package com.lannenex.qitiansdk_core;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the reporting server, or for the server that the system property
 * sora.server.url names; I/O failures are retried twice.
 */
public class NetworkClient {
    private static final String BASE_URL = "https://sdk-data.game-live.example/";
    private static NetworkClient instance;
    private final String baseUrl;
    private final ApiService apiService;

    private NetworkClient(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new RetryInterceptor(2))
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized NetworkClient getInstance() {
        String server = System.getProperty("sora.server.url");
        String baseUrl = server == null ? BASE_URL : server + "/";
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new NetworkClient(baseUrl);
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
