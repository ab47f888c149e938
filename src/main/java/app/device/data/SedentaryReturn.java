/*
 * Holds a sedentary-reminder setting: an enabled flag, start and end hour and minute, and repeat
 * and time ints, all public and also reachable through accessors.
 */
package app.device.data;

public class SedentaryReturn {
    public boolean enabled;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public int repeat;
    /**
     * time has a setter but no getter, so read it from the field directly.
     */
    public int time;

    /**
     * Setters assign values as given, with no range check and no check that the start comes before
     * the end.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public int getRepeat() {
        return repeat;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        // enabled prints as "enable"; all seven fields appear in declaration order.
        return "SedentaryReturn{" +
                "enable=" + enabled +
                ", startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                ", repeat=" + repeat +
                ", time=" + time +
                '}';
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }
}
