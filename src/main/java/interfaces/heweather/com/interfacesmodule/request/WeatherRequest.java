/*
 * Fetches standard weather data in five shapes: forecast, current conditions, hourly, lifestyle
 * indices and a combined weather bundle. Each shape has a location-based method and a
 * ByCoordinates variant; the variant asks GpsLocator for the device position, formats it as
 * "longitude,latitude" and calls the location-based method. That method waits for checkLicence,
 * builds and signs a map of location, lang and unit codes, and calls WeatherClient.getJson on a
 * path under ApiConfig.baseUrl. The parsed list is unwrapped to its first element, and failures go
 * to the listener's onError when one is given.
 */
package interfaces.heweather.com.interfacesmodule.request;

import android.content.Context;
import app.util.StringUtils;

import interfaces.heweather.com.interfacesmodule.config.ApiConfig;
import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.bean.weather.Weather;
import interfaces.heweather.com.interfacesmodule.bean.weather.forecast.Forecast;
import interfaces.heweather.com.interfacesmodule.bean.weather.hourly.Hourly;
import interfaces.heweather.com.interfacesmodule.bean.weather.lifestyle.Lifestyle;
import interfaces.heweather.com.interfacesmodule.bean.weather.now.Now;
import interfaces.heweather.com.interfacesmodule.util.GpsLocator;
import interfaces.heweather.com.interfacesmodule.util.WeatherClient;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.HashMap;
import java.util.List;

/**
 * Declares no fields; each call builds a fresh parameter map and its own callback objects.
 */
public class WeatherRequest extends BaseRepository {

    public WeatherRequest(Context context) {
        super(context);
    }

    /**
     * 获取天气预报信息
     *
     * @param location 地区／景点ID
     * @param lang     多语言
     * @param unit     单位
     * @param callback 数据回调接口
     */

    public void getForecast(final String location, final Lang lang, final Unit unit, final
    HeWeather.OnResultWeatherForecastBeanListener callback) {
        // The request is assembled only inside onReady, so lang.getCode() and unit.getCode() run
        // after the licence check and a null lang or unit throws at that point.
        checkLicence(new LicenceCallback() {
            @Override
            public void onReady() {
                HashMap<String, String> requestParams = new HashMap<>();
                requestParams.put("location", location);
                requestParams.put("lang", lang.getCode());
                requestParams.put("unit", unit.getCode());
                // signParams runs after location, lang and unit are in the map, so it sees all
                // three.
                signParams(requestParams);

                // url
                String url = StringUtils.buildUrl(new StringBuilder(), ApiConfig.baseUrl,
                        "weather/forecast");
                // request
                WeatherClient.getInstance().getJson(url, requestParams, Forecast.class,
                        new ListResultCallback<Forecast>() {
                    @Override
                    public void onSuccess(List<Forecast> weatherBeanList) {
                        if (callback != null) {
                            // Any non-empty list is accepted here and only its first element is
                            // used; a two-element list yields element 0 and drops the other.
                            if (weatherBeanList != null && weatherBeanList.size() > 0) {
                                Forecast forecast = weatherBeanList.get(0);
                                callback.onSuccess(forecast);
                            } else {
                                // A null or empty list, even without a transport error, is still
                                // reported as a failure.
                                callback.onError(new RuntimeException(" Forecast data is empty "));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Transport and parse errors pass through unchanged; with a null callback
                        // nothing is reported.
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }
                });
            }
        });
    }

    /*Forecast weather by coordinates*/
    public void getForecastByCoordinates(final Lang lang, final Unit unit, final
    HeWeather.OnResultWeatherForecastBeanListener callback) {
        // No licence check happens here; it runs later inside getForecast once a position is
        // known.
        GpsLocator.requestLocation(context, new GpsLocator.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude) {
                // The doubles are joined in longitude,latitude order: longitude 121.47 and
                // latitude 31.23 become "121.47,31.23", which is then sent as the location
                // parameter.
                getForecast(longitude + "," + latitude, lang, unit, callback);
            }

            @Override
            public void onError(String message) {
                if (callback != null) {
                    // GpsLocator reports failure only as a message, so it is wrapped in a plain
                    // Throwable for the listener.
                    callback.onError(new Throwable(message));
                }
            }
        });
    }

    /**
     * 获取实况天气数据
     *
     * @param location 地区／景点ID
     * @param lang     多语言
     * @param unit     单位
     * @param callback 数据回调接口
     */
    public void getNow(final String location, final Lang lang, final Unit unit, final
        HeWeather.OnResultWeatherNowBeanListener callback) {
        // Same gated flow as getForecast, against the weather/now path and parsing into Now.
        checkLicence(new LicenceCallback() {
            @Override
            public void onReady() {
                HashMap<String, String> requestParams = new HashMap<>();
                requestParams.put("location", location);
                requestParams.put("lang", lang.getCode());
                requestParams.put("unit", unit.getCode());
                signParams(requestParams);

                // url
                String url = StringUtils.buildUrl(new StringBuilder(), ApiConfig.baseUrl, "weather/now");

                // request
                WeatherClient.getInstance().getJson(url, requestParams, Now.class, new ListResultCallback<Now>() {
                    @Override
                    public void onSuccess(List<Now> weatherBeanList) {
                        if (callback != null) {
                            // Any non-empty list succeeds with its first Now; null or empty
                            // becomes " Now data is empty ".
                            if (weatherBeanList != null && weatherBeanList.size() > 0) {
                                Now now = weatherBeanList.get(0);
                                callback.onSuccess(now);
                            } else {
                                callback.onError(new RuntimeException(" Now data is empty "));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors from WeatherClient reach the listener as they are, without
                        // wrapping.
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }
                });
            }
        });
    }

    /*Current weather by coordinates*/
    public void getNowByCoordinates(final Lang lang, final Unit unit, final HeWeather
            .OnResultWeatherNowBeanListener callback) {
        GpsLocator.requestLocation(context, new GpsLocator.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude) {
                // The position is written longitude first, then passed to getNow with the same
                // lang, unit and listener.
                getNow(longitude + "," + latitude, lang, unit, callback);
            }

            @Override
            public void onError(String message) {
                // The locator's message is wrapped so the listener gets the same Throwable type as
                // for request errors.
                if (callback != null) {
                    callback.onError(new Throwable(message));
                }
            }
        });
    }

    /**
     * 获取逐小时天气预报
     *
     * @param location 地区／景点ID
     * @param lang     多语言
     * @param unit     单位
     * @param callback 数据回调接口
     */
    public void getHourly(final String location, final Lang lang, final Unit unit, final HeWeather
            .OnResultWeatherHourlyBeanListener callback) {
        // Same gated flow against weather/hourly; the result type is Hourly.
        checkLicence(new LicenceCallback() {
            @Override
            public void onReady() {
                HashMap<String, String> requestParams = new HashMap<>();
                requestParams.put("location", location);
                requestParams.put("lang", lang.getCode());
                requestParams.put("unit", unit.getCode());
                signParams(requestParams);

                // url
                String url = StringUtils.buildUrl(new StringBuilder(), ApiConfig.baseUrl,
                        "weather/hourly");

                // request
                WeatherClient.getInstance().getJson(url, requestParams, Hourly.class, new ListResultCallback<Hourly>() {
                    @Override
                    public void onSuccess(List<Hourly> weatherBeanList) {
                        if (callback != null) {
                            // Only the first Hourly in a non-empty list reaches the listener.
                            if (weatherBeanList != null && weatherBeanList.size() > 0) {
                                Hourly hourly = weatherBeanList.get(0);
                                callback.onSuccess(hourly);
                            } else {
                                callback.onError(new RuntimeException(" Hourly data is empty "));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Request failures are forwarded unchanged; a null listener means the
                        // result is discarded.
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }
                });
            }
        });
    }

    /*Hourly weather by coordinates*/
    public void getHourlyByCoordinates(final Lang lang, final Unit unit, final
    HeWeather.OnResultWeatherHourlyBeanListener callback) {
        GpsLocator.requestLocation(context, new GpsLocator.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude) {
                // For example longitude 0.0 and latitude 51.5 give the location "0.0,51.5".
                getHourly(longitude + "," + latitude, lang, unit, callback);
            }

            @Override
            public void onError(String message) {
                // Location failures surface through the same onError as request failures.
                if (callback != null) {
                    callback.onError(new Throwable(message));
                }
            }
        });
    }

    /**
     * 获取生活指数数据
     *
     * @param location 地区／景点ID
     * @param lang     多语言
     * @param unit     单位
     * @param callback 数据回调接口
     */
    public void getLifestyle(final String location, final Lang lang, final Unit unit, final HeWeather.OnResultWeatherLifeStyleBeanListener callback) {
        // Same gated flow against weather/lifestyle; the unit code is sent here too.
        checkLicence(new LicenceCallback() {
            @Override
            public void onReady() {
                HashMap<String, String> requestParams = new HashMap<>();
                requestParams.put("location", location);
                requestParams.put("lang", lang.getCode());
                requestParams.put("unit", unit.getCode());
                signParams(requestParams);

                // url
                String url = StringUtils.buildUrl(new StringBuilder(), ApiConfig.baseUrl, "weather/lifestyle");

                // request
                WeatherClient.getInstance().getJson(url, requestParams, Lifestyle.class, new ListResultCallback<Lifestyle>() {
                    @Override
                    public void onSuccess(List<Lifestyle> weatherBeanList) {
                        if (callback != null) {
                            // The first Lifestyle of any non-empty list is returned; any further
                            // elements are ignored.
                            if (weatherBeanList != null && weatherBeanList.size() > 0) {
                                Lifestyle lifestyle = weatherBeanList.get(0);
                                callback.onSuccess(lifestyle);
                            } else {
                                callback.onError(new RuntimeException(" Lifestyle data is empty "));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Transport and parse errors go to the listener without change.
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }
                });
            }
        });
    }

    /*Lifestyle data by coordinates*/
    public void getLifestyleByCoordinates(final Lang lang, final Unit unit, final HeWeather.OnResultWeatherLifeStyleBeanListener callback) {
        GpsLocator.requestLocation(context, new GpsLocator.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude) {
                // The resolved position is passed on as "longitude,latitude" to getLifestyle,
                // which does the licence check.
                getLifestyle(longitude + "," + latitude, lang, unit, callback);
            }

            @Override
            public void onError(String message) {
                if (callback != null) {
                    callback.onError(new Throwable(message));
                }
            }
        });
    }

    /**
     * 获取天气相关数据
     *
     * @param location 地区／景点ID
     * @param lang     多语言
     * @param unit     单位
     * @param callback 数据回调接口
     */
    public void getWeatherData(final String location, final Lang lang, final Unit unit,
                               final HeWeather.OnResultWeatherDataListBeansListener callback) {

        // Same gated flow against the bare weather path, whose JSON is parsed into the combined
        // Weather type.
        checkLicence(new LicenceCallback() {
            @Override
            public void onReady() {
                HashMap<String, String> requestParams = new HashMap<>();
                requestParams.put("location", location);
                requestParams.put("lang", lang.getCode());
                requestParams.put("unit", unit.getCode());
                signParams(requestParams);

                // url
                String url = StringUtils.buildUrl(new StringBuilder(), ApiConfig.baseUrl,
                        "weather");

                // request
                WeatherClient.getInstance().getJson(url, requestParams, Weather.class,
                        new ListResultCallback<Weather>() {
                    @Override
                    public void onSuccess(List<Weather> weatherBeanList) {
                        if (callback != null) {
                            if (weatherBeanList != null && weatherBeanList.size() > 0) {
                                // The local is named HeWeather, so inside this block that name
                                // refers to this Weather instance rather than to the HeWeather
                                // type.
                                Weather HeWeather = weatherBeanList.get(0);
                                callback.onSuccess(HeWeather);
                            } else {
                                // Null or empty lists become " Weather data is empty " rather than
                                // a null success.
                                callback.onError(new RuntimeException(" Weather data is empty "));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // WeatherClient errors are forwarded unchanged; nothing happens when
                        // callback is null.
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }
                });
            }
        });
    }

    /*Weather data by coordinates*/
    public void getWeatherDataByCoordinates(final Lang lang, final Unit unit, final
    HeWeather.OnResultWeatherDataListBeansListener callback) {
        // Works like the other ByCoordinates methods: locate, format as "longitude,latitude", then
        // call getWeatherData, which performs the licence check.
        GpsLocator.requestLocation(context, new GpsLocator.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude) {
                getWeatherData(longitude + "," + latitude, lang, unit, callback);
            }

            @Override
            public void onError(String message) {
                if (callback != null) {
                    // The locator's text message is wrapped in a Throwable so the listener's
                    // onError can take it.
                    callback.onError(new Throwable(message));
                }
            }
        });
    }

}
