package app.base;

/**
 * Told by RefreshListenerManager when the date or clock changed.
 */
public interface DateListener {
    void onDateRefresh();
}
