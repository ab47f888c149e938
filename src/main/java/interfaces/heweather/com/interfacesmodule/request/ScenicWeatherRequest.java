/*
 * Looks up current weather for a scenic spot through the scenic endpoint and returns one
 * ScenicWeather to the listener. Once checkLicence calls onReady, the spot name, language code and
 * unit code are placed in the map and signed, then WeatherClient fetches the JSON and the single
 * parsed element is unwrapped.
 */
package interfaces.heweather.com.interfacesmodule.request;

import android.content.Context;
import app.util.StringUtils;

import interfaces.heweather.com.interfacesmodule.config.ApiConfig;
import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.bean.weather.ScenicWeather;
import interfaces.heweather.com.interfacesmodule.util.WeatherClient;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.HashMap;
import java.util.List;

public class ScenicWeatherRequest extends BaseRepository {
    public ScenicWeatherRequest(Context mContext){
        super(mContext);
    }

    /**
     * 获取景点天气实况
     * @param location         景点名称
     * @param lang             多语言
     * @param unit             单位
     * @param callback         数据回调监听
     */
    public void getScenic(final String location, final Lang lang,
                           final Unit unit, final HeWeather.OnResultScenicBeansListener
                                   callback) {
        checkLicence(new LicenceCallback() {
            @Override
            public void onReady() {
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("location", location);
                // lang and unit are only dereferenced inside onReady, so a null one throws there,
                // after the licence check, rather than when getScenic is called.
                paramsMap.put("lang", lang.getCode());
                paramsMap.put("unit", unit.getCode());
                signParams(paramsMap);

                // url
                String url = StringUtils.buildUrl(new StringBuilder(), ApiConfig.baseUrl,
                        "scenic");

                // request
                WeatherClient.getInstance().getJson(url, paramsMap, ScenicWeather.class, new ListResultCallback<ScenicWeather>() {
                    @Override
                    public void onSuccess(List<ScenicWeather> scenicWeatherList) {
                        if (callback != null) {
                            // Success requires exactly one parsed element; any other count,
                            // including zero or two, reaches the listener as " Scenic data is
                            // empty ".
                            if (scenicWeatherList != null && scenicWeatherList.size() == 1) {
                                ScenicWeather scenicWeather = scenicWeatherList.get(0);
                                callback.onSuccess(scenicWeather);
                            } else {
                                callback.onError(new RuntimeException(" Scenic data is empty "));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors from WeatherClient pass through untouched; nothing is reported
                        // when callback is null.
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }
                });
            }
        });
    }
}
