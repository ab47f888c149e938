// Stand-in for Fabric's TimingMetric (d.a.a.a.a.b.B): times an event and logs its length under a tag.
package d.a.a.a.a.b;

import android.os.SystemClock;
import android.util.Log;

public class B {
    private final String eventName;
    private final String tag;
    private long start;

    public B(String eventName, String tag) {
        this.eventName = eventName;
        this.tag = tag;
    }

    /** Starts measuring. */
    public synchronized void a() {
        start = SystemClock.elapsedRealtime();
    }

    /** Stops measuring and logs the time since {@link #a()}. */
    public synchronized void b() {
        Log.v(tag, eventName + ": " + (SystemClock.elapsedRealtime() - start) + "ms");
    }
}
