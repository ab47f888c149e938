/*
 * Chart entry that pairs a float sleepTimes with an int color.
 */
package com.fentevia.funkeep.bean;

public class SleepChart {
    public float sleepTimes;
    public int sleepStateColor;

    public float getSleepTimes() {
        return sleepTimes;
    }

    public int getSleepStateColor() {
        return sleepStateColor;
    }

    public void setSleepStateColor(int sleepStateColor) {
        this.sleepStateColor = sleepStateColor;
    }

    /**
     * Takes an int, so values set here are whole numbers: setSleepTimes(7) stores 7.0 and toString
     * prints sleepTimes=7.0. Fractional values need the public field.
     */
    public void setSleepTimes(int sleepTimes) {
        this.sleepTimes = sleepTimes;
    }

    @Override
    public String toString() {
        return "SleepChart{" +
                "sleepTimes=" + sleepTimes +
                ", sleepStateColor=" + sleepStateColor +
                '}';
    }
}
