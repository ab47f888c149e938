/*
 * Holds an on/off flag and an interval for heart-rate detection, each reachable as a public field
 * or through its getter and setter.
 */
package app.device.data;

public class HRDetectReturn {
    public boolean enabled;
    public int interval;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        // enabled prints under the key "enable".
        return "HRDetectReturn{" +
                "enable=" + enabled +
                ", interval=" + interval +
                '}';
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
