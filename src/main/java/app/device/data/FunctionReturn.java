/*
 * Holds a function code, a serial array with a separately stored length, and a data string.
 */
package app.device.data;

import java.util.Arrays;

public class FunctionReturn {
    public int function;
    /**
     * Nothing ties serialLength to serial.length; each is set on its own, so callers must keep
     * them consistent.
     */
    public int serialLength;
    public int[] serial;
    public String data;

    public void setFunction(int function) {
        this.function = function;
    }

    public int getSerialLength() {
        return serialLength;
    }

    @Override
    public String toString() {
        // Arrays.toString prints a null serial as null and {1, 2} as [1, 2].
        return "FunctionReturn{" +
                "function=" + function +
                ", serialLength=" + serialLength +
                ", serial=" + Arrays.toString(serial) +
                ", data='" + data + '\'' +
                '}';
    }

    public int[] getSerial() {
        return serial;
    }

    public void setSerialLength(int serialLength) {
        this.serialLength = serialLength;
    }

    /**
     * Stores the caller's array reference without copying it, so later changes to that array show
     * through getSerial.
     */
    public void setSerial(int[] serial) {
        this.serial = serial;
    }
}
