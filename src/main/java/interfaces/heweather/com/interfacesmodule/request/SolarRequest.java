/*
 * Wraps two solar endpoints: the elevation angle for a point and time, and sunrise and sunset for
 * a location. Each request method waits for checkLicence to call onReady, fills and signs a
 * parameter map, builds the URL from ApiConfig.baseUrl and lets WeatherClient parse the JSON into
 * a list. getSolarElevationAngleByCoordinates resolves the device position through GpsLocator and
 * feeds it back into getSolarElevationAngle. The elevation path unwraps a single object, while the
 * sunrise path hands the whole list to its listener.
 */
package interfaces.heweather.com.interfacesmodule.request;

import android.content.Context;
import app.util.StringUtils;

import interfaces.heweather.com.interfacesmodule.config.ApiConfig;
import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.solar.SolarElevationAngle;
import interfaces.heweather.com.interfacesmodule.bean.solar.SolarSunriseSunset;
import interfaces.heweather.com.interfacesmodule.util.GpsLocator;
import interfaces.heweather.com.interfacesmodule.util.WeatherClient;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.HashMap;
import java.util.List;

public class SolarRequest extends BaseRepository{
    public SolarRequest(Context context) {
        super(context);
    }

    /**
     * 获取太阳高度角信息接口
     * @param lat 纬度
     * @param lon 经度
     * @param alt 海拔
     * @param date 日期
     * @param time 时间
     * @param unit 时区参数（tz）
     * @param callback 数据回调监听
     */
    public void getSolarElevationAngle(final String lat, final String lon, final String alt,
                                       final String date, final String time, final String unit,
                                       final HeWeather.OnResultSolarElevationAngleBeansListener
                                               callback){
        // All six values are taken as strings and sent as given; none is parsed or range-checked
        // here.
        checkLicence(new LicenceCallback() {
            @Override
            public void onReady() {
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("lat", lat);
                paramsMap.put("lon", lon);
                paramsMap.put("alt", alt);
                paramsMap.put("date", date);
                paramsMap.put("time", time);
                // The parameter named unit is the value sent as tz.
                paramsMap.put("tz", unit);
                // Signing happens last, once all six query values are present.
                signParams(paramsMap);

                // url
                String url = StringUtils.buildUrl(new StringBuilder(), ApiConfig.baseUrl,
                        "solar/solar-elevation-angle");

                // request
                WeatherClient.getInstance().getJson(url, paramsMap, SolarElevationAngle.class,
                        new ListResultCallback<SolarElevationAngle>() {
                            @Override
                            public void onSuccess(List<SolarElevationAngle> mData) {
                                if (callback != null) {
                                    // Exactly one element is accepted; null, empty or longer lists
                                    // all end in onError.
                                    if (mData != null && mData.size() == 1) {
                                        SolarElevationAngle mSolarElevationAngle = mData.get(0);
                                        callback.onSuccess(mSolarElevationAngle);
                                    } else {
                                        callback.onError(new RuntimeException(" Solar elevation " +
                                                "angle data is empty "));
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                if (callback != null) {
                                    callback.onError(throwable);
                                }
                            }
                        });
            }
        });
    }

    /**
     * 太阳高度角信息通过坐标
     * @param unit 海拔
     * @param date 日期
     * @param time 时间
     * @param tz 时区参数
     * @param callback 数据回调监听
     */
    public void getSolarElevationAngleByCoordinates(final String unit, final String date,
                                                 final String time, final String tz, final
                                                 HeWeather.OnResultSolarElevationAngleBeansListener
                                                        callback) {
        // No licence check here; it happens when getSolarElevationAngle runs with the resolved
        // position.
        GpsLocator.requestLocation(context, new GpsLocator.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude) {
                // Unlike the single "longitude,latitude" string used elsewhere, the position is
                // split: latitude goes to lat and longitude to lon, each as its double's text
                // (39.9 becomes "39.9"). This method's unit argument fills the alt slot and tz
                // fills the tz slot.
                getSolarElevationAngle(latitude + "", longitude + "",unit,date,time,tz, callback);
            }

            @Override
            public void onError(String message) {
                // Location errors come back as plain text and are wrapped in a Throwable for the
                // listener.
                if (callback != null) {
                    callback.onError(new Throwable(message));
                }
            }
        });
    }


    /**获取日出日落
     * 日出日落信息接口
     * @param location         需要查询地区的LocationID、以英文逗号分隔的经度,纬度坐标（十进制）
     * @param lang             多语言
     * @param callback         数据回调监听
     */
    public void getSunriseSunset(final String location, final Lang lang, final
    HeWeather.OnResultSolarSunriseSunsetBeansListener callback){
        checkLicence(new LicenceCallback() {
            @Override
            public void onReady() {
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("location", location);
                // lang is dereferenced here, inside onReady, so a null lang throws only after the
                // licence check.
                paramsMap.put("lang", lang.getCode());
                signParams(paramsMap);

                // url
                String url = StringUtils.buildUrl(new StringBuilder(), ApiConfig.baseUrl,
                        "solar/sunrise-sunset");

                // request
                WeatherClient.getInstance().getJson(url, paramsMap, SolarSunriseSunset.class,
                        new ListResultCallback<SolarSunriseSunset>() {
                            @Override
                            public void onSuccess(List<SolarSunriseSunset> mSolarSunriseSunset) {
                                if (callback != null) {
                                    // Any non-empty list is success and the whole list is passed
                                    // on, not just its first item; only null or empty lists are
                                    // reported as errors.
                                    if (mSolarSunriseSunset != null && mSolarSunriseSunset
                                            .size() > 0) {
                                        callback.onSuccess(mSolarSunriseSunset);
                                    } else {
                                        callback.onError(new RuntimeException(" Solar elevation " +
                                                "angle data is empty "));
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // WeatherClient errors are forwarded as they are; a null listener
                                // receives nothing either way.
                                if (callback != null) {
                                    callback.onError(throwable);
                                }
                            }
                        });


            }
        });
    }
}
