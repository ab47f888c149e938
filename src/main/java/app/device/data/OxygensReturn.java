/*
 * Groups one day's oxygen samples under year, month and day, each an inner Oxygen2 pair of
 * timestamp and value.
 */
package app.device.data;

import java.util.ArrayList;

public class OxygensReturn {
    public int year;
    public int month;
    public int day;
    public  ArrayList<Oxygen2> oxygenList;

    @Override
    public String toString() {
        // oxygenList must be non-null, because only its count is printed.
        return "OxygensReturn{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", oxygenList=" + oxygenList.size() +
                '}';
    }

    /**
     * As a non-static inner class, Oxygen2 needs an enclosing OxygensReturn instance to be
     * constructed.
     */
    public class Oxygen2 {
        public int timestamp;
        public int value;

        @Override
        public String toString() {
            return "Oxygen{" +
                    "timestamp=" + timestamp +
                    ", value=" + value +
                    '}';
        }
    }
}
