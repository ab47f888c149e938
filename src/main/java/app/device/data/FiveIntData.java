/*
 * Five unnamed int slots, each 0 after the empty constructor runs.
 */
package app.device.data;

public class FiveIntData {
    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public FiveIntData() {
    }
}
