// Stand-in for com.google.android.gms.fitness.data.Value of Google Play services (not served here).
package com.google.android.gms.fitness.data;

/** The value of one field of a data point. */
public final class Value {
    private final int format;
    private int intValue;
    private float floatValue;

    Value(int format) {
        this.format = format;
    }

    /**
     * setInt and setFloat are package-private in this stub, so only classes of this package can
     * set a value, unlike Play services, where both are public.
     */
    void setInt(int value) {
        if (format != Field.FORMAT_INT32) {
            throw new IllegalStateException("Attempting to set an int value to a field that is not in INT32 format");
        }
        intValue = value;
    }

    void setFloat(float value) {
        if (format != Field.FORMAT_FLOAT) {
            throw new IllegalStateException("Attempting to set an float value to a field that is not in FLOAT format");
        }
        floatValue = value;
    }

    public int asInt() {
        if (format != Field.FORMAT_INT32) {
            throw new IllegalStateException("Value is not in int format");
        }
        return intValue;
    }

    public float asFloat() {
        if (format != Field.FORMAT_FLOAT) {
            throw new IllegalStateException("Value is not in float format");
        }
        return floatValue;
    }

    @Override
    public String toString() {
        return format == Field.FORMAT_INT32 ? Integer.toString(intValue) : Float.toString(floatValue);
    }
}
