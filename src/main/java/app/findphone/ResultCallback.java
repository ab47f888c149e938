package app.findphone;

import app.device.bind.WeatherDataHandler;
import app.location.DateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import java.io.IOException;

public class ResultCallback implements Observer {
    public Disposable subscription;
    public final WeatherLocator tracker;

    public ResultCallback(WeatherLocator tracker) {
        this.tracker = tracker;
    }

    // Keeps the subscription so it can be disposed later
    @Override
    public void onSubscribe(Disposable disposable) {
        // Stored so onError and onComplete can dispose it. It stays null if this method never runs.
        subscription = disposable;
    }

    // Receives the weather response body
    @Override
    public void onNext(Object value) {
        ResponseBody weatherResponseBody = (ResponseBody) value;
        String weatherJson;
        try {
            // If reading the body throws, nothing is saved and the timestamp stays unchanged.
            weatherJson = weatherResponseBody.string();
            tracker.saveToFile(weatherJson, tracker.yahooFile);
            long currentTime = DateUtils.currentTime();
            tracker.settings.setWeatherTimestamp(currentTime);
            // The file and timestamp are written even when there is no callback.
            if (tracker.callback == null)
                return;
            WeatherLocator.WeatherCallback callback = tracker.callback;
            WeatherDataHandler weatherDataHandler = (WeatherDataHandler) callback;
            weatherDataHandler.applyYahooWeather(weatherJson);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        // Disposes only when a subscription exists and is not disposed yet.
        if ((subscription != null) && (!subscription.isDisposed()))
            subscription.dispose();
    }

    // Called when the stream completes
    @Override
    public void onComplete() {
        if ((subscription != null) && (!subscription.isDisposed()))
            subscription.dispose();
    }
}
