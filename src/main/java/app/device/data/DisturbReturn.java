/*
 * Holds a do-not-disturb window as an enabled flag plus start and end hour and minute. Each field
 * is public and also has a getter and setter, so both routes read and change the same state.
 */
package app.device.data;

public class DisturbReturn {
    public boolean enabled;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;

    /**
     * Setters store values as given with no range or order check, so an hour of 25, or an end
     * before the start, is kept unchanged.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getEndMinute() {
        return endMinute;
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
        // enabled prints under the key "enable".
        return "DisturbReturn{" +
                "enable=" + enabled +
                ", startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                '}';
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }
}
