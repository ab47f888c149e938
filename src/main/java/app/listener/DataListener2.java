package app.listener;

/**
 * The phone's calls, messages and notifications, to be forwarded to the band.
 */
public interface DataListener2 {
    void onCallStateChanged(int state, String incomingNumber);

    void onCallIncoming(String number, String displayName);

    void onSmsReceived(String number, String body);

    void onAppNotification(String packageName, String appName, String message);
}
