/*
 * A Geocoder shadow that answers position lookups from a static list of addresses, matching by
 * plain distance in degrees.
 */
package app.findphone;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Geocoder for these tests: the addresses given, the nearest within 1 degree of the position asked. */
@Implements(Geocoder.class)
public class CityGeocoder {
    /**
     * Static and shared by all tests in the JVM, so each test clears it before adding its own.
     */
    public static final List<Address> addresses = new ArrayList<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Address address : addresses) {
            // Euclidean distance over latitude and longitude degrees: 39.9087,116.3975 against
            // 39.91,116.40 is about 0.003, well inside 1. Matches are returned in list order, not
            // by distance, up to maxResults.
            if (Math.hypot(address.getLatitude() - latitude, address.getLongitude() - longitude) <= 1
                    && found.size() < maxResults) {
                found.add(address);
            }
        }
        return found;
    }
}
