/*
 * Groups one day's temperature samples under year, month and day, each an inner Temp pair of
 * timestamp and value.
 */
package app.device.data;

import java.util.ArrayList;

public class TempsReturn {
    public int year;
    public int month;
    public int day;
    public ArrayList<Temp> tempList;

    @Override
    public String toString() {
        // tempList must be non-null, because its size is read here.
        return "TempsReturn{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", tempList=" + tempList.size() +
                '}';
    }

    /**
     * Temp needs an enclosing TempsReturn instance to be constructed.
     */
    public class Temp {
        public int timestamp;
        public int value;

        @Override
        public String toString() {
            return "Temp{" +
                    "timestamp=" + timestamp +
                    ", value=" + value +
                    '}';
        }
    }

}
