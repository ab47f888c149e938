/*
 * Groups one day's step records under year, month and day. Each inner Step holds int timestamp,
 * mode, time, step, distance and calories fields.
 */
package app.device.data;

import java.util.ArrayList;

public class StepsReturn {
    public int year;
    public int month;
    public int day;
    public  ArrayList<Step> stepList;

    @Override
    public String toString() {
        // stepList must be non-null, because only its size is printed.
        return "StepsReturn{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", stepList=" + stepList.size() +
                '}';
    }

    /**
     * As a non-static inner class, Step is created through an enclosing instance, as outer.new
     * Step(); calories prints under the key "cal".
     */
    public class Step {
        public int timestamp;
        public int mode;
        public int time;
        public int step;
        public int distance;
        public int calories;

        @Override
        public String toString() {
            return "Step{" +
                    "timestamp=" + timestamp +
                    ", mode=" + mode +
                    ", time=" + time +
                    ", step=" + step +
                    ", distance=" + distance +
                    ", cal=" + calories +
                    '}';
        }
    }
}
