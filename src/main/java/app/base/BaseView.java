package app.base;

/**
 * A screen's presenter: start is the first load, refresh the reload when the screen shows again.
 */
public interface BaseView {
    void start();

    void refresh();
}
