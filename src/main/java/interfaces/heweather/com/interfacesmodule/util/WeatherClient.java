/*
 * Sends HTTP requests with OkHttp and hands the results back through callbacks. One lazily built
 * client shares a single Gson, OkHttpClient and TaskExecutor. Each request method adds the same
 * identifying headers, enqueues the call asynchronously, and posts success or error through the
 * executor, which on Android means the main thread. getJson also unpacks a Base64-encoded,
 * gzip-compressed body and parses it into typed objects, while postForBitmap and postForString
 * pass the raw body on as an image or as text.
 */
package interfaces.heweather.com.interfacesmodule.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import interfaces.heweather.com.interfacesmodule.util.codec.Base64Decoder;
import interfaces.heweather.com.interfacesmodule.request.BitmapCallback;
import interfaces.heweather.com.interfacesmodule.request.ListResultCallback;
import interfaces.heweather.com.interfacesmodule.request.StringCallback;
import interfaces.heweather.com.interfacesmodule.bean.alarm.AlarmAll;
import interfaces.heweather.com.interfacesmodule.view.HeConfig;
import interfaces.heweather.com.interfacesmodule.view.HeContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP client for the HeWeather API.
 */
public class WeatherClient {

    /**
     * Published last in getInstance, after its shared dependencies exist.
     */
    public static volatile WeatherClient instance;

    /**
     * Built with default OkHttp settings and shared by every request, so all calls share one
     * connection pool and dispatcher.
     */
    public static volatile OkHttpClient httpClient;

    /**
     * Shared by every parse in getJson.
     */
    public static volatile Gson gson;

    /**
     * Every callback invocation is posted through this executor; while it is null, callbacks are
     * skipped entirely.
     */
    public static volatile TaskExecutor executor;

    /**
     * The lock fills each missing dependency before instance is written, so a caller that sees a
     * non-null instance also finds gson, httpClient and executor set.
     */
    public static WeatherClient getInstance() {
        if (instance == null) {
            synchronized (WeatherClient.class) {
                if (gson == null) {
                    gson = new Gson();
                }
                if (httpClient == null) {
                    OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
                    httpClient = okBuilder.build();
                }
                if (executor == null) {
                    executor = TaskExecutor.instance;
                }
                if (instance == null) {
                    instance = new WeatherClient();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until getInstance has run at least once.
     */
    public static TaskExecutor getExecutor() {
        return executor;
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * Sends a GET request and reports the parsed list through callback. Errors thrown while
     * building the request reach callback.onError instead of being thrown to the caller.
     */
    public <T> void getJson(final String url, Map<String, String> params, final Class<T> clazz, final ListResultCallback<T> callback) {
        try {
            String url2 = url;
            // 参数
            if (null != params) {
                // Query pairs are appended in the map's iteration order, with no escaping. For url
                // "u" and params {a=1, b=2} the result is "u?a=1&b=2"; an empty map leaves url
                // unchanged.
                StringBuilder stringBuilder = new StringBuilder(url);
                boolean first = true;
                Iterator<String> iterator = params.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (first) {
                        stringBuilder.append("?");
                        stringBuilder.append(key).append("=").append(params.get(key));
                        first = false;
                    } else {
                        stringBuilder.append("&");
                        stringBuilder.append(key).append("=").append(params.get(key));
                    }
                }
                url2 = stringBuilder.toString();
            }
            Request.Builder request2Builder = new Request.Builder();
            request2Builder.method("GET", null);
            request2Builder.url(url2);
            // Identifying headers; bid and keyId are added only once HeContext.context is set.
            request2Builder.addHeader("client", "android");
            request2Builder.addHeader("SdkVersion", "3.3");
            String value = android.os.Build.VERSION.RELEASE;
            request2Builder.addHeader("version", value);
            if (HeContext.context != null) {
                String packageName = HeContext.context.getPackageName();
                request2Builder.addHeader("bid", packageName);
                String userId = HeConfig.userId;
                request2Builder.addHeader("keyId", userId);
            }
            Request request2 = request2Builder.build();
            // 发送请求
            Call call = httpClient.newCall(request2);
            // 异步请求 callback Response
            Callback responseCallback = new Callback() {
                @Override
                public void onFailure(Call failedCall, IOException e) {
                    // Network failures are wrapped in a RuntimeException, so the callback gets one
                    // error type on every failure path.
                    if (callback != null && executor != null) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(new RuntimeException(
                                        " Request weather data occurred IOException ", e));
                            }
                        });
                    }
                }

                @Override
                public void onResponse(Call finishedCall, Response response) throws IOException {
                    try {
                        String json = null;
                        if (null != response.body()) {
                            // string() reads the whole body. An IOException here is not caught
                            // below; it leaves onResponse after the finally block closes the
                            // response.
                            json = response.body().string();
                        }
                        if (!TextUtils.isEmpty(json)) {
                            // The last two characters of the body are cut off before Base64
                            // decoding; a null or empty body skips the cut.
                            json = json.substring(0, json.length() - 2);
                        }
                        Base64Decoder base64Decoder = new Base64Decoder();
                        byte[] zipbytes = base64Decoder.decode(json);
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        ByteArrayInputStream in = new ByteArrayInputStream(zipbytes);
                        GZIPInputStream ungzip = null;
                        try {
                            // The decoded bytes are gunzipped through a 256-byte buffer until read
                            // returns -1.
                            ungzip = new GZIPInputStream(in);
                            byte[] buffer = new byte[256];
                            int n;
                            while ((n = ungzip.read(buffer)) >= 0) {
                                out.write(buffer, 0, n);
                            }
                        } catch (IOException e) {
                            // keep whatever was decompressed before the error
                        } finally {
                            if (ungzip != null) {
                                try {
                                    ungzip.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                        // The decompressed bytes are read as UTF-8 and their first two characters
                        // are dropped; text of the form "ab[{...}]" becomes "[{...}]".
                        json = new String(out.toByteArray(), "UTF-8");
                        if (!TextUtils.isEmpty(json)) {
                            json = json.substring(2);
                        }
                        // The remainder is wrapped under a HeWeather6 key so JSONObject can hold
                        // either an array or a single object; "[{...}]" becomes
                        // {"HeWeather6":[{...}]}.
                        json = "{\"HeWeather6\":" + json + "}";
                        JSONObject jsonObject = new JSONObject(json);
                        final List<T> list = new ArrayList<>();
                        // AlarmAll responses are read from the wrapped value as one object and
                        // delivered as a one-element list. Every other class expects an array and
                        // gets one list element per array entry.
                        if (clazz.getName().equals(AlarmAll.class.getName())) {
                            JSONObject object = jsonObject.getJSONObject("HeWeather6");
                            final T t = gson.fromJson(object.toString(), clazz);
                            if (callback != null && executor != null) {
                                executor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onSuccess(Collections.singletonList(t));
                                    }
                                });
                            }
                        } else {
                            JSONArray array = jsonObject.getJSONArray("HeWeather6");
                            for (int i = 0; i < array.length(); i++) {
                                // Each entry is turned back into text and parsed by Gson into
                                // clazz. A Gson failure is a RuntimeException and lands in the
                                // unexpected-exception branch.
                                T t = gson.fromJson(array.get(i).toString(), clazz);
                                list.add(t);
                            }
                            if (callback != null && executor != null) {
                                executor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onSuccess(list);
                                    }
                                });
                            }
                        }
                    } catch (JSONException e) {
                        // Raised when the wrapped text is not valid JSON or when HeWeather6 has
                        // the wrong shape for clazz, for example an array where AlarmAll needs an
                        // object.
                        if (callback != null && executor != null) {
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(new RuntimeException(
                                            " Parse weather data (json format) occurred JSONException ", e));
                                }
                            });
                        }
                    } catch (final RuntimeException e) {
                        if (callback != null && executor != null) {
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(new RuntimeException(
                                            " Parse weather data occurred unexpected exception ", e));
                                }
                            });
                        }
                    } finally {
                        try {
                            // Closed in finally, so the response is released on success and after
                            // every caught error.
                            response.close();
                        } catch (Exception e) {
                        }
                    }
                }
            };
            // enqueue returns at once. The callback above runs on an OkHttp background thread and
            // then hands its result to the executor.
            call.enqueue(responseCallback);
        } catch (final Exception e) {
            // Covers only failures before enqueue, such as a URL the request builder rejects;
            // these also arrive through callback.onError.
            if (callback != null && executor != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(new RuntimeException(
                                " Request weather data occurred unexpected exception ", e));
                    }
                });
            }
        }
    }

    /**
     * Posts params as a form body and delivers the response body decoded as a Bitmap.
     */
    public <T> void postForBitmap(final String url, final Map<String, String> params, final BitmapCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (null != params) {
            Iterator<String> iterator = params.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = params.get(key);
                // A null key or value throws NullPointerException straight to the caller before
                // any request is made, whereas getJson reports its errors through the callback.
                if (key == null) {
                    throw new NullPointerException("name == null");
                }
                if (value == null) {
                    throw new NullPointerException("value == null");
                }
                formBuilder.add(key, value);
            }
        }
        Request.Builder request2Builder = new Request.Builder();
        request2Builder.method("POST", formBuilder.build());
        request2Builder.url(url);
        request2Builder.addHeader("client", "android");
        request2Builder.addHeader("SdkVersion", "3.3");
        String value = android.os.Build.VERSION.RELEASE;
        request2Builder.addHeader("version", value);
        // Unlike getJson, no keyId header is sent.
        if (HeContext.context != null) {
            String packageName = HeContext.context.getPackageName();
            request2Builder.addHeader("bid", packageName);
        }
        Request request2 = request2Builder.build();
        // 发送请求
        Call call = httpClient.newCall(request2);
        Callback responseCallback = new Callback() {
            @Override
            public void onFailure(Call failedCall, final IOException e) {
                if (callback != null && executor != null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(new RuntimeException(
                                    " Request weather data occurred IOException ", e));
                        }
                    });
                }
            }
            @Override
            public void onResponse(Call finishedCall, final Response response) {
                // The body is read inside the executor task, so on Android it is downloaded and
                // decoded on the main thread.
                if (callback != null && executor != null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // If reading or decoding the body throws, onError runs instead
                            // of onSuccess.
                            try {
                                // BitmapFactory.decodeStream returns null for data it cannot
                                // decode, and that null goes to onSuccess. The HTTP status code is
                                // not checked.
                                Bitmap bitmap = BitmapFactory
                                        .decodeStream(response.body().source().inputStream());
                                callback.onSuccess(bitmap);
                            } catch (Exception e) {
                                callback.onError(new RuntimeException(
                                        " Read bitmap data occurred exception ", e));
                            } finally {
                                try {
                                    if (response != null) {
                                        // The response is closed whether decoding succeeded or
                                        // failed.
                                        response.close();
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
                }
            }
        };
        call.enqueue(responseCallback);
    }

    /**
     * Builds the same form request as postForBitmap, but delivers the whole body as a string.
     */
    public <T> void postForString(final String url, final Map<String, String> params, final StringCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (null != params) {
            Iterator<String> iterator = params.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = params.get(key);
                if (key == null) {
                    throw new NullPointerException("name == null");
                }
                if (value == null) {
                    throw new NullPointerException("value == null");
                }
                formBuilder.add(key, value);
            }
        }
        Request.Builder request2Builder = new Request.Builder();
        request2Builder.method("POST", formBuilder.build());
        request2Builder.url(url);
        request2Builder.addHeader("client", "android");
        request2Builder.addHeader("SdkVersion", "3.3");
        String value = android.os.Build.VERSION.RELEASE;
        request2Builder.addHeader("version", value);
        if (HeContext.context != null) {
            String packageName = HeContext.context.getPackageName();
            request2Builder.addHeader("bid", packageName);
        }
        Request request2 = request2Builder.build();
        // 发送请求
        Call call = httpClient.newCall(request2);
        Callback responseCallback = new Callback() {
            @Override
            public void onFailure(Call failedCall, final IOException e) {
                if (callback != null && executor != null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(new RuntimeException(
                                    " Request weather data occurred IOException ", e));
                        }
                    });
                }
            }
            @Override
            public void onResponse(Call finishedCall, final Response response) {
                if (callback != null && executor != null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // If reading the body throws, onError runs instead of onSuccess.
                            try {
                                // string() reads the entire body into memory. The body for any
                                // status code goes to onSuccess; only read failures go to onError.
                                String resp = response.body().string();
                                callback.onSuccess(resp);
                            } catch (Exception e) {
                                callback.onError(new RuntimeException(
                                        " Read string data occurred exception ", e));
                            } finally {
                                try {
                                    if (response != null) {
                                        response.close();
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
                }
            }
        };
        // The outcome arrives only through callback, and not at all when callback or executor is
        // null.
        call.enqueue(responseCallback);
    }
}
