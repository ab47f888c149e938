/*
 * Runnable that first re-initialises the shared BTBluetoothManager with the application context,
 * rather than the stored context, and then asks the receiver's reconnector to start reconnecting
 * with the argument 600. The two steps run in this order on every run.
 */
package app.device.bind;

import android.content.Context;

import app.bluetooth.manager.BTBluetoothManager;

import com.fentevia.funkeep.service.BluetoothStateReceiver;

public class BluetoothRetryTask implements Runnable {
    public final BluetoothStateReceiver receiver;
    public final Context context;

    public BluetoothRetryTask(BluetoothStateReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        BTBluetoothManager.getInstance().init(this.context.getApplicationContext());
        BluetoothStateReceiver.getReconnector(this.receiver).startReconnect(600);
    }
}
