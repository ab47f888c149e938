/*
 * Locates the device and fetches weather for that position. startLocating takes the last known fix
 * from the best enabled provider, converts it with CoordinateConverter, saves it in AppSettings
 * and starts the listener tracker's updateTask on a new thread. It also registers a
 * LocationReceiver for later updates through the static fields of LocationUtil, and sets the
 * HeWeather credentials and base URL. fetchYahooWeather reads the saved coordinates and either
 * posts message 0 to the main-thread handler or sends an OAuth 1.0 HMAC-SHA1 signed forecast
 * request. stopLocating undoes the registration, and readFile/saveToFile keep weather text in
 * app-private files.
 */
package app.findphone;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.fentevia.funkeep.main.App;
import com.link.funfittest.R;

import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.config.ApiConfig;
import interfaces.heweather.com.interfacesmodule.view.HeConfig;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.common.LocationUtil;
import data.store.AppSettings;
import app.location.CoordinateConverter;
import app.location.LocationChangeListener;
import app.location.LocationReceiver;
import app.weather.network.WeatherApi;
import app.weather.network.WeatherApiClient;
import app.util.ResUtils;

/**
 * 天气定位类
 */

public class WeatherLocator {


    /**
     * File names meant for readFile and saveToFile, which resolve them inside the app's private
     * files directory.
     */
    public String yahooFile = "YahooWeather.txt";//雅虎天气文件
    public String heWeatherFile = "heWeather.txt";//和风天气文件

    public final static String TAG = WeatherLocator.class.getSimpleName();
    /** The HeWeather API base URL that startLocating sets; runs and tests may point it elsewhere. */
    public static String heWeatherUrl = "https://free-api.heweather.net/s6/sdk/";
    /**
     * Cleared by stopLocating and replaced through setCallback.
     */
    public WeatherCallback callback = null;
    /**
     * startLocating casts this to LocationListener2 to reach its tracker, so assigning a listener
     * of another type makes that cast throw once a last known fix exists.
     */
    public LocationChangeListener listener = new LocationListener2(this);
    public Location location;
    /**
     * Bound to the main looper, so messages such as the 0 sent by fetchYahooWeather are handled on
     * the UI thread.
     */
    public Handler handler = new MessageHandler(this, Looper.getMainLooper());
    /**
     * Created lazily by the first getInstance call and reused afterwards.
     */
    public static WeatherLocator sInstance;
    public AppSettings settings = AppSettings.getInstance();


    /**
     * Started on a new Thread by startLocating, only after a last known fix has been stored.
     */
    public Runnable updateTask = new AddressFetcher(this);

    public WeatherLocator() {

    }

    public static WeatherLocator getInstance() {
        if (sInstance == null) {
            sInstance = new WeatherLocator();
        }
        return sInstance;
    }



    @SuppressWarnings("MissingPermission")
    public void startLocating(Context context) {
        // A null context skips all location work, but the HeWeather configuration at the end of
        // the method still runs.
        if (listener != null && context != null) {
            // These statics are shared with stopLocating, which removes the receiver and nulls the
            // manager.
            LocationUtil.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            LocationUtil.listener = listener;
            //获取LocationManager对象
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            //判断GPS或网络是否可用
            boolean locationEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // With neither network nor GPS enabled, the method only logs here and registers no
            // updates.
            if (!locationEnable) {
                Log.d("LocationUtil", "register:   无法定位，请打开定位服务");
            } else {
                //获取定位信息
                //配置位置请求条件
                LocationManager lm = LocationUtil.locationManager;

                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_FINE);  //精度
                criteria.setSpeedRequired(false);              //是否需要速度
                criteria.setCostAllowed(false);                //是否产生费用
                criteria.setBearingRequired(false);            //是否需要方位角
                criteria.setAltitudeRequired(false);           //是否需要海拔高度
                criteria.setPowerRequirement(Criteria.POWER_LOW);   //设置电池耗电要求低
                // Passing true limits the choice to enabled providers.
                String provider = lm.getBestProvider(criteria, true);    //获取最佳定位提供者

                // Either fine or coarse permission is enough to read the last fix and request
                // updates.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    Location l = LocationUtil.locationManager.getLastKnownLocation(provider);
                    if (l != null) {
                        LocationListener2 l2 = (LocationListener2) listener;
                        // transform returns the pair as [latitude, longitude]; both are written
                        // back into the Location before it is stored or used.
                        double[] doubles = CoordinateConverter.transform(l.getLatitude(), l.getLongitude());

                        /**
                         * value 经纬度
                         */
                        l.setLatitude(doubles[0]);
                        l.setLongitude(doubles[1]);

                        // The fix is assigned before the thread starts, so updateTask sees the new
                        // location.
                        l2.tracker.location = l;
                        new Thread(l2.tracker.updateTask).start();

                        Log.d(TAG, "getLastKnownLocation:  拿到最后位置    " + l.getLatitude() + "  " + l.getLongitude());

                        // Saved as a two-element string array; fetchYahooWeather reads index 0 as
                        // latitude and index 1 as longitude.
                        AppSettings.getInstance().setLocation(new String[]{String.valueOf(l.getLatitude()), String.valueOf(l.getLongitude())});
                    }

                    // An existing receiver is reused, and the update request that follows asks for
                    // at most one update per 3600000 ms, which is one hour, and per 20000 m, which
                    // is 20 km.
                    if (LocationUtil.receiver == null) {
                        LocationUtil.receiver = new LocationReceiver(null);
                    }
                    //绑定定位信息更新监听(时间间隔1小时)
                    LocationUtil.locationManager.requestLocationUpdates(provider, 3600000, 20000, LocationUtil.receiver);

                }
            }
        }

        if (context != null) ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        // The credentials and base URL are set on every call, whatever happened with location.
        // heWeatherUrl is read here, so it must be changed before calling.
        String userId = ResUtils.getString(R.string.api_he_id);
        String key = ResUtils.getString(R.string.api_he_key);
        HeConfig.userId = userId;
        HeConfig.key = key;
        ApiConfig.baseUrl = heWeatherUrl;
    }

    /**
     * 停止定位
     */
    public void stopLocating() {
        // Updates are removed only when a receiver exists. Clearing both statics makes the next
        // startLocating fetch a manager and create a receiver again.
        LocationManager locationManager = LocationUtil.locationManager;
        if (locationManager != null) {
            LocationReceiver receiver = LocationUtil.receiver;
            if (receiver != null) {
                locationManager.removeUpdates(receiver);
                LocationUtil.receiver = null;
            }
            LocationUtil.locationManager = null;
        }
        this.callback = null;
    }

    /**
     * 和风天气 现在天
     */
    public final void fetchWeather() {

        // Relies on the HeConfig credentials set by startLocating; results arrive in
        // WeatherListener.
        HeWeather.getWeather(App.context, new WeatherListener(this));
        //现在天气--------------

    }

    public final void fetchAirNow() {
        // Asks for simplified Chinese text and metric units.
        HeWeather.getAirNow(App.context, Lang.CHINESE_SIMPLIFIED, Unit.METRIC, new AirNowListener(this));
    }


    /**
     * 雅虎天气
     */
    public final void fetchYahooWeather() {
        String language = app.util.CalendarUtils.getLanguage();
        String country = app.util.CalendarUtils.getCountry();

        // Only the language "zh" combined with the country "CN" takes the handler path; for
        // example, zh with TW goes to the signed request below.
        if (language.equals("zh") && country.equals("CN")) {
            handler.sendEmptyMessage(0);//和风天气
        } else {
            /**
             * value 雅虎天气
             */
            final String apiAppId = ResUtils.getString(R.string.api_yahoo_app_id);
            final String[] locations = AppSettings.getInstance().location;
            final String latitude = locations[0];
            final String longitude = locations[1];
            WeatherApi weatherApi = WeatherApiClient.getInstance().createApi();
            String authorizationHeader = null;//认证头

            final String consumerKey = ResUtils.getString(R.string.api_yahoo_consumer_key);
            // Seconds since the epoch, from integer division of milliseconds, e.g. 12345678 ms
            // gives 12345.
            long timestamp = (new Date().getTime() / 1000);
            byte[] nonceBytes = new byte[32];
            Random rand = new Random();
            rand.nextBytes(nonceBytes);
            // The 32 random bytes are decoded as US-ASCII, and every non-word character is then
            // removed. Bytes at or above 128 decode to replacement characters and vanish, so the
            // nonce's length varies between 0 and 32.
            String oauth_nonce = new String(nonceBytes, StandardCharsets.US_ASCII);
            oauth_nonce = oauth_nonce.replaceAll("\\W", "");

            List<String> parameters = new ArrayList<String>();
            parameters.add("oauth_consumer_key=" + consumerKey);
            parameters.add("oauth_nonce=" + oauth_nonce);
            parameters.add("oauth_signature_method=HMAC-SHA1");
            parameters.add("oauth_timestamp=" + timestamp);
            parameters.add("oauth_version=1.0");
            parameters.add("format=json");
            parameters.add("u=c");
            parameters.add("lat=" + latitude);
            parameters.add("lon=" + longitude);
            // Sorting the whole "name=value" strings gives format, lat, lon, the oauth_ entries,
            // then u, which is the order the signature base string is built from.
            Collections.sort(parameters);

            StringBuilder paramString = new StringBuilder();
            for (int i = 0; i < parameters.size(); i++) {
                paramString.append(i > 0 ? "&" : "").append(parameters.get(i));
            }

            String oauth_signature = null;
            try {
                // The base string joins the method, the encoded endpoint URL and the encoded
                // parameter string with "&".
                String baseString = "GET&" + URLEncoder.encode(WeatherApiClient.baseUrl + "forecastrss", "UTF-8") + "&" + URLEncoder.encode(paramString.toString(), "UTF-8");
                String consumerSecret = ResUtils.getString(R.string.api_yahoo_consumer_secret);
                // The trailing "&" stands for an empty token secret, since no access token takes
                // part in signing.
                String signingKey = consumerSecret + "&";

                SecretKeySpec key = new SecretKeySpec(signingKey.getBytes(), "HmacSHA1");
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(key);

                byte[] bytes = mac.doFinal(baseString.getBytes());
                // NO_WRAP keeps the Base64 signature on one line so it fits inside the header
                // value.
                oauth_signature = Base64.encodeToString(bytes, Base64.NO_WRAP);
            } catch (Exception e) {
            }

            // The nonce and timestamp here must be the same values that were signed above, or the
            // signature will not match.
            authorizationHeader = "OAuth " +
                    "oauth_consumer_key=\"" + consumerKey + "\", " +
                    "oauth_nonce=\"" + oauth_nonce + "\", " +
                    "oauth_timestamp=\"" + timestamp + "\", " +
                    "oauth_signature_method=\"HMAC-SHA1\", " +
                    "oauth_signature=\"" + oauth_signature + "\", " +
                    "oauth_version=\"1.0\"";

            // The request runs on the io scheduler, and ResultCallback receives the result on the
            // main thread.
            weatherApi.fetchForecast(authorizationHeader, apiAppId, latitude, longitude)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultCallback(this));
        }
    }//雅虎天气--------------

    //读取天气容器
    public final String readFile(String fileName) {
        // Lines are joined without separators, so line breaks in the file are lost. A missing file
        // raises an IOException that is caught, and the method returns whatever was collected,
        // possibly an empty string.
        StringBuilder sb = new StringBuilder();

        BufferedReader reader = null;
        try {
            FileInputStream is = App.context.openFileInput(fileName);
            reader = new BufferedReader(new InputStreamReader(is));
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    //存储天气
    public final void saveToFile(String content, String fileName) {
        BufferedWriter writer = null;
        try {
            // Mode 0 equals Context.MODE_PRIVATE, which replaces any earlier content of the file.
            FileOutputStream os = App.context.openFileOutput(fileName, 0);
            writer = new BufferedWriter(new OutputStreamWriter(os));
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setCallback(WeatherCallback callback) {
        this.callback = callback;
    }

    public interface WeatherCallback {

    }

}
