/*
 * Stops the given RingManager's ringing and vibration once the MediaPlayer finishes, releasing the
 * player and abandoning audio focus.
 */
package app.findphone;

import android.media.MediaPlayer;

public class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final RingManager ringManager;
    public CompletionListener(RingManager ringManager) {
        this.ringManager = ringManager;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        RingManager.stopRingAndVib(ringManager);
    }
}
