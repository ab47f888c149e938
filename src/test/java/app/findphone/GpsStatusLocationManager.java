package app.findphone;

import android.location.GpsStatus;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * LocationManager as the app's target SDK (29) has it: GpsStatus listeners are still taken (the
 * SDK's GpsLocator adds one) and kept; Robolectric's shadow refuses them above SDK 30.
 */
@Implements(LocationManager.class)
public class GpsStatusLocationManager extends ShadowLocationManager {
    @Implementation
    @Override
    protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
        return statusListeners.add(listener) || true;
    }

    public final java.util.Set<GpsStatus.Listener> statusListeners = new java.util.HashSet<>();
}
