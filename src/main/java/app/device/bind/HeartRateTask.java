/*
 * One-shot TimerTask that uploads its captured heart-rate reading only when the listener's
 * connection check passes. Afterwards it always tears down the listener's heart timer, so the next
 * reading starts a fresh one.
 */
package app.device.bind;

import com.fentevia.data.bean.HeartRate;

import java.util.TimerTask;

public class HeartRateTask extends TimerTask {
    public final HealthDataListener owner;
    public final HeartRate rate;

    public HeartRateTask(HealthDataListener owner, HeartRate rate) {
        this.owner = owner;
        this.rate = rate;
    }

    @Override
    public void run() {
        if (HealthDataListener.isConnected(this.owner)) {
            HealthDataListener.getUploader(this.owner).updateBpmData(rate);
        }
        HealthDataListener.cancelHeartTimer(this.owner);
    }
}
