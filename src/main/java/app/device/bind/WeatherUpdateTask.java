/*
 * Periodic step-upload tick for HealthDataListener: it uploads the latest pending count for today
 * and clears the pending flag, then cancels the step timer once HealthDataUtil reports the device
 * disconnected.
 */
package app.device.bind;

import app.data.entity.HealthDataUtil;

import java.util.TimerTask;

public class WeatherUpdateTask extends TimerTask {
    public final HealthDataListener owner;

    public WeatherUpdateTask(HealthDataListener owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        if (HealthDataListener.isStepsPending(this.owner)) {
            HealthDataListener.getUploader(this.owner).updateStepsData(HealthDataListener.getLatestSteps(this.owner));
            HealthDataListener.setStepsPending(this.owner, false);
        }
        if(!HealthDataUtil.isDeviceConnected()){
            HealthDataListener.cancelStepTimer(owner);
        }
    }
}
