package app.common;

import android.location.LocationManager;

import app.location.LocationChangeListener;
import app.location.LocationReceiver;

/**
 * The location registration for the weather: WeatherLocator.startLocating fills these, the
 * receiver reads the listener on every update and stopLocating removes the registration.
 */
public class LocationUtil {
    public static LocationManager locationManager;
    public static LocationChangeListener listener;
    public static LocationReceiver receiver;
}
