/*
 * Runnable that, each time it runs, passes the language code from HealthDataUtil to sendAlarmIndex
 * on the owner's bleTransport.
 */
package app.device.bind;

import app.data.entity.HealthDataUtil;

public class LocaleSyncTask implements Runnable {
    public final DeviceBindOperator owner;

    public LocaleSyncTask(DeviceBindOperator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.bleTransport.sendAlarmIndex(HealthDataUtil.getLanguageCode());
    }
}
