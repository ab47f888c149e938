/*
 * Maps audio-focus changes onto the RingManager: losing focus pauses the ring, a full gain resumes
 * it, and a transient gain or the value 0 stops it outright.
 */
package app.findphone;

import android.media.AudioManager;
import android.util.Log;

public class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    public final RingManager ringManager;
    public FocusChangeListener(RingManager ringManager) {
        this.ringManager = ringManager;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        Log.d("FindPhoneAndCall", "onAudioFocusChange:" + focusChange);
        // Any other value, such as a transient loss that allows ducking, falls through with no
        // action.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                RingManager.pauseRingAndVib(ringManager);
                break;
            case 0:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                RingManager.stopRingAndVib(ringManager);
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                RingManager.replayRingAndVib(ringManager);
                break;
        }
    }
}
