/*
 * Carries a status and battery int pair; toString prints status under the key "statu".
 */
package app.device.data;

public class BatteryReturn {
    public int status;
    public int battery;

    @Override
    public String toString() {
        return "BatteryReturn{" +
                "statu=" + status +
                ", battery=" + battery +
                '}';
    }
}
