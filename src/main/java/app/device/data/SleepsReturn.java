/*
 * Groups one day's sleep entries under year, month and day. Each inner Sleep2 holds a timestamp, a
 * mode and a label.
 */
package app.device.data;

import java.util.ArrayList;

public class SleepsReturn {
    public int year;
    public int month;
    public int day;
    public  ArrayList<Sleep2> sleepList;

    @Override
    public String toString() {
        // sleepList must be non-null, because only its size is printed.
        return "SleepsReturn{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", sleepList=" + sleepList.size() +
                '}';
    }

    /**
     * As a non-static inner class, Sleep2 needs an enclosing SleepsReturn instance; its toString
     * leaves out label.
     */
    public class Sleep2 {
        public int timestamp;
        public int mode;
        public String label;

        @Override
        public String toString() {
            return "Sleep{" +
                    "timestamp=" + timestamp +
                    ", mode=" + mode +
                    '}';
        }
    }
}
