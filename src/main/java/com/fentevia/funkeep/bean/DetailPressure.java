/*
 * Holds systolic and diastolic readings for one chart position; there are no setters, but the
 * public fields can still be written directly.
 */
package com.fentevia.funkeep.bean;

public class DetailPressure {

    public int position;
    public int systolic;
    public int diastolic;

    public DetailPressure(int position, int systolic, int diastolic) {
        this.position = position;
        this.systolic = systolic;
        this.diastolic = diastolic;
    }

    public int getPosition() {
        return position;
    }

    public int getSystolic() {
        return systolic;
    }

    public int getDiastolic() {
        return diastolic;
    }
}
