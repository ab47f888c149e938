/*
 * Groups one day's pressure readings under year, month and day. Each inner Pressure2 entry holds a
 * timestamp with a low value and a high value.
 */
package app.device.data;

import java.util.ArrayList;

public class PressuresReturn {
    public int year;
    public int month;
    public int day;
    public  ArrayList<Pressure2> pressureList;

    @Override
    public String toString() {
        // pressureList must be non-null, because toString shows only its size.
        return "PressuresReturn{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", pressureList=" + pressureList.size() +
                '}';
    }

    /**
     * Construct entries through an enclosing instance, as outer.new Pressure2(), since Pressure2
     * is a non-static inner class.
     */
    public class Pressure2 {
        public int timestamp;
        public int lowValue;
        public int highValue;

        @Override
        public String toString() {
            return "Pressure{" +
                    "timestamp=" + timestamp +
                    ", lowValue=" + lowValue +
                    ", highValue=" + highValue +
                    '}';
        }
    }
}
