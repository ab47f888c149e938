/*
 * Merges an air-quality result into the weather JSON previously written to the tracker's
 * heWeatherFile. It parses the stored Weather, copies the city AQI into the now section, writes
 * the JSON back, stamps the weather time and hands the same JSON to the callback. It does nothing
 * when the stored file is empty, and a non-OK status is only logged.
 */
package app.findphone;

import android.util.Log;

import com.google.gson.Gson;
import app.device.bind.WeatherDataHandler;
import app.data.entity.HealthDataUtil;
import app.location.DateUtils;

import interfaces.heweather.com.interfacesmodule.bean.Code;
import interfaces.heweather.com.interfacesmodule.bean.air.now.AirNow;
import interfaces.heweather.com.interfacesmodule.bean.air.now.AirNowCity;
import interfaces.heweather.com.interfacesmodule.bean.weather.Weather;
import interfaces.heweather.com.interfacesmodule.bean.weather.now.NowBase;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

public class AirNowListener implements HeWeather.OnResultAirNowBeansListener {
    public final WeatherLocator tracker;

    public AirNowListener(WeatherLocator tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onError(Throwable throwable) {
        Log.i(WeatherLocator.TAG, "Weather Now onError: ", throwable);
    }

    @Override
    public void onSuccess(AirNow airNow) {
        String json = tracker.readFile(tracker.heWeatherFile);
        // Without a stored forecast there is nothing to merge into, so the air result is dropped.
        if (HealthDataUtil.isEmpty(json)) {
            return;
        }
        Weather weatherJson = new Gson().fromJson(json, Weather.class);
        String airNowJson = new Gson().toJson(airNow);
        Log.d(WeatherLocator.TAG, "getAirNow: airNow = " + airNowJson);
        if (Code.OK.getCode().equalsIgnoreCase(airNow.getStatus())) {
            NowBase now = weatherJson.getNow();
            AirNowCity cityNow = airNow.getAir_now_city();
            if (cityNow == null) {
                return;
            }
            // The stored weather keeps the AQI in the visibility field
            now.setVis(cityNow.getAqi());
            weatherJson.setNow(now);
            String weatherJsonTmp = new Gson().toJson(weatherJson);
            tracker.saveToFile(weatherJsonTmp, tracker.heWeatherFile);
            long currentTime = DateUtils.currentTime();
            tracker.settings.setWeatherTimestamp(currentTime);
            // The cast requires the registered callback to be a WeatherDataHandler; with no
            // callback, the file and timestamp are still updated.
            if (tracker.callback != null) {
                WeatherLocator.WeatherCallback callback = tracker.callback;
                WeatherDataHandler weatherDataHandler = (WeatherDataHandler) callback;
                weatherDataHandler.applyHeWeather(weatherJsonTmp);
            }
        } else {
            // Code.toEnum maps the raw status string for the log line only; nothing is retried or
            // written here.
            Code code = Code.toEnum(airNow.getStatus());
            Log.i(WeatherLocator.TAG, "failed code: " + code);
        }
    }
}
