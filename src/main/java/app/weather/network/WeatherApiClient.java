/*
 * Lazily created singleton that builds WeatherApi proxies. createApi assembles an OkHttp client
 * with the logging interceptor and 20-second connect and read timeouts, then a Retrofit instance
 * on baseUrl with a Gson converter and an RxJava 2 call adapter. Every createApi call builds a
 * fresh client and Retrofit instance and reads baseUrl at that moment, so a change to baseUrl
 * affects only proxies created afterwards.
 */
package app.weather.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.fentevia.funkeep.main.App;
import app.util.StringUtils;


import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class WeatherApiClient {
    public static final String TAG =   "b";
    public static volatile WeatherApiClient instance;
    /** The Yahoo forecast base URL; runs and tests may point it elsewhere. */
    public static String baseUrl = "https://weather-ydn-yql.media.yahoo.com/";

    /**
     * Double-checked locking: the volatile field publishes the finished instance to other threads,
     * and the second null check inside the lock stops two threads that both saw null from creating
     * two instances.
     */
    public static WeatherApiClient getInstance () {
        if (instance == null) {
            synchronized (Object.class) {
                if (instance == null) {
                    instance = new WeatherApiClient();
                }
            }
        }
        return instance;
    }

    public WeatherApi createApi () {
        File cacheFile = new File(App.context.getCacheDir(), "responses");
        new Cache(cacheFile, 1024 * 1024 * 10); //10Mb
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(loggingInterceptor);
        clientBuilder.connectTimeout(20L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(20L, TimeUnit.SECONDS);
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        Gson gson = new GsonBuilder().create();
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.client(client);
        Retrofit retrofit = builder.build();
        return retrofit.create(WeatherApi.class);
    }


    /**
     * Reads the whole response body into a String, so each response is held fully in memory; only
     * the request line and the elapsed milliseconds are logged, not the body.
     */
    public Interceptor loggingInterceptor = chain -> {

        Request request = chain.request();
        long t1 = System.currentTimeMillis();
        Response response = chain.proceed(request);
        long t2 = System.currentTimeMillis();
        // contentType is captured before string() is called, so the rebuilt body keeps the same
        // media type.
        MediaType contentType = response.body().contentType();
        // string() reads the body to its end and closes it, so the original body cannot be read a
        // second time.
        String bodyString = response.body().string();

        Log.e(TAG, "----------Request Start----------------");

        Log.e(TAG, StringUtils.newBuilder("| ")
                .append(request.toString()).toString());
        Log.e(TAG, "----------Request End:" + (t2 - t1) + "毫秒----------");

        // rebuild the response because its body has already been consumed
        Response.Builder builder = response.newBuilder();
        builder.body(ResponseBody.create(contentType, bodyString));
        Response clone = builder.build();
        return clone;
    };

}
