/*
 * Summarizes one sport session as public fields with no accessors: long start and end timestamps
 * plus twelve int totals and averages.
 */
package app.device.data;

public class SportReturn {
    public long startTimestamp;
    public long endTimestamp;
    public int mode;
    /**
     * duration is stored as given; nothing computes it from the two timestamps.
     */
    public int duration;
    public int step;
    /**
     * Only the two timestamps are long; the other fields are int, so a value above 2147483647 does
     * not fit them.
     */
    public int distance;
    public int calories;
    public int time;
    public int averageSpeed;
    public int averageEveryKMTime;
    public int averagePace;
    public int averageStride;
    public int averageHeartRate;
    public int maximumHeartRate;


    @Override
    public String toString() {
        // Prints all fourteen fields in declaration order; none of them is derived.
        return "SportReturn{" +
                "startTimestamp=" + startTimestamp +
                ", endTimestamp=" + endTimestamp +
                ", mode=" + mode +
                ", duration=" + duration +
                ", step=" + step +
                ", distance=" + distance +
                ", calories=" + calories +
                ", time=" + time +
                ", averageSpeed=" + averageSpeed +
                ", averageEveryKMTime=" + averageEveryKMTime +
                ", averagePace=" + averagePace +
                ", averageStride=" + averageStride +
                ", averageHeartRate=" + averageHeartRate +
                ", maximumHeartRate=" + maximumHeartRate +
                '}';
    }
}
