/*
 * One step of the confirmBind sequence; when the executor runs it, it calls sendStop on the
 * operator's SendCommandManager.
 */
package app.device.bind;

public class QueryStatusTask implements Runnable {
    // app/device/bind/DeviceBindOperator
    public final DeviceBindOperator operator;

    public QueryStatusTask(DeviceBindOperator operator) {
        this.operator = operator;
    }

    @Override
    public void run() {
        operator.bleTransport.sendStop();
    }
}
