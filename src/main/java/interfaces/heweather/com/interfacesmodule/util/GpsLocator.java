/*
 * Tracks the device's position through the Android location service and hands it to a caller's
 * callback. requestLocation lazily creates one shared LocationManager, a LocationListener and a
 * GPS status listener under a class lock, then re-checks permissions and providers on every call.
 * The location listener converts each fix with CoordinateConverter and stores it in the static
 * longitude and latitude, while the status listener keeps gpsSignalGood current from satellite
 * counts. The firstFix flag links the two paths: until a fix arrives, calls either report an error
 * or wait, and after that they answer at once from the cached coordinates.
 */
package interfaces.heweather.com.interfacesmodule.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.util.Iterator;

public class GpsLocator {
    // GPS state and last known position
    public static volatile LocationManager locationManager;
    /**
     * Created in the same locked block as locationManager, and the same instance is passed to
     * every requestLocationUpdates call.
     */
    public static LocationListener locationListener;
    public static boolean gpsSignalGood = false;   // at least 4 satellites with signal
    public static boolean hasPermission = false;
    /**
     * Null until the first converted fix, so getLongitude and getLatitude return null before then.
     */
    public static Double longitude;
    public static Double latitude;
    public static boolean firstFix = true;         // true until the first location has been delivered

    /**
     * Delegates unchanged to countSatellitesWithSignal.
     */
    public static int countFixedSatellites(int event, GpsStatus status) {
        return countSatellitesWithSignal(event , status);
    }

    public static Double getLongitude() {
        return longitude;
    }

    public static Double getLatitude() {
        return latitude;
    }

    public static LocationListener getLocationListener() {
        return locationListener;
    }

    public static LocationManager getLocationManager() {
        return locationManager;
    }

    /**
     * Setters return the value they were given so a call can be used inline; nothing else in this
     * class reacts to the change.
     */
    public static Double setLongitude(Double longitude) {
        GpsLocator.longitude = longitude;
        return longitude;
    }

    public static Double setLatitude(Double latitude) {
        GpsLocator.latitude = latitude;
        return latitude;
    }

    public static boolean isFirstFix() {
        return firstFix;
    }

    /**
     * Lets outside code override a flag that the status listener rewrites on each GPS status
     * event.
     */
    public static boolean setGpsSignalGood(boolean gpsSignalGood) {
        GpsLocator.gpsSignalGood = gpsSignalGood;
        return gpsSignalGood;
    }

    /**
     * Setting this back to true makes the next fix call onLocation on the callback captured by the
     * listener again, and stops requestLocation from answering from the cache.
     */
    public static boolean setFirstFix(boolean firstFix) {
        GpsLocator.firstFix = firstFix;
        return firstFix;
    }

    /**
     * Counts the satellites with a non-zero signal-to-noise ratio.
     */
    public static int countSatellitesWithSignal(int event, GpsStatus status) {
        int count = 0;
        // Only satellite-status events are read; any other event returns 0, which the status
        // listener turns into gpsSignalGood = false.
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            int maxSatellites = status.getMaxSatellites();
            Iterator<GpsSatellite> satellites = status.getSatellites().iterator();
            // The loop ends when the satellites run out or once count exceeds getMaxSatellites();
            // with a maximum of 12, at most 13 satellites are counted.
            while(satellites.hasNext() && count <= maxSatellites) {
                float snr = satellites.next().getSnr();
                // A zero SNR counts as no signal; every other value, however small, is counted.
                if (snr != 0) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Ends in one of three ways: it returns early after passing cached coordinates to
     * callback.onLocation, it reports one of three error strings through onError, or it returns
     * silently while the first fix is pending, in which case the listener delivers the fix later.
     */
    public static void requestLocation(final Context context, final LocationCallback callback) {
        // check permission and register listener
        if (locationManager == null) {
            // Both fine and coarse permission are required here and in every later check. Without
            // both, the listeners are never built, and locationManager stays null so a later call
            // runs this setup again.
            int locationFine = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");
            int locationCoarse = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
            if (locationFine == PackageManager.PERMISSION_GRANTED
                    && locationCoarse == PackageManager.PERMISSION_GRANTED) {
                // Double-checked locking: the second null test stops two threads that both passed
                // the first test from building two sets of listeners.
                synchronized (GpsLocator.class) {
                    if (locationManager == null) {
                        // This listener captures the callback of the call that created it.
                        // Callbacks passed to later calls never get listener updates and only see
                        // cached values.
                        locationListener = new LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                if (location != null) {
                                    // Raw coordinates go through CoordinateConverter. A result
                                    // that is null or not exactly two elements long is dropped
                                    // without touching the cache.
                                    double[] ll = CoordinateConverter.convert(location.getLongitude(), location.getLatitude());
                                    if (ll != null && ll.length == 2) {
                                        // get longitude and latitude
                                        longitude = ll[0];
                                        latitude = ll[1];

                                        // Only the first accepted fix reaches the callback; later
                                        // fixes just refresh the cached longitude and latitude.
                                        if (GpsLocator.firstFix) {
                                            GpsLocator.firstFix = false;
                                            callback.onLocation(longitude, latitude);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onStatusChanged(String provider, int status, Bundle extras) {

                            }

                            @Override
                            public void onProviderEnabled(String provider) {
                                // re-register updates when a provider is switched on again
                                int locationFine = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");
                                int locationCoarse = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
                                if (locationFine == PackageManager.PERMISSION_GRANTED
                                        && locationCoarse == PackageManager.PERMISSION_GRANTED) {
                                    // Only the provider that came back is registered again, with
                                    // the same 15000 ms minimum interval and 0 m minimum distance
                                    // used elsewhere.
                                    if (LocationManager.NETWORK_PROVIDER.equals(provider)) {
                                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 15000, 0, locationListener);
                                    } else if (LocationManager.GPS_PROVIDER.equals(provider)) {
                                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 15000, 0, locationListener);
                                    }
                                }
                            }

                            @Override
                            public void onProviderDisabled(String provider) {

                            }
                        };
                        final GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
                            @Override
                            public void onGpsStatusChanged(int event) {
                                int locationFine = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");
                                int locationCoarse = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
                                if (locationFine == PackageManager.PERMISSION_GRANTED
                                        && locationCoarse == PackageManager.PERMISSION_GRANTED) {
                                    // getGpsStatus(null) returns a fresh status object whose
                                    // satellites are counted.
                                    int count = countSatellitesWithSignal(event, locationManager.getGpsStatus(null));
                                    // the signal counts as good with 4 or more satellites
                                    gpsSignalGood = (count >= 4);
                                }
                            }
                        };
                        // Assigned after locationListener, so once locationManager is non-null the
                        // listener field is already set.
                        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION")
                                == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
                                == PackageManager.PERMISSION_GRANTED) {
                            // Updates are requested for each enabled provider; a provider that is
                            // off now is registered later by onProviderEnabled.
                            locationManager.addGpsStatusListener(gpsStatusListener);
                            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 15000, 0, locationListener);
                            }
                            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 15000, 0, locationListener);
                            }
                        }
                    }
                }
            } else {
                hasPermission = false;
            }
        }
        // endof check register location listener

        if (ContextCompat.checkSelfPermission(context,"android.permission.ACCESS_FINE_LOCATION")
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context,"android.permission.ACCESS_COARSE_LOCATION")
                == PackageManager.PERMISSION_GRANTED) {
            // Recomputed on every call, so a permission granted or revoked since the last call is
            // reflected here.
            hasPermission = true;
        } else {
            hasPermission = false;
        }

        if (hasPermission) {
            // Updates are requested again on every call for each enabled provider, with a 15000 ms
            // minimum interval and 0 m minimum distance.
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (gpsEnabled) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 15000, 0, locationListener);
            }
            boolean netEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (netEnabled) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 15000, 0, locationListener);
            }
            // With no provider enabled the "not open" error is sent before the cache is checked.
            if (!(netEnabled || gpsEnabled)) {
                callback.onError(" GPS is error [ not open ] ");
            } else {
                // Once a fix exists, the cached values are returned at once, and the return skips
                // the signal check below.
                if (firstFix) {
                } else {
                    callback.onLocation(longitude, latitude);
                    return;
                }
                // While the first fix is pending, an enabled network provider or four or more
                // satellites with signal means a fix can still come, so nothing is reported.
                // Otherwise the "low power" error is sent.
                if (netEnabled || gpsSignalGood){
                } else {
                    callback.onError(" GPS is error [ low power ] ");
                }
            }
        } else {
            callback.onError(" GPS is error [ no access ] ");
        }
    }

    /**
     * onLocation is called either directly from requestLocation with cached values or, for the
     * first fix, from inside onLocationChanged.
     */
    public interface LocationCallback {
        void onLocation(double longitude, double latitude);

        void onError(String errorMessage);
    }
}
