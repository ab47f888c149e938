/*
 * Fetches air-quality data over HTTP and hands one parsed record to a listener supplied by the
 * caller. Each direct fetch first waits on the inherited licence check. It then builds a
 * location/lang/unit parameter map, signs it, and issues a GET through the shared WeatherClient to
 * ApiConfig.baseUrl plus an endpoint path. A list reply is reduced to its first element, and an
 * empty or null list becomes an error. Each current-location variant first asks GpsLocator for a
 * fix, turns it into a "longitude,latitude" string and delegates to the matching direct fetch, so
 * the order is location, then licence, then request.
 */
package interfaces.heweather.com.interfacesmodule.request;

import android.content.Context;

import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.bean.air.Air;
import interfaces.heweather.com.interfacesmodule.bean.air.forecast.AirForecast;
import interfaces.heweather.com.interfacesmodule.bean.air.hourly.AirHourly;
import interfaces.heweather.com.interfacesmodule.bean.air.now.AirNow;
import interfaces.heweather.com.interfacesmodule.config.ApiConfig;
import interfaces.heweather.com.interfacesmodule.util.GpsLocator;
import interfaces.heweather.com.interfacesmodule.util.WeatherClient;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no state of its own; the inherited context is what the location lookups receive.
 */
public class AirRepository extends BaseRepository {

    public AirRepository(Context context) {
        super(context);
    }

    /**
     * 获取空气质量数据
     */
    public void getAir(final String location, final Lang lang, final Unit unit ,final HeWeather.OnResultAirBeanListener resultListener) {
        // The request is built inside onReady, so nothing is sent until checkLicence finishes; the
        // base class calls onReady after both a failed and a successful licence fetch, so the
        // request still goes out without a fresh licence.
        checkLicence(new LicenceCallback() {
            @Override
            public void onReady() {
                Map<String, String> params = new HashMap<>();
                params.put("location", location);
                // lang and unit are dereferenced here, so both must be non-null even though only
                // the listener is null-checked.
                params.put("lang", lang.getCode());
                params.put("unit", unit.getCode());
                // Signing must follow the last put: signParams adds username, t and sign computed
                // over the map as it stands, so a parameter added afterwards would not be covered
                // by the signature.
                signParams(params);

                String url = ApiConfig.baseUrl + "air";

                // The reply is parsed into a list of Air; only its first element is used below.
                WeatherClient.getInstance().getJson(url, params, Air.class, new ListResultCallback<Air>() {
                    @Override
                    public void onSuccess(List<Air> data) {
                        // With a null listener the result is dropped silently, on both the success
                        // and error paths.
                        if (resultListener != null) {
                            // A null or empty list is turned into an error, so onSuccess is only
                            // called when at least one record came back.
                            if (data != null && data.size() > 0) {
                                resultListener.onSuccess(data.get(0));
                            } else {
                                resultListener.onError(new RuntimeException(" Air hourly data is empty "));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        if (resultListener != null) {
                            // Failures reported by WeatherClient reach the listener unchanged.
                            resultListener.onError(ex);
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取当前位置空气质量
     */
    public void getAirAtCurrentLocation(final Lang lang, final Unit unit, final HeWeather.OnResultAirBeanListener resultListener) {
        // Location is resolved asynchronously; only once a fix arrives does getAir run, and getAir
        // then does its own licence check and request.
        GpsLocator.requestLocation(context, new GpsLocator.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude) {
                // Longitude comes first, e.g. longitude 116.4 and latitude 39.9 give "116.4,39.9".
                String location = longitude + "," + latitude;
                getAir(location, lang, unit, resultListener);
            }

            @Override
            public void onError(String error) {
                // Location failures are wrapped in a plain Throwable whose message is the error
                // text, so they arrive through the same onError as request failures.
                resultListener.onError(new Throwable(error));
            }
        });
    }

    /**
     * Same licence, sign and request sequence as getAir, against the air/forecast endpoint; only
     * the first AirForecast of the reply is delivered.
     */
    public void getAirForecast(final String location, final Lang lang, final Unit unit, final HeWeather.OnResultAirForecastBeansListener resultListener) {
        checkLicence(new LicenceCallback() {
            @Override
            public void onReady() {
                Map<String, String> params = new HashMap<>();
                params.put("location", location);
                params.put("lang", lang.getCode());
                params.put("unit", unit.getCode());
                // Signed after all three query parameters are in, for the same reason as in
                // getAir.
                signParams(params);


                String url = ApiConfig.baseUrl + "air/forecast";
                WeatherClient.getInstance().getJson(url, params, AirForecast.class, new ListResultCallback<AirForecast>() {
                    @Override
                    public void onSuccess(List<AirForecast> data) {
                        if (resultListener != null) {
                            if (data != null && data.size() > 0) {
                                // Forecast entries beyond the first are ignored.
                                resultListener.onSuccess(data.get(0));
                            } else {
                                resultListener.onError(new RuntimeException(" Air forecast data is empty "));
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
     * 获取当前位置空气质量预报
     */
    public void getAirForecastAtCurrentLocation(final Lang lang, final Unit unit, final HeWeather.OnResultAirForecastBeansListener resultListener) {
        // Resolves the device location, then delegates to getAirForecast with it.
        GpsLocator.requestLocation(context, new GpsLocator.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude) {
                // Same "longitude,latitude" ordering as the other current-location calls.
                String location = longitude + "," + latitude;
                getAirForecast(location, lang, unit, resultListener);
            }

            @Override
            public void onError(String error) {
                resultListener.onError(new Throwable(error));
            }
        });
    }

    /**
     * Same flow again against air/hourly; only the first AirHourly of the list reaches the
     * listener.
     */
    public void getAirHourly(final String location, final Lang lang, final Unit unit, final HeWeather.OnResultAirHourlyBeansListener resultListener) {
        checkLicence(new LicenceCallback() {
            @Override
            public void onReady() {
                Map<String, String> params = new HashMap<>();
                params.put("location", location);
                params.put("lang", lang.getCode());
                params.put("unit", unit.getCode());
                signParams(params);


                String url = ApiConfig.baseUrl + "air/hourly";
                WeatherClient.getInstance().getJson(url, params, AirHourly.class, new ListResultCallback<AirHourly>() {
                    @Override
                    public void onSuccess(List<AirHourly> data) {
                        if (resultListener != null) {
                            if (data != null && data.size() > 0) {
                                // Only the first list element is delivered; a null or empty list
                                // becomes a RuntimeException.
                                resultListener.onSuccess(data.get(0));
                            } else {
                                resultListener.onError(new RuntimeException(" Air hourly data is empty "));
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
     * 获取当前位置空气质量数据
     */
    public void getAirHourlyAtCurrentLocation(final Lang lang, final Unit unit, final HeWeather.OnResultAirHourlyBeansListener resultListener) {
        // GPS fix first, then getAirHourly with the formatted coordinates.
        GpsLocator.requestLocation(context, new GpsLocator.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude) {
                String location = longitude + "," + latitude;
                getAirHourly(location, lang, unit, resultListener);
            }

            @Override
            public void onError(String error) {
                resultListener.onError(new Throwable(error));
            }
        });
    }

    /**
     * 获取实时空气质量数据
     */
    public void getAirNow(final String location, final Lang lang, final Unit unit, final HeWeather.OnResultAirNowBeansListener resultListener) {
        // Real-time air quality goes through the same licence, sign and GET sequence, at the
        // air/now endpoint.
        checkLicence(new LicenceCallback() {
            @Override
            public void onReady() {
                Map<String, String> params = new HashMap<>();
                params.put("location", location);
                params.put("lang", lang.getCode());
                params.put("unit", unit.getCode());
                signParams(params);

                String url = ApiConfig.baseUrl + "air/now";

                // Parsed into AirNow records; the first becomes the result.
                WeatherClient.getInstance().getJson(url, params, AirNow.class, new ListResultCallback<AirNow>() {
                    @Override
                    public void onSuccess(List<AirNow> data) {
                        if (resultListener != null) {
                            if (data != null && data.size() > 0) {
                                resultListener.onSuccess(data.get(0));
                            } else {
                                resultListener.onError(new RuntimeException(" Air now data is empty "));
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
     * 获取当前位置实时空气质量数据
     */
    public void getAirNowAtCurrentLocation(final Lang lang, final Unit unit, final HeWeather.OnResultAirNowBeansListener resultListener) {
        // Looks up the current position and hands it to getAirNow; location errors go straight to
        // the listener.
        GpsLocator.requestLocation(context, new GpsLocator.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude) {
                String location = longitude + "," + latitude;
                getAirNow(location, lang, unit, resultListener);
            }

            @Override
            public void onError(String error) {
                resultListener.onError(new Throwable(error));
            }
        });
    }


}
