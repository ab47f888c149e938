/*
 * Handles a new location fix: it converts the coordinates, stores the fix on the tracker, starts
 * the tracker's update task on a new thread, saves latitude and longitude as strings in
 * AppSettings and requests the Yahoo weather.
 */
package app.findphone;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import app.location.CoordinateConverter;
import app.util.StringUtils;
import app.location.LocationChangeListener;


import data.store.AppSettings;

public class LocationListener2 implements LocationChangeListener {
    public final WeatherLocator tracker;

    public LocationListener2(WeatherLocator tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onLocationChanged(Location location) {
        // transform returns latitude at index 0 and longitude at index 1; the passed Location is
        // changed in place and so carries the converted values.
        double[] converted = CoordinateConverter.transform(location.getLatitude(), location.getLongitude());
        location.setLatitude(converted[0]);
        location.setLongitude(converted[1]);
        tracker.location = location;
        new Thread(tracker.updateTask).start();
        Log.d(WeatherLocator.TAG, StringUtils.newBuilder("getLastKnownLocation:  获取到gps定位    ")
                .append(location.getLatitude()).append("  ")
                .append(location.getLongitude()).toString());
        String[] latLon = new String[]{String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude())};
        AppSettings.getInstance().setLocation(latLon);
        tracker.fetchYahooWeather();
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }
}
