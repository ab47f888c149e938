/*
 * Holds a count and a dialIndex int; nothing checks dialIndex against count.
 */
package app.device.data;

public class Theme {
    public int count;
    public int dialIndex;

    @Override
    public String toString() {
        return "Theme{" +
                "count=" + count +
                ", dialIndex=" + dialIndex +
                '}';
    }
}
