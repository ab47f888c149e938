/*
 * Checks the app's forwarding of phone events to a bound StandInBand, and the band's requests back
 * to the phone. Each test starts in a fresh process with phone, call-log, SMS and contact
 * permissions granted, a one-entry contacts provider and the band already bound. Events are
 * produced the way the platform delivers them: notifications go straight into the listener
 * service, call states go through the telephony shadow, and an SMS arrives as a raw PDU broadcast.
 * Results are read back from what the band recorded: notification strings of the form "<type>
 * <sender>:<text>" and the command bytes it received. Find-phone and reject-call start at the band
 * and are checked on the platform shadows.
 */
package app.device.bind;

import static host.band.StandInBand.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;

import app.data.entity.HealthDataUtil;
import app.findphone.RingManager;
import com.android.internal.telephony.ITelephony;
import com.fentevia.funkeep.function.BandScreens;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.main.FreshProcessApp;
import com.fentevia.notification.NotificationReceiver18;
import data.store.AppSettings;
import host.band.StandInBand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/** Calls, SMS and app notifications of the phone going to the band, and the band's find-phone and reject-call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class PhoneEventsTest {
    /**
     * Upper bound for every runUntil wait in these tests.
     */
    private static final Duration WAIT = Duration.ofSeconds(60);
    /**
     * Bits of the notify mask. In the expected strings WeChat's messages carry type 3 and the mail
     * app, which has no bit of its own, goes under OTHER as type 31, so a bit's number is also the
     * type prefix on the band.
     */
    private static final int OTHER = 1 << 31;
    private static final int WECHAT = 1 << 3;

    /**
     * Bound during setup and recording every notification string and command byte it receives.
     */
    private StandInBand band;
    /**
     * Created directly so tests can call onNotificationPosted without the system binding the
     * service.
     */
    private NotificationReceiver18 listener;

    @Before
    public void startBoundToTheBand() {
        // Granted before the start so the app's call, SMS and contact lookups are allowed from the
        // first event.
        shadowOf(App.instance).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.READ_CALL_LOG", "android.permission.RECEIVE_SMS", "android.permission.READ_CONTACTS");
        // Registered under the real contacts authority so the app's name lookup for 5550123
        // returns Ann.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // true binds the band and waits for its settings sync, so every test begins connected.
        band = BandScreens.start(true);
        listener = Robolectric.setupService(NotificationReceiver18.class);
    }

    /**
     * The package name is what the notify mask is applied to, and title and text become the sender
     * and text of the band's string, e.g. "3 Ann:Lunch?".
     */
    private void post(String app, String title, String text) {
        Notification notification = new Notification.Builder(App.instance, "chat")
                .setContentTitle(title).setContentText(text).build();
        listener.onNotificationPosted(new StatusBarNotification(app, app, 1, null, 10001, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis()));
    }

    /**
     * The shadow passes the new state to the app's call-state listeners; idle is given with a null
     * number.
     */
    private void call(int state, String number) {
        TelephonyManager telephony = (TelephonyManager) App.instance.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(state, number);
    }

    /**
     * Waits for at least as many entries and then compares the whole list, so a wrong order or an
     * extra entry already present fails the test; the wait's result is ignored so that on a
     * timeout assertEquals shows both lists.
     */
    private void received(String... notifications) {
        runUntil(() -> band.notifications.size() >= notifications.length, WAIT);
        assertEquals(Arrays.asList(notifications), band.notifications);
    }

    /**
     * commands keeps repeats, so tests compare against a count taken before they act.
     */
    private int count(int command) {
        return Collections.frequency(band.commands, command);
    }

    @Test
    public void appNotificationsGoAsTheirAppsTypeButNotDuringACall() {
        // Both apps switched on: WeChat under its own bit, the mail app under OTHER.
        AppSettings.getInstance().setNotifyState(OTHER | WECHAT);
        post("com.tencent.mm", "Ann", "Lunch?");
        post("org.example.mail", "Bob", "Report");
        received("3 Ann:Lunch?", "31 Bob:Report");
        // A WeChat message posted while the phone rings must not reach the band; after the idle
        // state the band must see 0x83.
        call(TelephonyManager.CALL_STATE_RINGING, "5550123");
        post("com.tencent.mm", "Ann", "Call me");
        call(TelephonyManager.CALL_STATE_IDLE, null);
        assertTrue(runUntil(() -> band.commands.contains(0x83), WAIT));
        // The call's own entry arrived, while "Call me" is still missing even after the call
        // ended.
        received("3 Ann:Lunch?", "31 Bob:Report", "0 5550123:Ann");
    }

    @Test
    public void anAppSwitchedOffInTheMaskIsNotSent() {
        // Only WeChat is on, so the mail notification posted first is dropped.
        AppSettings.getInstance().setNotifyState(WECHAT);
        post("org.example.mail", "Bob", "Report");
        post("com.tencent.mm", "Ann", "Lunch?");
        received("3 Ann:Lunch?");
    }

    @Test
    public void nothingIsSentWhileTheBandIsAwayAndACallThenDoesNotHoldNotificationsBack() {
        band.goAway();
        // Events are produced only once the app has seen the band go.
        assertTrue(runUntil(() -> !HealthDataUtil.isDeviceConnected(), WAIT));
        // This call is never set back to idle for the rest of the test.
        call(TelephonyManager.CALL_STATE_RINGING, "5550123");
        App.instance.sendBroadcast(sms("+15550123", "Away"));
        post("com.tencent.mm", "Ann", "Away");
        // Runs the pending SMS broadcast and listener work while the band is still away.
        shadowOf(Looper.getMainLooper()).idle();
        band.comeIntoRange();
        assertTrue(runUntil(HealthDataUtil::isDeviceConnected, WAIT));
        AppSettings.getInstance().setNotifyState(WECHAT);
        post("com.tencent.mm", "Ann", "Back");
        // The single entry shows that neither the SMS, the ringing call nor the earlier WeChat
        // message was kept for later, and that the still-ringing call does not block a new
        // message.
        received("3 Ann:Back");
    }

    @Test
    public void anSmsGoesWithItsNumberAndBody() {
        App.instance.sendBroadcast(sms("+15550123", "See you at 8"));
        // The number keeps its plus sign, and an SMS goes as type 1.
        received("1 +15550123:See you at 8");
    }

    @Test
    public void anIncomingCallGoesWithItsNameAndItsEndTellsTheBand() {
        call(TelephonyManager.CALL_STATE_RINGING, "5550123");
        // The name comes from the Contacts provider below, the number as the phone state gave it.
        received("0 5550123:Ann");
        call(TelephonyManager.CALL_STATE_IDLE, null);
        assertTrue(runUntil(() -> band.commands.contains(0x83), WAIT));
    }

    @Test
    public void timeZoneAndLanguageChangesGoToTheBand() {
        // The connect sync has already sent 0x02, so the count taken here is the baseline and each
        // broadcast must add exactly one.
        int times = count(0x02);
        App.instance.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        assertTrue(runUntil(() -> count(0x02) == times + 1, WAIT));
        App.instance.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        assertTrue(runUntil(() -> count(0x02) == times + 2, WAIT));
        // The configuration has to change before the broadcast so the app reads the new locale
        // while handling it.
        RuntimeEnvironment.setQualifiers("fr");
        App.instance.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        assertTrue(runUntil(() -> band.language == 6, WAIT));
    }

    @Test
    public void findPhoneRingsOnTheAlarmStreamAndVibratesUntilTheEnd() {
        // Every media source reports a 3000 ms duration, so the shadow player can prepare and
        // play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        AudioManager audio = (AudioManager) App.instance.getSystemService(Context.AUDIO_SERVICE);
        // With a maximum of 15, the alarm stream is expected at 10 once ringing starts.
        shadowOf(audio).setStreamMaxVolume(15);
        band.findPhone();
        RingManager ring = RingManager.getInstance(App.instance);
        Vibrator vibrator = (Vibrator) App.instance.getSystemService(Context.VIBRATOR_SERVICE);
        // Player, playback and vibration are polled together because all start asynchronously
        // after the band's request.
        assertTrue(runUntil(() -> ring.player != null && ring.player.isPlaying() && shadowOf(vibrator).isVibrating(), WAIT));
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        assertEquals(AudioManager.STREAM_ALARM, shadowOf(audio).getLastAudioFocusRequest().streamType);
        // In a vibration pattern the first value is the wait before vibrating and the second the
        // vibration's length.
        assertArrayEquals(new long[]{500, 500}, shadowOf(vibrator).getPattern());
        // With no further action from the test, ringing has to stop on its own: the player is
        // released to null and vibration ends.
        assertTrue(runUntil(() -> ring.player == null && !shadowOf(vibrator).isVibrating(), WAIT));
    }

    @Test
    @Config(shadows = TelephonyWithACall.class)
    public void rejectCallEndsTheCallAndHoldsTheHangUpForTwoSeconds() {
        RingingCall phone = new RingingCall();
        // Set before the call starts so the app's lookup of the telephony service finds this one.
        TelephonyWithACall.phone = phone;
        call(TelephonyManager.CALL_STATE_RINGING, "5550123");
        band.rejectCall();
        PhoneNotificationHandler handler = App.instance.getService().getConnectListener();
        // endCall was reached, and the handler now holds back the end-of-call signal.
        assertTrue(runUntil(() -> phone.ended && handler.callEndPending, WAIT));
        // An idle and a new ring within the hold time: the ring is still forwarded as a second
        // call entry, but the idle sends no 0x83.
        call(TelephonyManager.CALL_STATE_IDLE, null);
        call(TelephonyManager.CALL_STATE_RINGING, "5550123");
        received("0 5550123:Ann", "0 5550123:Ann");
        assertFalse(band.commands.contains(0x83));
        // Moving the main looper's clock on by two seconds lets the hold expire, so the next idle
        // is reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        call(TelephonyManager.CALL_STATE_IDLE, null);
        assertTrue(runUntil(() -> band.commands.contains(0x83), WAIT));
    }

    /** SMS_RECEIVED as the radio delivers it: one 3GPP deliver PDU, the body in UCS-2. */
    private static Intent sms(String from, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // Drops the leading plus; the number must have one, since the address below is typed as
        // international.
        String digits = from.substring(1);
        // Zero-length service-centre address.
        pdu.write(0);
        // First octet; its low two bits 00 mark an SMS-DELIVER PDU.
        pdu.write(0x04);
        // The address length counts digits, not bytes: 8 for +15550123.
        pdu.write(digits.length());
        // Type of address: international numbering.
        pdu.write(0x91);
        // Digits are packed two per byte with nibbles swapped and F padding an odd count:
        // "15550123" gives 0x51 0x55 0x10 0x32, and "123" would give 0x21 0xF3.
        String padded = digits.length() % 2 == 0 ? digits : digits + "F";
        for (int i = 0; i < padded.length(); i += 2) {
            pdu.write(Character.digit(padded.charAt(i + 1), 16) << 4 | Character.digit(padded.charAt(i), 16));
        }
        // Protocol identifier zero.
        pdu.write(0);
        // Data coding scheme 0x08 is UCS-2, which matches the UTF-16BE body.
        pdu.write(0x08);
        // Seven fixed bytes fill the service-centre timestamp field.
        pdu.write(new byte[]{0x62, 0x21, 0x61, 0x21, 0, 0, 0}, 0, 7);
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        // User data length in bytes for UCS-2: "See you at 8" has 12 characters, so 24. Only one
        // byte is written, so a body must stay under 128 characters.
        pdu.write(text.length);
        pdu.write(text, 0, text.length);
        // The PDU array and the "3gpp" format are what the platform's SMS parsing reads from this
        // intent.
        return new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp");
    }

    /** The phone's contacts: one, Ann, at 5550123. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns are whatever the caller asked for; the row has one value, so the lookup
            // must request exactly one column or MatrixCursor rejects the row.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The looked-up number is the URI's last segment; any other number gets an empty
            // cursor and so no name.
            if ("5550123".equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{"Ann"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations do nothing: no type, no inserted URI, zero rows changed.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The phone's telephony manager handing out its hidden telephony service, as phones before Android 10 did. */
    @Implements(TelephonyManager.class)
    public static class TelephonyWithACall extends ShadowTelephonyManager {
        /**
         * Static because the shadow's static method reads it; each test using this shadow sets it
         * first.
         */
        static RingingCall phone;

        @Implementation
        protected static ITelephony getITelephony() {
            return phone;
        }
    }

    /** The phone's telephony service with a call ringing: the hidden endCall the app reaches by reflection. */
    public static class RingingCall extends ITelephony.Default {
        /**
         * volatile so the test's polling thread sees the write made by whichever thread ends the
         * call.
         */
        volatile boolean ended;

        /**
         * Records the request and reports success; nothing else happens.
         */
        public boolean endCall() {
            ended = true;
            return true;
        }
    }
}
