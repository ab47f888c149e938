/*
 * Forwards phone events to the device through SendCommandManager: incoming calls go out as
 * notification type 0, SMS as type 1, and app notifications with a type chosen from the package
 * name. The inCall flag is set by an incoming call and cleared when the call state returns to
 * idle, and it suppresses app notifications for the length of the call. On idle, status flag 0 is
 * sent unless callEndPending is set; ResetFlagTask clears that flag. Each event is logged before
 * any connection check, so it is logged even when nothing is sent.
 */
package app.device.bind;

import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.bluetooth.manager.SendCommandManager;
import app.data.entity.HealthDataUtil;
import app.listener.DataListener2;
import app.util.StringUtils;
import data.store.AppSettings;

public class PhoneNotificationHandler implements DataListener2 {

    /**
     * While true, the idle call state skips sending status flag 0; ResetFlagTask sets it back to
     * false.
     */
    public boolean callEndPending = false;
    public boolean inCall = false;
    public SendCommandManager deviceSender;
    public Handler handler;
    public AppSettings settings;


    public void onCallStateChanged(int state, String incomingNumber) {
        String message = state + ";incomingNumber = " + incomingNumber;
        Log.d("NotificationSend", "notificationReceive: state = " + message);
        // Only CALL_STATE_IDLE is acted on; ringing and off-hook states are just logged, and this
        // path sends without checking the device connection.
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            this.inCall = false;
            if (!this.callEndPending) {
                this.deviceSender.sendStatusFlag(0);
            }
        }
    }

    public void onCallIncoming(String number, String displayName) {
        String message = number + ";sender = " + displayName;
        Log.d("NotificationSend", "notificationReceive: number = " + message);
        if (!HealthDataUtil.isDeviceConnected()) {
            return;
        }
        // Set only after the connection check, so an incoming call that arrives while the device
        // is disconnected does not block later app notifications.
        this.inCall = true;

        String contactSummary = StringUtils.join(number, ":", displayName);
        this.deviceSender.sendNotification((byte) 0, contactSummary);
    }

    public void onSmsReceived(String number, String body) {
        Log.d("NotificationSend", "notificationReceive: number = " + number + ";msgbody = " + body);
        if (!HealthDataUtil.isDeviceConnected()) {
            return;
        }

        String smsSummary = StringUtils.join(number, ":", body);
        this.deviceSender.sendNotification((byte) 1, smsSummary);
    }

    public void onAppNotification(String packageName, String appName, String message) {
        Log.d("NotificationSend", "notificationReceive: package = " + packageName + ";" +
                                  "title = " + appName + ";" +
                                  "message = " + message);
        // Checked before the connection test, so app notifications are dropped from an incoming
        // call until the idle state.
        if (this.inCall) {
            return;
        }
        String appSummary = StringUtils.join(appName, ":", message);
        if (!HealthDataUtil.isDeviceConnected()) {
            return;
        }

        // Each listed package name maps to a fixed event id, and any other package falls to the
        // default id 0x1F.
        byte eventId;
        switch (packageName) {
            case "com.tencent.mm":
                eventId = 0x03;
                break;
            case "com.twitter.android":
                eventId = 0x05;
                break;
            case "com.whatsapp":
                eventId = 0x06;
                break;
            case "com.kakao.talk":
                eventId = 0x0F;
                break;
            case "com.taobao.taobao":
                eventId = 0x0D;
                break;
            case "com.eg.android.AlipayGphone":
                eventId = 0x0C;
                break;
            case "com.linkedin.android":
                eventId = 0x08;
                break;
            case "com.facebook.katana":
                eventId = 0x04;
                break;
            case "jp.naver.line.android":
                eventId = 0x0B;
                break;
            case "com.facebook.orca":
                eventId = 0x09;
                break;
            case "com.skype.rover":
                eventId = 0x0A;
                break;
            case "com.tencent.mobileqq":
                eventId = 0x02;
                break;
            case "com.instagram.android":
                eventId = 0x07;
                break;
            default:
                eventId = 0x1F;
        }
        // Unknown packages are sent only when "other" (bit 31 of the notify mask) is enabled.
        if (eventId != 0x1F || (this.settings.notifyState & 1 << 31) != 0) {
            // Example: an unlisted package gets 0x1F and is sent only when notifyState has that
            // mask bit set, while a listed package such as com.whatsapp (0x06) is sent whatever
            // notifyState holds.
            this.deviceSender.sendNotification(eventId, appSummary);
        }
    }

    /**
     * Handler() binds to the calling thread's Looper, so this constructor must run on a thread
     * that has one, such as the main thread; settings holds the shared AppSettings instance that
     * is read on each app notification.
     */
    public PhoneNotificationHandler(SendCommandManager deviceSender) {
        this.handler = new Handler();
        this.deviceSender = deviceSender;
        this.settings = AppSettings.getInstance();
    }
}
