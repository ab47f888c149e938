/*
 * Mutable holder of three ints, index, times and maxTimes, all 0 until set; no relation between
 * times and maxTimes is enforced here.
 */
package com.fentevia.funkeep.bean;

public class SportSpeedProgress {
    public int index;
    public int times;
    public int maxTimes;

    public int getIndex() {
        return index;
    }

    public int getMaxTimes() {
        return maxTimes;
    }

    public int getTimes() {
        return times;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMaxTimes(int maxTimes) {
        this.maxTimes = maxTimes;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
