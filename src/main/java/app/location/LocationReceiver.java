/*
 * Relays Android location callbacks to the listener held in the static LocationUtil.listener
 * field. That field is read on every callback, so a listener set or cleared later takes effect at
 * once, and a null field means the event is simply dropped. Provider status changes are also
 * logged under the tag LocationUtil.
 */
package app.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;
import android.util.Log;

import app.findphone.LocationListener2;

import app.common.LocationUtil;

public class LocationReceiver implements LocationListener {
    public LocationReceiver(LocationUtil locationUtil) {
    }

    @Override
    public void onLocationChanged(Location location) {
        LocationListener2 locationListener = (LocationListener2) LocationUtil.listener;
        if (locationListener != null) {
            // The Location object is passed on unchanged.
            locationListener.onLocationChanged(location);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // Status is forwarded before it is logged, so the listener sees each change even for
        // status values the switch below ignores.
        LocationListener2 locationListener = (LocationListener2) LocationUtil.listener;
        if (locationListener != null) {
            ((LocationListener2) locationListener).onStatusChanged(provider, status, extras);
        }
        // Each of the three LocationProvider constants logs its own debug message; any other value
        // returns without logging.
        switch (status) {
            case LocationProvider.OUT_OF_SERVICE /* 0 */ :
                Log.d("LocationUtil", "当前GPS状态为服务区外状态");
                return;
            case LocationProvider.TEMPORARILY_UNAVAILABLE /* 1 */ :
                Log.d("LocationUtil", "当前GPS状态为暂停服务状态");
                return;
            case LocationProvider.AVAILABLE /* 2 */:
                Log.d("LocationUtil", "当前GPS状态为可见状态");
                return;
            default:
                return;
        }
    }
}
