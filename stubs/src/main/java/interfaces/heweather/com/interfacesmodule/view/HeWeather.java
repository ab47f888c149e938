// Stand-in for the HeWeather S6 SDK's HeWeather: the two calls the app makes and the listeners the request classes take.
package interfaces.heweather.com.interfacesmodule.view;

import android.content.Context;

import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.bean.air.Air;
import interfaces.heweather.com.interfacesmodule.bean.air.forecast.AirForecast;
import interfaces.heweather.com.interfacesmodule.bean.air.hourly.AirHourly;
import interfaces.heweather.com.interfacesmodule.bean.air.now.AirNow;
import interfaces.heweather.com.interfacesmodule.bean.alarm.AlarmAll;
import interfaces.heweather.com.interfacesmodule.bean.alarm.AlarmList;
import interfaces.heweather.com.interfacesmodule.bean.grid.forecast.GridForecast;
import interfaces.heweather.com.interfacesmodule.bean.grid.hourly.GridHourly;
import interfaces.heweather.com.interfacesmodule.bean.grid.now.GridNow;
import interfaces.heweather.com.interfacesmodule.bean.grid.rainminute.GridMinute;
import interfaces.heweather.com.interfacesmodule.bean.historical.Historical;
import interfaces.heweather.com.interfacesmodule.bean.search.Search;
import interfaces.heweather.com.interfacesmodule.bean.solar.SolarElevationAngle;
import interfaces.heweather.com.interfacesmodule.bean.solar.SolarSunriseSunset;
import interfaces.heweather.com.interfacesmodule.bean.weather.ScenicWeather;
import interfaces.heweather.com.interfacesmodule.bean.weather.Weather;
import interfaces.heweather.com.interfacesmodule.bean.weather.forecast.Forecast;
import interfaces.heweather.com.interfacesmodule.bean.weather.hourly.Hourly;
import interfaces.heweather.com.interfacesmodule.bean.weather.lifestyle.Lifestyle;
import interfaces.heweather.com.interfacesmodule.bean.weather.now.Now;
import interfaces.heweather.com.interfacesmodule.request.AirRepository;
import interfaces.heweather.com.interfacesmodule.request.WeatherRequest;

import java.util.List;

public class HeWeather {

    /** The combined weather at the device's current position, in simplified Chinese and metric units. */
    public static void getWeather(Context context, OnResultWeatherDataListBeansListener listener) {
        new WeatherRequest(context).getWeatherDataByCoordinates(Lang.CHINESE_SIMPLIFIED, Unit.METRIC, listener);
    }

    /** The air quality now at the device's current position. */
    public static void getAirNow(Context context, Lang lang, Unit unit, OnResultAirNowBeansListener listener) {
        new AirRepository(context).getAirNowAtCurrentLocation(lang, unit, listener);
    }

    public interface OnResultWeatherForecastBeanListener {
        void onError(Throwable throwable);

        void onSuccess(Forecast forecast);
    }

    public interface OnResultWeatherNowBeanListener {
        void onError(Throwable throwable);

        void onSuccess(Now now);
    }

    public interface OnResultWeatherHourlyBeanListener {
        void onError(Throwable throwable);

        void onSuccess(Hourly hourly);
    }

    public interface OnResultWeatherLifeStyleBeanListener {
        void onError(Throwable throwable);

        void onSuccess(Lifestyle lifestyle);
    }

    public interface OnResultWeatherDataListBeansListener {
        void onError(Throwable throwable);

        void onSuccess(Weather weather);
    }

    public interface OnResultAirBeanListener {
        void onError(Throwable throwable);

        void onSuccess(Air air);
    }

    public interface OnResultAirForecastBeansListener {
        void onError(Throwable throwable);

        void onSuccess(AirForecast airForecast);
    }

    public interface OnResultAirHourlyBeansListener {
        void onError(Throwable throwable);

        void onSuccess(AirHourly airHourly);
    }

    public interface OnResultAirNowBeansListener {
        void onError(Throwable throwable);

        void onSuccess(AirNow airNow);
    }

    public interface OnResultBitmapListener {
        void onError(Throwable throwable);

        void onSuccess(android.graphics.Bitmap bitmap);
    }

    public interface OnResultFileListener {
        void onError(Throwable throwable);

        void onSuccess(java.io.File file);
    }

    public interface OnResultAlarmBeansListener {
        void onError(Throwable throwable);

        void onSuccess(AlarmList alarmList);
    }

    public interface OnResultAlarmAllBeansListener {
        void onError(Throwable throwable);

        void onSuccess(AlarmAll alarmAll);
    }

    public interface OnResultWeatherGirdNowBeanListener {
        void onError(Throwable throwable);

        void onSuccess(GridNow gridNow);
    }

    public interface OnResultWeatherGirdForecastBeanListener {
        void onError(Throwable throwable);

        void onSuccess(GridForecast gridForecast);
    }

    public interface OnResultWeatherGirdHourlyBeanListener {
        void onError(Throwable throwable);

        void onSuccess(GridHourly gridHourly);
    }

    public interface OnResultWeatherGirdMinuteBeanListener {
        void onError(Throwable throwable);

        void onSuccess(GridMinute gridMinute);
    }

    public interface OnResultWeatherHistoricalBeanListener {
        void onError(Throwable throwable);

        void onSuccess(Historical historical);
    }

    public interface OnResultScenicBeansListener {
        void onError(Throwable throwable);

        void onSuccess(ScenicWeather scenicWeather);
    }

    public interface OnResultSearchBeansListener {
        void onError(Throwable throwable);

        void onSuccess(Search search);
    }

    public interface OnResultSolarElevationAngleBeansListener {
        void onError(Throwable throwable);

        void onSuccess(SolarElevationAngle solarElevationAngle);
    }

    public interface OnResultSolarSunriseSunsetBeansListener {
        void onError(Throwable throwable);

        void onSuccess(List<SolarSunriseSunset> sunriseSunsets);
    }
}
