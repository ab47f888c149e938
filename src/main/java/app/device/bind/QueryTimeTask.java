/*
 * One step of the confirmBind sequence; when the executor runs it, it calls sendStart on the
 * operator's SendCommandManager.
 */
package app.device.bind;

public class QueryTimeTask implements Runnable {
    // app/device/bind/DeviceBindOperator
    public final DeviceBindOperator operator;

    public QueryTimeTask(DeviceBindOperator operator) {
        this.operator = operator;
    }

    @Override
    public void run() {
        operator.bleTransport.sendStart();
    }
}
