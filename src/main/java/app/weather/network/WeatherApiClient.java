package app.weather.network;

import app.util.StringUtils;

import android.util.Log;

import c.e.d.q;
import c.e.d.r;

import com.fentevia.funkeep.main.App;


import g.E;
import g.F;
import g.I;
import g.M;
import g.Q;
import g.T;
import g.a.c.g_2;
import g.f_2;

import j.G;
import j.a.a.h_2;
import j.j_2;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Lazily creates one shared client; later calls return the same instance.
 */
public class WeatherApiClient {
    public static final String TAG =   "b";
    public static WeatherApiClient instance;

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

    /**
     * Builds a fresh client and service proxy on every call, with loggingInterceptor attached and
     * 20 seconds passed to both builder settings. The base URL ends in "/" so relative paths like
     * "forecastrss" resolve under it.
     */
    public WeatherApi createApi () {
        File cacheFile = new File(App.context.getCacheDir(), "responses");
        new f_2(cacheFile, 1024 * 1024 * 10); //10Mb
        I.a_2 clientBuilder = new I.a_2();
        clientBuilder.a(loggingInterceptor);
        clientBuilder.a(20L, TimeUnit.SECONDS);
        clientBuilder.b(20L, TimeUnit.SECONDS);
        I client = new I(clientBuilder);
        G.a_2 builder = new G.a_2();
        builder.a("https://weather-ydn-yql.media.yahoo.com/");
        q gson = new r().a();
        j.b.a.a_2 converterFactory = new j.b.a.a_2(gson);
        List<j_2.a_2> converterFactories = builder.d;
        j.I.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        h_2 callAdapterFactory = new h_2(null, false);
        List<j.c_2.a_2> callAdapterFactories = builder.e;
        j.I.a(callAdapterFactory, "factory == null");
        callAdapterFactories.add(callAdapterFactory);
        builder.a(client);
        G retrofit = builder.a();
        return retrofit.a(WeatherApi.class);
    }


    /**
     * Times the round trip in wall-clock milliseconds and logs the request. The body is read in
     * full here, so a rebuilt response is returned in place of the original.
     */
    public E loggingInterceptor = chain -> {

        M request = ((g_2) chain).f;
        long t1 = System.currentTimeMillis();
        g_2 realChain = (g_2) chain;
        Q response = realChain.a(realChain.f);
        long t2 = System.currentTimeMillis();
        // contentType and bodyString are kept because the rebuilt response needs both.
        F contentType = response.g_3.m();
        String bodyString = response.g_3.o();

        Log.e(TAG, "----------Request Start----------------");

        Log.e(TAG, StringUtils.newBuilder("| ")
                .append(request.toString()).toString());
        // Elapsed time is t2 - t1; a request sent at 1000 ms and answered at 1350 ms logs 350.
        Log.e(TAG, "----------Request End:" + (t2 - t1) + "毫秒----------");

        // rebuild the response because its body has already been consumed
        Q.a_2 builder = new Q.a_2(response);
        builder.g = T.a(contentType, bodyString);
        Q clone = builder.a();
        return clone;
    };

}
