/*
 * Pairs a byte type code with a boolean state, both set by the constructor.
 */
package app.device.data;

public class ResponseState {
    public byte type;
    public boolean state;

    public ResponseState(byte type, boolean state) {
        this.type = type;
        this.state = state;
    }

    @Override
    public String toString() {
        // The byte prints as a signed decimal, so (byte) 0xF0 appears as -16.
        return "ResponseState{" +
                "type=" + type +
                ", state=" + state +
                '}';
    }
}
