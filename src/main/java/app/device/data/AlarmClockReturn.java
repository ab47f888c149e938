/*
 * Holds one alarm's settings in public fields that start at 0 or false. It has getters but no
 * setters, so code that fills it assigns the fields directly.
 */
package app.device.data;

public class AlarmClockReturn {
    public int type;
    public boolean enabled;
    public int hour;
    public int minute;
    public int repeat;

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getRepeat() {
        return repeat;
    }

    public int getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        // The log text labels enabled as "enable", so search output for that key, not the field
        // name.
        return "AlarmClockReturn{" +
                "type=" + type +
                ", enable=" + enabled +
                ", hour=" + hour +
                ", minute=" + minute +
                ", repeat=" + repeat +
                '}';
    }

}
