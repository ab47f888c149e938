/*
 * Fetches weather alarm data, either for one location or from the alarm/all endpoint, using the
 * same licence-then-sign-then-GET sequence as the other repositories in this package. A location
 * query never fails on an empty reply. Instead it wraps the reply into an AlarmList whose status
 * is OK or NO_DATA, so callers can tell "no alarms" apart from a request failure. The alarm/all
 * query sends no location, language or unit and needs exactly one record with a status; otherwise
 * it reports an error. The current-location variant resolves a GPS fix and then runs the location
 * query.
 */
package interfaces.heweather.com.interfacesmodule.request;

import android.content.Context;

import interfaces.heweather.com.interfacesmodule.bean.Code;
import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.bean.alarm.Alarm;
import interfaces.heweather.com.interfacesmodule.bean.alarm.AlarmAll;
import interfaces.heweather.com.interfacesmodule.bean.alarm.AlarmList;
import interfaces.heweather.com.interfacesmodule.config.ApiConfig;
import interfaces.heweather.com.interfacesmodule.util.GpsLocator;
import interfaces.heweather.com.interfacesmodule.util.WeatherClient;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlarmRepository extends BaseRepository {


    public AlarmRepository(Context context) {
        super(context);
    }

    /**
     * 获取天气预警数据
     */
    public void getAlarms(final String location, final Lang lang, final Unit unit, final HeWeather.OnResultAlarmBeansListener resultListener) {
        // Nothing is sent until the licence check has run; see BaseRepository.checkLicence.
        checkLicence(new LicenceCallback() {
            @Override
            public void onReady() {
                Map<String, String> params = new HashMap<>();
                params.put("location", location);
                params.put("lang", lang.getCode());
                params.put("unit", unit.getCode());
                // Sign only after location, lang and unit are added, since the signature covers
                // the map as it stands.
                signParams(params);

                String url = ApiConfig.baseUrl + "alarm";
                WeatherClient.getInstance().getJson(url, params, Alarm.class, new ListResultCallback<Alarm>() {

                    @Override
                    public void onSuccess(List<Alarm> alarms) {
                        if (resultListener != null) {
                            // Only the first alarm's status is checked, compared to Code.OK
                            // ignoring case; if it matches, the whole list is passed on, e.g.
                            // three alarms whose first carries the OK status all reach the
                            // listener.
                            if (alarms != null && alarms.size() > 0 && Code.OK.getCode().equalsIgnoreCase(alarms.get(0).getStatus())) {
                                AlarmList body = new AlarmList();
                                body.setAlarms(alarms);
                                body.setStatus(Code.OK.getCode());
                                resultListener.onSuccess(body);
                            } else {
                                // A null list, an empty list or a non-OK first status still yields
                                // onSuccess, with an empty list and the NO_DATA status instead of
                                // an error.
                                AlarmList alarmList = new AlarmList();
                                alarmList.setAlarms(new ArrayList<Alarm>());
                                alarmList.setStatus(Code.NO_DATA.getCode());
                                resultListener.onSuccess(alarmList);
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
     * 获取当前位置天气预警信息
     */
    public void getAlarmsAtCurrentLocation(final Lang lang, final Unit unit, final HeWeather.OnResultAlarmBeansListener resultListener) {
        // Resolves a GPS fix, formats it as "longitude,latitude" and runs getAlarms with it.
        GpsLocator.requestLocation(context, new GpsLocator.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude) {
                String location = longitude + "," + latitude;
                getAlarms(location, lang, unit, resultListener);
            }

            @Override
            public void onError(String error) {
                resultListener.onError(new Throwable(error));
            }
        });
    }

    /**
     * 获取全部天气预警数据
     */
    public void getAllAlarms(final HeWeather.OnResultAlarmAllBeansListener resultListener) {

        checkLicence(new LicenceCallback() {
            @Override
            public void onReady() {
                Map<String, String> params = new HashMap<>();
                // The map starts empty, so the request carries only what signParams adds; with no
                // key or user id configured it carries nothing.
                signParams(params);
                String url = ApiConfig.baseUrl + "alarm/all";
                WeatherClient.getInstance().getJson(url, params, AlarmAll.class, new ListResultCallback<AlarmAll>() {
                    @Override
                    public void onSuccess(List<AlarmAll> alarmAlls) {
                        if (resultListener != null) {
                            // Exactly one record with a non-null status is accepted; zero records,
                            // two or more, or a missing status all become an error.
                            if (alarmAlls != null && alarmAlls.size() == 1 && alarmAlls.get(0).getStatus() != null) {
                                AlarmAll data = alarmAlls.get(0);
                                resultListener.onSuccess(data);
                            } else {
                                resultListener.onError(new RuntimeException(" Alarm all data is empty "));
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


}
