/*
 * Builds one OkHttp client and one Retrofit ApiService on the first getInstance call, then hands
 * the same objects to every caller. The client adds the stored token to each request through an
 * interceptor. The Gson given to Retrofit turns numeric JSON values into java.sql.Date. Both
 * objects are fixed once built, so setting the base URL property after the first getInstance does
 * not affect them.
 */
package com.sk.http;

import android.text.TextUtils;

import app.prefs.PrefUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.sk.http.convert.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The app's one OkHttp client and Retrofit ApiService. The base URL is the setting
 * "api.base.url" (a Java system property), read when the instance is first created.
 */
public class HttpManager {

    /**
     * Null until the first getInstance call; nothing in this class clears it.
     */
    private static HttpManager instance;

    /**
     * The default applies when the property is unset. Retrofit's baseUrl requires a trailing '/'
     * for relative paths such as api/login to resolve under it.
     */
    private final String baseUrl = System.getProperty("api.base.url", "http://127.0.0.1:8080/");
    private final OkHttpClient httpClient;
    private final ApiService apiService;

    private HttpManager() {
        // Every request carries the stored login token, when there is one.
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // The token is read per request, so a newly stored or removed token applies to
                    // the next call without rebuilding the client. An empty token leaves the
                    // request unchanged.
                    Request request = chain.request();
                    String token = PrefUtils.getString("token", "");
                    if (!TextUtils.isEmpty(token)) {
                        // header() replaces any Authorization header already on the request rather
                        // than adding a second one.
                        request = request.newBuilder().header("Authorization", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // The server sends created_at/updated_at as epoch milliseconds.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(java.sql.Date.class, (JsonDeserializer<java.sql.Date>)
                        (json, type, context) -> new java.sql.Date(json.getAsLong()))
                .create();
        // The Gson converter decodes bodies into the BaseHttpResult types. The RxJava2 adapter is
        // what lets ApiService methods return Flowable or Single.
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * The lock is taken only while instance is still null. The second null check stops two threads
     * that both saw null from building two clients.
     */
    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }
}
