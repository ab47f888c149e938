/*
 * Searches for locations by name or by coordinates and returns one Search result. search signs the
 * parameter map and sends it to a fixed search host rather than a path under ApiConfig.baseUrl;
 * searchByCoordinates first asks GpsLocator for a position and then runs search with it written as
 * a "longitude,latitude" string. Both paths report errors to the same listener.
 */
package interfaces.heweather.com.interfacesmodule.request;

import android.content.Context;

import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.search.Search;
import interfaces.heweather.com.interfacesmodule.util.GpsLocator;
import interfaces.heweather.com.interfacesmodule.util.WeatherClient;
import interfaces.heweather.com.interfacesmodule.view.HeConfig;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.HashMap;
import java.util.List;

public class SearchRequest extends BaseRepository {
    public SearchRequest(Context mContext){
        super(mContext);
    }

    /**
     * 获取搜索接口数据
     * @param location    需要查询地区名称
     * @param group       分组类型
     * @param number      返回结果数量
     * @param lang        多语言
     * @param callback    数据回调监听
     */
    public void search(final String location, final String group, final int number,
                       final Lang lang, final HeWeather.OnResultSearchBeansListener
                               callback) {
        checkLicence(new LicenceCallback() {
            @Override
            public void onReady() {
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("location", location);
                paramsMap.put("lang", lang.getCode());
                paramsMap.put("group", group);
                // number is sent as its decimal text, so 10 becomes "10".
                paramsMap.put("number",  number+"");
                signParams(paramsMap);
                // The key is put into the map after signParams has run, so whatever signParams
                // derives from the map does not include it.
                paramsMap.put("key",  HeConfig.key);

                WeatherClient.getInstance().getJson("https://search.heweather.net/sdk/find",
                        paramsMap, Search.class, new ListResultCallback<Search>() {
                            @Override
                            public void onSuccess(List<Search> searchList) {
                                if (callback != null) {
                                    // Exactly one parsed element is required; zero or several are
                                    // reported as empty search data.
                                    if (searchList != null && searchList.size() == 1) {
                                        Search search = searchList.get(0);
                                        callback.onSuccess(search);
                                    } else {
                                        callback.onError(new RuntimeException(" Search data is " +
                                                "empty "));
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
    /*Search by coordinates*/
    public void searchByCoordinates(final Lang lang, final String group, final int number,
                                    final HeWeather.OnResultSearchBeansListener callback) {
        GpsLocator.requestLocation(context, new GpsLocator.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude) {
                // Longitude comes first: longitude 116.4 and latitude 39.9 give "116.4,39.9".
                // group, number and lang pass through unchanged, and search then runs its own
                // licence check.
                search(longitude + "," + latitude, group, number, lang, callback);
            }

            @Override
            public void onError(String message) {
                // A locator failure arrives only as text, so it is wrapped in a plain Throwable
                // carrying that message.
                if (callback != null) {
                    callback.onError(new Throwable(message));
                }
            }
        });
    }
}
