package app.findphone;

import app.device.bind.WeatherDataHandler;
import app.location.DateUtils;

import d.c.i_2;
import d.c.b.b_2;

import g.T;

import java.io.IOException;

public class ResultCallback implements i_2 {
    public b_2 subscription;
    public final WeatherLocator tracker;

    public ResultCallback(WeatherLocator tracker) {
        this.tracker = tracker;
    }

    // Keeps the subscription so it can be disposed later
    @Override
    public void a(b_2 disposable) {
        // Stored so onError and g can dispose it. It stays null if this method never runs.
        subscription = disposable;
    }

    // Receives the weather response body
    @Override
    public void a(Object value) {
        T weatherResponseBody = (T) value;
        String weatherJson;
        try {
            // If reading the body throws, nothing is saved and the timestamp stays unchanged.
            weatherJson = weatherResponseBody.o();
            WeatherLocator.saveToFile(tracker, weatherJson, WeatherLocator.getYahooFileName(tracker));
            long currentTime = DateUtils.currentTime();
            WeatherLocator.getSettings(tracker).setWeatherTimestamp(currentTime);
            // The file and timestamp are written even when there is no callback.
            if (WeatherLocator.getCallback(tracker) == null)
                return;
            WeatherLocator.WeatherCallback callback = WeatherLocator.getCallback(tracker);
            WeatherDataHandler weatherDataHandler = (WeatherDataHandler) callback;
            weatherDataHandler.applyYahooWeather(weatherJson);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Disposes only when a subscription exists and h() reports false.
        if ((subscription != null) && (!subscription.h()))
            subscription.i();
    }

    // Called when the stream completes
    @Override
    public void g() {
        if ((subscription != null) && (!subscription.h()))
            subscription.i();
    }
}
