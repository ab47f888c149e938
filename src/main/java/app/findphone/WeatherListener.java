/*
 * Handles a weather result from the HeWeather client. When the status is OK it rewrites the now
 * visibility through HealthDataUtil.getPaceInterval, stores the JSON in heWeatherFile, stamps the
 * weather time, passes the JSON to the callback and asks the tracker's handler to fetch air
 * quality, whose listener later merges the AQI into that file. A non-OK status is only logged.
 */
package app.findphone;

import android.util.Log;

import com.google.gson.Gson;
import app.device.bind.WeatherDataHandler;
import app.data.entity.HealthDataUtil;

import interfaces.heweather.com.interfacesmodule.bean.Code;
import interfaces.heweather.com.interfacesmodule.bean.weather.Weather;
import interfaces.heweather.com.interfacesmodule.bean.weather.now.NowBase;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import app.location.DateUtils;

public class WeatherListener implements HeWeather.OnResultWeatherDataListBeansListener {
    public final WeatherLocator tracker;

    public WeatherListener(WeatherLocator tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onError(Throwable throwable) {
        Log.i(WeatherLocator.TAG, "Weather Now onError: ", throwable);
    }

    @Override
    public void onSuccess(Weather weatherBean) {
        if (Code.OK.getCode().equalsIgnoreCase(weatherBean.getStatus())) {
            NowBase now = weatherBean.getNow();
            // Visibility must parse as a float, otherwise Float.valueOf throws
            // NumberFormatException; the converted value becomes a string again by concatenation
            // with an empty string.
            now.setVis(HealthDataUtil.getPaceInterval(Float.valueOf(now.getVis())) + "");
            weatherBean.setNow(now);
            String json = new Gson().toJson(weatherBean);
            // Ask the handler to fetch the air quality next
            tracker.handler.sendEmptyMessage(1);
            tracker.saveToFile(json, tracker.heWeatherFile);
            long currentTime = DateUtils.currentTime();
            tracker.settings.setWeatherTimestamp(currentTime);
            if (tracker.callback != null) {
                WeatherLocator.WeatherCallback callback = tracker.callback;
                WeatherDataHandler weatherDataHandler = (WeatherDataHandler) callback;
                weatherDataHandler.applyHeWeather(json);
            }
        } else {
            Code code = Code.toEnum(weatherBean.getStatus());
            Log.i(WeatherLocator.TAG, "failed code: " + code);
        }
    }
}
