/*
 * Holds one heart-rate value with a long startTimestamp and an int timestamp; nothing here
 * converts between the two.
 */
package app.device.data;

public class SportHeartRateReturn {
    public long startTimestamp;
    public int timestamp;
    public int value;

    @Override
    public String toString() {
        return "SportHeartRateReturn{" +
                "startTimestamp=" + startTimestamp +
                ", timestamp=" + timestamp +
                ", value=" + value +
                '}';
    }
}
