/*
 * Fetches grid-point weather for a location: current conditions, forecast, hourly forecast and
 * minute-level rain, each from its own weather/grid-* endpoint. Each direct fetch waits for the
 * inherited licence check, signs a location/lang/unit map and issues a GET through WeatherClient.
 * It then passes on a single parsed record. Unlike the air queries, a reply is accepted only when
 * it holds exactly one element. Each current-location variant gets a GPS fix, joins it as
 * "longitude,latitude" and calls the matching direct fetch; its location error path also checks
 * the listener for null.
 */
package interfaces.heweather.com.interfacesmodule.request;

import android.content.Context;

import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.bean.grid.forecast.GridForecast;
import interfaces.heweather.com.interfacesmodule.bean.grid.hourly.GridHourly;
import interfaces.heweather.com.interfacesmodule.bean.grid.now.GridNow;
import interfaces.heweather.com.interfacesmodule.bean.grid.rainminute.GridMinute;
import interfaces.heweather.com.interfacesmodule.config.ApiConfig;
import interfaces.heweather.com.interfacesmodule.util.GpsLocator;
import interfaces.heweather.com.interfacesmodule.util.WeatherClient;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields; every method relies on the inherited context, licence cache and signing.
 */
public class GridWeatherRepository extends BaseRepository {

    public GridWeatherRepository(Context context) {
        super(context);
    }

    /**
     * 获取格点位置实况天气数据
     */
    public void getGridNow(final String location, final Lang lang, final Unit unit, final HeWeather.OnResultWeatherGirdNowBeanListener resultListener) {
        // The request is assembled only after checkLicence calls onReady, which happens even when
        // the licence fetch fails.
        checkLicence(new LicenceCallback() {
            @Override
            public void onReady() {
                Map<String, String> params = new HashMap<>();
                params.put("location", location);
                // lang and unit must be non-null, because getCode is called on both before
                // anything is sent.
                params.put("lang", lang.getCode());
                params.put("unit", unit.getCode());
                // Sign last: username, t and sign are added from the map as built so far, so later
                // entries would be unsigned.
                signParams(params);

                String url = ApiConfig.baseUrl + "weather/grid-now";

                // The reply comes back as a list of GridNow records.
                WeatherClient.getInstance().getJson(url, params, GridNow.class, new ListResultCallback<GridNow>() {
                    @Override
                    public void onSuccess(List<GridNow> data) {
                        if (resultListener != null) {
                            // Exactly one record counts as success; zero, null or two or more
                            // records all become an error, e.g. a two-item reply is rejected
                            // rather than trimmed.
                            if (data != null && data.size() == 1) {
                                GridNow result = data.get(0);
                                resultListener.onSuccess(result);
                            } else {
                                resultListener.onError(new RuntimeException(" Grid now data is empty "));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // WeatherClient failures pass through as they are.
                        if (resultListener != null) {
                            resultListener.onError(ex);
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取当前位置格点实况天气数据
     */
    public void getGridNowAtCurrentLocation(final Lang lang, final Unit unit, final HeWeather.OnResultWeatherGirdNowBeanListener resultListener) {
        // Asks for a GPS fix and, once it arrives, runs getGridNow, which then does its own
        // licence check.
        GpsLocator.requestLocation(context, new GpsLocator.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude) {
                // Longitude first, e.g. 121.5 and 31.2 become "121.5,31.2".
                String location = longitude + "," + latitude;
                getGridNow(location, lang, unit, resultListener);
            }

            @Override
            public void onError(String error) {
                // A null listener is skipped here as well, so a location failure with no listener
                // is simply dropped.
                if (resultListener != null) {
                    resultListener.onError(new Throwable(error));
                }
            }
        });


    }

    /**
     * 获取格点位置天气预报数据
     */
    public void getGridForecast(final String location, final Lang lang, final Unit unit, final HeWeather.OnResultWeatherGirdForecastBeanListener resultListener) {
        // Same licence, sign and GET sequence as getGridNow, at weather/grid-forecast.
        checkLicence(new LicenceCallback() {
            @Override
            public void onReady() {
                Map<String, String> params = new HashMap<>();
                params.put("location", location);
                params.put("lang", lang.getCode());
                params.put("unit", unit.getCode());
                // The signature is computed after the three query parameters, for the same reason
                // as in getGridNow.
                signParams(params);

                String url = ApiConfig.baseUrl + "weather/grid-forecast";

                WeatherClient.getInstance().getJson(url, params, GridForecast.class, new ListResultCallback<GridForecast>() {
                    @Override
                    public void onSuccess(List<GridForecast> data) {
                        if (resultListener != null) {
                            // Same exactly-one rule: the single GridForecast is delivered, and
                            // anything else becomes an error.
                            if (data != null && data.size() == 1) {
                                GridForecast result = data.get(0);
                                resultListener.onSuccess(result);
                            } else {
                                resultListener.onError(new RuntimeException(" Grid forecast data is empty "));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        if (resultListener != null) {
                            resultListener.onError(ex);
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取当前位置格点天气预报数据
     */
    public void getGridForecastAtCurrentLocation(final Lang lang, final Unit unit, final HeWeather.OnResultWeatherGirdForecastBeanListener resultListener) {
        // Resolves the current position, then delegates to getGridForecast.
        GpsLocator.requestLocation(context, new GpsLocator.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude) {
                String location = longitude + "," + latitude;
                getGridForecast(location, lang, unit, resultListener);
            }

            @Override
            public void onError(String error) {
                if (resultListener != null) {
                    resultListener.onError(new Throwable(error));
                }
            }
        });

    }

    /**
     * 获取格点位置逐小时预报数据
     */
    public void getGridHourly(final String location, final Lang lang, final Unit unit, final HeWeather.OnResultWeatherGirdHourlyBeanListener resultListener) {
        // Hourly grid forecast goes through the same sequence, at weather/grid-hourly.
        checkLicence(new LicenceCallback() {
            @Override
            public void onReady() {
                Map<String, String> params = new HashMap<>();
                params.put("location", location);
                params.put("lang", lang.getCode());
                params.put("unit", unit.getCode());
                signParams(params);

                String url = ApiConfig.baseUrl + "weather/grid-hourly";
                WeatherClient.getInstance().getJson(url, params, GridHourly.class, new ListResultCallback<GridHourly>() {
                    @Override
                    public void onSuccess(List<GridHourly> data) {
                        if (resultListener != null) {
                            // Only a one-element list succeeds; an empty or longer list becomes a
                            // RuntimeException.
                            if (data != null && data.size() == 1) {
                                GridHourly result = data.get(0);
                                resultListener.onSuccess(result);
                            } else {
                                resultListener.onError(new RuntimeException(" Grid hourly data is empty "));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Request failures reach the listener unchanged.
                        if (resultListener != null) {
                            resultListener.onError(ex);
                        }
                    }
                });
            }
        });

    }

    /**
     * 获取当前位置格点逐小时预报数据
     */
    public void getGridHourlyAtCurrentLocation(final Lang lang, final Unit unit, final HeWeather.OnResultWeatherGirdHourlyBeanListener resultListener) {
        // GPS fix first, then getGridHourly; location errors reach the listener as a Throwable
        // carrying the error text.
        GpsLocator.requestLocation(context, new GpsLocator.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude) {
                String location = longitude + "," + latitude;
                getGridHourly(location, lang, unit, resultListener);
            }

            @Override
            public void onError(String error) {
                if (resultListener != null) {
                    resultListener.onError(new Throwable(error));
                }
            }
        });

    }

    /**
     * 获取格点位置分钟降水预报数据
     */
    public void getGridMinute(final String location, final Lang lang, final Unit unit, final HeWeather.OnResultWeatherGirdMinuteBeanListener resultListener) {
        // Minute-level precipitation comes from weather/grid-minute, following the same licence,
        // sign and GET sequence.
        checkLicence(new LicenceCallback() {
            @Override
            public void onReady() {
                Map<String, String> params = new HashMap<>();
                params.put("location", location);
                params.put("lang", lang.getCode());
                params.put("unit", unit.getCode());
                signParams(params);

                String url = ApiConfig.baseUrl + "weather/grid-minute";

                // Parsed into GridMinute records from the rainminute bean package.
                WeatherClient.getInstance().getJson(url, params, GridMinute.class, new ListResultCallback<GridMinute>() {
                    @Override
                    public void onSuccess(List<GridMinute> data) {
                        if (resultListener != null) {
                            // The single record is delivered; zero or several records produce an
                            // error instead.
                            if (data != null && data.size() == 1) {
                                GridMinute result = data.get(0);
                                resultListener.onSuccess(result);
                            } else {
                                resultListener.onError(new RuntimeException(" Grid rain minute data is empty "));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        if (resultListener != null) {
                            resultListener.onError(ex);
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取当前位置格点分钟降水预报数据
     */
    public void getGridMinuteAtCurrentLocation(final Lang lang, final Unit unit, final HeWeather.OnResultWeatherGirdMinuteBeanListener resultListener) {
        // Looks up the device location and passes the formatted coordinates to getGridMinute.
        GpsLocator.requestLocation(context, new GpsLocator.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude) {
                String location = longitude + "," + latitude;
                getGridMinute(location, lang, unit, resultListener);
            }

            @Override
            public void onError(String error) {
                // Location failures are wrapped in a Throwable carrying the error text before
                // reaching the listener.
                if (resultListener != null) {
                    resultListener.onError(new Throwable(error));
                }
            }
        });
    }

}
