/*
 * Runnable that clears the handler's callEndPending flag, so the next idle call state sends status
 * flag 0 again.
 */
package app.device.bind;

public class ResetFlagTask implements Runnable {
    public final PhoneNotificationHandler owner;

    public ResetFlagTask(PhoneNotificationHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.callEndPending = false;
    }
}
