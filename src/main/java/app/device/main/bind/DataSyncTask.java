package app.device.main.bind;

/**
 * Runs when the band reports that it holds new records (0x17 with 0): asks it for all of them.
 */
public class DataSyncTask implements Runnable {
    public final ProtocolHandler handler;

    public DataSyncTask(ProtocolHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.transport.sendLevel(31);
    }
}
