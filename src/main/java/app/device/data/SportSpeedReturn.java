/*
 * Pairs a long startTimestamp with an int times count; toString prints both.
 */
package app.device.data;

public class SportSpeedReturn {
    public long startTimestamp;
    public int times;

    @Override
    public String toString() {
        return "SportSpeedReturn{" +
                "startTimestamp=" + startTimestamp +
                ", times=" + times +
                '}';
    }
}
