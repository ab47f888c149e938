package app.location;

import android.location.Location;
import android.os.Bundle;

/**
 * What LocationReceiver passes on from the location provider.
 */
public interface LocationChangeListener {
    void onLocationChanged(Location location);

    void onStatusChanged(String provider, int status, Bundle extras);
}
