package app.callback;

/**
 * The band link's state, from ObserverRegistry and the bind.
 */
public interface BindCallback {
    void onStateChanged(boolean connecting);

    void onStopped();

    void onBindConfirmed();
}
