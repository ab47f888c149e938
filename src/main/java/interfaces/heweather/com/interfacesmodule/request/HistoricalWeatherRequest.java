/*
 * Requests historical weather for one location and date from the weather/historical endpoint and
 * delivers a single Historical object. After checkLicence lets the call proceed, location and date
 * go into the map, signParams adds its entries, and WeatherClient parses the JSON into a list that
 * is unwrapped here.
 */
package interfaces.heweather.com.interfacesmodule.request;

import android.content.Context;
import app.util.StringUtils;

import interfaces.heweather.com.interfacesmodule.config.ApiConfig;
import interfaces.heweather.com.interfacesmodule.bean.historical.Historical;
import interfaces.heweather.com.interfacesmodule.util.WeatherClient;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.HashMap;
import java.util.List;

/**
 * 历史数据请求类
 */

public class HistoricalWeatherRequest extends BaseRepository {

    public HistoricalWeatherRequest(Context context) {
        super(context);
    }

    /**
     * 历史天气数据
     * @param location   需要查询的地区
     * @param date       查询日期
     * @param callback   数据回调监听
     */
    public void getHistorical(final String location,final String date, final HeWeather.OnResultWeatherHistoricalBeanListener callback){

        checkLicence(new LicenceCallback() {
            @Override
            public void onReady() {
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("location", location);
                paramsMap.put("date", date);
                // signParams runs after location and date are in the map, so it sees the full set
                // of query values.
                signParams(paramsMap);

                // url
                String url = StringUtils.buildUrl(new StringBuilder(), ApiConfig.baseUrl, "weather/historical");

                // request
                WeatherClient.getInstance().getJson(url, paramsMap, Historical.class, new ListResultCallback<Historical>() {
                    @Override
                    public void onSuccess(List<Historical> historicalList) {
                        if (callback != null) {
                            // Only a list of exactly one element counts as success; null, empty or
                            // two or more elements are all reported as " Historical data is empty
                            // ".
                            if (historicalList != null && historicalList.size() == 1) {
                                Historical historical = historicalList.get(0);
                                callback.onSuccess(historical);
                            } else {
                                callback.onError(new RuntimeException(" Historical data is empty "));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Transport and parse failures from WeatherClient are forwarded unchanged;
                        // with a null listener both outcomes are dropped.
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }
                });
            }
        });
    }
}
