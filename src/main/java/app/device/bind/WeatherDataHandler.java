/*
 * Turns weather JSON into two FiveIntData entries, one for today and one for the next day, and
 * sends them through the service's SendCommandManager together with the locationCity held by the
 * service's bluetooth helper. There are two parsers: applyHeWeather for HeWeather JSON and
 * applyYahooWeather for Yahoo forecast JSON. Each maps its source's condition codes onto the
 * device's codes, with 0 for any code it does not list. In every entry, first holds the condition,
 * second the visibility, third the current temperature, fourth the day's low and fifth its high.
 */
package app.device.bind;

import android.util.Log;

import app.data.entity.HealthDataUtil;
import app.device.data.FiveIntData;
import app.findphone.WeatherLocator;

import com.fentevia.funkeep.net.bean.WeatherEntity;
import com.google.gson.Gson;
import com.fentevia.funkeep.service.MainService;

import interfaces.heweather.com.interfacesmodule.bean.weather.Weather;
import interfaces.heweather.com.interfacesmodule.bean.weather.forecast.ForecastBase;
import interfaces.heweather.com.interfacesmodule.bean.weather.now.NowBase;

import java.util.ArrayList;
import java.util.List;

public class WeatherDataHandler implements WeatherLocator.WeatherCallback {
    public final MainService service;

    public WeatherDataHandler(MainService service) {
        this.service = service;
    }

    public void applyHeWeather(String data) {
        // Nothing is null-checked on this path: a missing now block, a non-numeric field or fewer
        // than two daily forecasts raises an exception before anything is sent.
        Weather weather = new Gson().fromJson(data, Weather.class);
        NowBase now = weather.getNow();

        // Integer.valueOf parses these string fields, so a decimal value such as "21.5" throws
        // NumberFormatException.
        int baseTemperature = Integer.valueOf(now.getTmp());
        int weatherCondition = Integer.valueOf(now.getCond_code());
        int visibility = Integer.valueOf(now.getVis());
        List<ForecastBase> dailyForecasts = weather.getDaily_forecast();
        ArrayList<FiveIntData> weatherData = new ArrayList<>();

        // Exactly two entries are built, so dailyForecasts must hold at least two elements; the
        // current temperature and visibility are copied into both.
        for (int day = 0; day < 2; day++) {
            ForecastBase forecast = dailyForecasts.get(day);
            int highTemp = Integer.valueOf(forecast.getTmp_max());
            int lowTemp = Integer.valueOf(forecast.getTmp_min());
            // Day 0 uses the observed current condition rather than a forecast code, and day 1
            // uses the forecast's daytime code from getCond_code_d.
            int rawCondition = (day == 0) ?
                    weatherCondition :
                    Integer.valueOf(forecast.getCond_code_d());
            // HeWeather condition code -> device weather code
            int condition;
            // Example: 305 maps to 7 and 404 maps to 14, while a code that is not listed, such as
            // 100, becomes 0.
            switch (rawCondition) {
                case 101:
                    condition = 3;
                    break;
                case 102:
                    condition = 6;
                    break;
                case 103:
                    condition = 1;
                    break;
                case 104:
                case 205:
                case 206:
                case 207:
                case 208:
                case 209:
                case 210:
                case 211:
                case 212:
                case 213:
                case 503:
                case 504:
                case 507:
                case 508:
                    condition = 2;
                    break;
                case 300:
                case 301:
                    condition = 9;
                    break;
                case 302:
                case 303:
                case 304:
                    condition = 24;
                    break;
                case 305:
                case 309:
                    condition = 7;
                    break;
                case 306:
                case 308:
                case 313:
                case 314:
                case 399:
                    condition = 16;
                    break;
                case 307:
                case 315:
                case 316:
                    condition = 8;
                    break;
                case 310:
                case 311:
                case 312:
                case 317:
                case 318:
                    condition = 55;
                    break;
                case 400:
                case 408:
                    condition = 11;
                    break;
                case 401:
                case 409:
                    condition = 12;
                    break;
                case 402:
                case 403:
                case 410:
                    condition = 13;
                    break;
                case 404:
                case 405:
                case 406:
                    condition = 14;
                    break;
                case 407:
                case 499:
                    condition = 15;
                    break;
                case 501:
                case 502:
                case 509:
                case 510:
                case 511:
                case 512:
                case 513:
                    condition = 23;
                    break;
                default:
                    condition = 0;
                    break;
            }
            FiveIntData dayData = new FiveIntData();
            dayData.first = condition;
            dayData.second = visibility;
            dayData.fifth= highTemp;
            dayData.fourth = lowTemp;
            dayData.third = baseTemperature;
            weatherData.add(dayData);
        }

        // The first argument to sendWeather is the helper's locationCity string.
        String mainMac = MainService.getBluetoothHelper(service).locationCity;
        MainService.getSendCommandManager(service).sendWeather(mainMac, weatherData);
    }

    public void applyYahooWeather(String data) {
        Log.d("MainService", "onYahooWeather: 天气数据：" + data);
        WeatherEntity weatherEntity = new Gson().fromJson(data, WeatherEntity.class);

        // Unlike the HeWeather path, each level is checked: a null entity, location, current
        // observation, atmosphere or forecast list returns without sending anything.
        if (weatherEntity == null) {
            return;
        }

        WeatherEntity.LocationBean location = weatherEntity.getLocation();
        if (location == null) {
            return;
        }
        location.getCity();
        WeatherEntity.CurrentObservationBean current_observation = weatherEntity.getCurrent_observation();
        if (current_observation == null) {
            return;
        }
        WeatherEntity.CurrentObservationBean.ConditionBean condition = current_observation.getCondition();
        WeatherEntity.CurrentObservationBean.AtmosphereBean atmosphere = current_observation.getAtmosphere();
        if (atmosphere == null) {
            return;
        }
        int baseTemperature = condition.getTemperature();
        // Visibility is a double here; getPaceInterval converts it to the int stored in each
        // entry.
        double visibility = atmosphere.getVisibility();
        List<WeatherEntity.ForecastsBean> dailyForecasts = weatherEntity.getForecasts();
        if (dailyForecasts == null) {
            return;
        }
        ArrayList<FiveIntData> weatherData = new ArrayList<>();

        // Example: forecasts with codes 32 and 26 produce device codes 0 (unlisted) and 3, and
        // both entries carry the same current temperature and visibility.
        for (int day = 0; day < 2; day++) {
            int rawCondition = dailyForecasts.get(day).getCode();
            int highTemp = dailyForecasts.get(day).getHigh();
            int lowTemp = dailyForecasts.get(day).getLow();
            FiveIntData forecastData = new FiveIntData();
            // Yahoo condition code -> device weather code
            int weatherCode;
            // Several Yahoo codes share one device code; for example 8, 9 and 10 all give 7, and
            // 29 and 30 both give 1.
            switch (rawCondition) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 17:
                case 23:
                case 24:
                case 43:
                    weatherCode = 10;
                    break;
                case 4:
                case 37:
                case 38:
                case 39:
                case 47:
                    weatherCode = 24;
                    break;
                case 5:
                case 6:
                case 7:
                case 14:
                case 18:
                case 35:
                    weatherCode = 14;
                    break;
                case 8:
                case 9:
                case 10:
                    weatherCode = 7;
                    break;
                case 11:
                case 45:
                    weatherCode = 9;
                    break;
                case 12:
                    weatherCode = 16;
                    break;
                case 13:
                case 15:
                case 16:
                case 41:
                case 46:
                    weatherCode = 15;
                    break;
                case 19:
                case 20:
                case 21:
                case 22:
                    weatherCode = 23;
                    break;
                case 25:
                    weatherCode = 2;
                    break;
                case 26:
                case 27:
                case 28:
                    weatherCode = 3;
                    break;
                case 29:
                case 30:
                    weatherCode = 1;
                    break;
                case 40:
                    weatherCode = 8;
                    break;
                default:
                    weatherCode = 0;
                    break;
            }
            forecastData.first = weatherCode;
            forecastData.second = HealthDataUtil.getPaceInterval(visibility);
            forecastData.fifth = highTemp;
            forecastData.fourth = lowTemp;
            forecastData.third = baseTemperature;
            weatherData.add(forecastData);
        }

        // The entries go under the city AddressFetcher stored for the phone's position.
        String mainMac = MainService.getBluetoothHelper(service).locationCity;
        MainService.getSendCommandManager(service).sendWeather(mainMac, weatherData);
    }
}
