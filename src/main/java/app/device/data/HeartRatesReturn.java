/*
 * Groups one day's heart-rate samples under year, month and day. Each sample is an inner
 * HeartRate2 holding a timestamp, a value and a label.
 */
package app.device.data;

import java.util.ArrayList;

public class HeartRatesReturn {
    public int year;
    public int month;
    public int day;
    public ArrayList<HeartRate2> heartRateList;

    @Override
    public String toString() {
        // heartRateList must be non-null, because only its size is printed, for example hrList=3.
        return "HeartRatesReturn{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", hrList=" + heartRateList.size() +
                '}';
    }

    /**
     * As a non-static inner class, HeartRate2 is created through an enclosing instance, as
     * outer.new HeartRate2(); its toString leaves out label.
     */
    public class HeartRate2 {
        public int timestamp;
        public int value;
        public String label;

        @Override
        public String toString() {
            return "HeartRate{" +
                    "timestamp=" + timestamp +
                    ", value=" + value +
                    '}';
        }
    }
}
