/*
 * Runnable that pushes weather to the device, but only when bit 0x20 of bleFunctionConfig is set.
 * If the saved weather timestamp is three hours old or more, it calls fetchYahooWeather. Otherwise
 * it reads the cached HeWeather file for a zh/CN locale, or the Yahoo file for any other locale,
 * and passes the content to the locator's callback, cast to WeatherDataHandler, using the matching
 * parser. An empty cached file also leads to fetchYahooWeather. The owner passed to the
 * constructor is not stored.
 */
package app.device.bind;

import android.text.TextUtils;
import android.util.Log;

import app.findphone.WeatherLocator;
import app.location.DateUtils;
import app.util.CalendarUtils;


public class WeatherPushTask implements Runnable {
    public WeatherPushTask(DeviceBindOperator owner) {
    }

    @Override
    public void run() {
        WeatherLocator locator = WeatherLocator.getInstance();
        long weatherBit = locator.settings.bleFunctionConfig & 0x20L;
        if (weatherBit == 0) {
            Log.d(WeatherLocator.TAG, "设备不支持天气推送");
        } else {
            String language = CalendarUtils.getLanguage();
            String country = CalendarUtils.getCountry();
            long currentTime = DateUtils.currentTime();
            long weatherTimestamp = locator.settings.weatherTimestamp;
            // 10800000 ms is 3 × 60 × 60 × 1000, three hours; a timestamp two hours old uses the
            // cache, while one three or more hours old refetches.
            long threeHours = 10800000L;
            if (currentTime - weatherTimestamp >= threeHours) {
                Log.d(WeatherLocator.TAG, "requestWeather: 数据过时");
                locator.fetchYahooWeather();
            } else {
                String weatherData;
                // This choice and the parser choice below test the same zh/CN locale, so the
                // HeWeather file always goes to applyHeWeather and the Yahoo file to
                // applyYahooWeather.
                if (language.equals("zh") && country.equals("CN")) {
                    weatherData = locator.readFile(locator.heWeatherFile);
                } else {
                    weatherData = locator.readFile(locator.yahooFile);
                }
                if (!TextUtils.isEmpty(weatherData)) {
                    Log.d(WeatherLocator.TAG, "requestWeather: 发送数据");
                    if (locator.callback != null) {
                        if (language.equals("zh") && country.equals("CN")) {
                            ((WeatherDataHandler) locator.callback).applyHeWeather(weatherData);
                        } else {
                            ((WeatherDataHandler) locator.callback).applyYahooWeather(weatherData);
                        }
                    }
                } else {
                    Log.d(WeatherLocator.TAG, "requestWeather: 数据为空 ");
                    locator.fetchYahooWeather();
                }
            }
        }
    }
}
