/*
 * Dispatches messages on the given looper to the tracker: what 0 fetches the weather and what 1
 * fetches air quality, which WeatherListener requests after a successful weather result; other
 * codes are ignored.
 */
package app.findphone;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageHandler extends Handler {
    public final WeatherLocator tracker;

    public MessageHandler(WeatherLocator tracker, Looper looper) {
        super(looper);
        this.tracker = tracker;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                tracker.fetchWeather();
                break;
            case 1:
                tracker.fetchAirNow();
                break;
        }
        super.handleMessage(message);
    }
}
