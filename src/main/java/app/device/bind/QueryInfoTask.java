/*
 * One step of the sequence queued by DeviceBindOperator.confirmBind; it sends mode 63 through the
 * operator's SendCommandManager.
 */
package app.device.bind;

public class QueryInfoTask implements Runnable {
    // app/device/bind/DeviceBindOperator
    public final DeviceBindOperator operator;

    public QueryInfoTask(DeviceBindOperator operator) {
        this.operator = operator;
    }

    @Override
    public void run() {
        operator.bleTransport.sendMode(63);
    }
}
