/*
 * Controls the find-phone alarm through one shared instance that holds the MediaPlayer, vibrator,
 * alarm asset descriptor and telephony handle. The focus, completion and error listeners call its
 * static wrappers to stop, pause or resume ringing and vibration, and it can also end an ongoing
 * call through reflection. Every playback method checks the player for null before using it.
 */
package app.findphone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.fentevia.funkeep.main.App;

import java.io.IOException;
import java.lang.reflect.Method;

public class RingManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile RingManager instance = null;
    public AudioManager audioManager;
    public TelephonyManager telephony;
    public MediaPlayer player = null;
    public Vibrator vibrator = null;
    public AssetFileDescriptor alarmFd = null;
    /**
     * Wait 500 ms, then vibrate 500 ms; with repeat index 0 this cycle runs until cancel is
     * called.
     */
    public static final long[] vibratePattern = {500, 500};
    public AudioManager.OnAudioFocusChangeListener focusListener =
            new FocusChangeListener(this);

    public RingManager(Context context) {
        telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
    /**
     * Only the first caller's context is used to build the singleton; contexts passed later are
     * ignored.
     */
    public static RingManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RingManager.class) {
                if (instance == null) {
                    instance = new RingManager(context);
                }
            }
        }
        return instance;
    }

    public void loadAlarmSound(Context context) {
        AssetManager am = context.getAssets();
        try {
            // On an IOException alarmFd keeps its previous value, which is null until a load
            // succeeds.
            alarmFd = am.openFd("music/Alarm_Beep_03.ogg");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void stopRingAndVib() {
        Log.d("FindPhoneAndCall", "stopRingAndVib");
        if (player != null) {
            player.stop();
            // Focus is abandoned only when a player existed; the player is then released and
            // nulled, so a later stop call does nothing.
            audioManager.abandonAudioFocus(focusListener);
            player.release();
            player = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    public static void stopRingAndVib(RingManager ringManager) {
        ringManager.stopRingAndVib();
    }

    public final void pauseRingAndVib() {
        Log.d("FindPhoneAndCall", "pauseRingAndVib");
        if (player != null) {
            // Pausing keeps the player for replayRingAndVib, but the vibrator is cancelled and
            // dropped, so resuming must fetch it again.
            player.pause();
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    public static void pauseRingAndVib(RingManager ringManager) {
        ringManager.pauseRingAndVib();
    }

    public final void replayRingAndVib() {
        Log.d("FindPhoneAndCall", "replayRingAndVib");
        if (player != null) {
            player.start();
        }
        // Vibration restarts even when no player exists.
        vibrator = (Vibrator) App.context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(vibratePattern, 0);
    }

    public static void replayRingAndVib(RingManager ringManager) {
        ringManager.replayRingAndVib();
    }

    // Ends the current call through the hidden ITelephony interface.
    @SuppressLint("PrivateApi")
    public void endCall() {
        try {
            // Each method is looked up at runtime; any exception along the way is caught and only
            // printed, so in that case the call stays up.
            Method ojbBinder = telephony.getClass().getDeclaredMethod("getITelephony");
            if (ojbBinder != null) {
                ojbBinder.setAccessible(true);
                Object obj = ojbBinder.invoke(telephony);
                if (obj != null) {
                    Method endOjBinder = obj.getClass().getDeclaredMethod("endCall");
                    if (endOjBinder != null) {
                        endOjBinder.invoke(obj);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeAlarmFd() {
        try {
            // Requires a prior successful loadAlarmSound; alarmFd is not reset to null after
            // closing.
            alarmFd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
