/*
 * On a MediaPlayer error it logs the error code and stops ringing and vibration; returning false
 * reports the error to MediaPlayer as unhandled.
 */
package app.findphone;

import android.media.MediaPlayer;
import android.util.Log;

public class ErrorListener implements MediaPlayer.OnErrorListener {
    public final RingManager ringManager;

    public ErrorListener(RingManager ringManager) {
        this.ringManager = ringManager;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.d("FindPhoneAndCall", "Media Player onError:" + what);
        RingManager.stopRingAndVib(ringManager);
        return false;
    }
}
