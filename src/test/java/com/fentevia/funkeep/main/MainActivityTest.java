/*
 * Checks the main activity's four tab titles, its two-press back rule and the phone permission
 * flow. It also checks, through OtherActivity, that other BaseActivity screens close on one back
 * press. Only the permission test runs with FreshProcessApp and a StandInBand from BandScreens;
 * the other tests use the default application.
 */
package com.fentevia.funkeep.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.control.tabs.AlphaTabsIndicator;
import com.link.funfittest.R;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import app.device.bind.PhoneEventsTest;
import com.fentevia.funkeep.function.BandScreens;
import host.band.StandInBand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startReachesMainActivityWithItsFourTabs() {
        MainActivity activity = StartExample.launch();
        AlphaTabsIndicator tabs = activity.findViewById(R.id.tab_indicator_main);
        String[] titles = new String[tabs.getChildCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((TextView) tabs.getTabView(i)).getText().toString();
        }
        assertEquals("[Home, Health, Device, Mine]", java.util.Arrays.toString(titles));
    }

    @Test
    @Config(application = FreshProcessApp.class)
    public void thePhonePermissionsAreAskedForAndOnceGrantedACallReachesTheBandAndSmsAreHeardOnce() {
        // Registers a contacts provider so the caller's name can be looked up for the band
        // notification.
        Robolectric.setupContentProvider(PhoneEventsTest.Contacts.class, ContactsContract.AUTHORITY);
        // Granted beforehand, so the request checked below lists only the three phone-related
        // permissions.
        shadowOf(App.instance).grantPermissions("android.permission.RECEIVE_SMS");
        StandInBand band = BandScreens.start(true);
        ShadowActivity.PermissionsRequest request = shadowOf(BandScreens.main).getLastRequestedPermission();
        assertEquals("[android.permission.READ_PHONE_STATE, android.permission.READ_CALL_LOG, "
                + "android.permission.READ_CONTACTS]", java.util.Arrays.toString(request.requestedPermissions));
        shadowOf(App.instance).grantPermissions(request.requestedPermissions);
        // new int[3] is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so all three are
        // reported granted.
        BandScreens.main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[3]);
        // Exactly one SMS receiver must be registered after the grant, so each message is heard
        // once.
        assertEquals(1, shadowOf(App.instance).getReceiversForIntent(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)).size());
        TelephonyManager telephony = (TelephonyManager) App.instance.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550123");
        // The band line is 0, a space, the number, a colon and the contact's name from the
        // provider above.
        assertTrue(StandInBand.runUntil(() -> band.notifications.contains("0 5550123:Ann"), BandScreens.WAIT));
        App.instance.getService().onDestroy();
        // Destroying the service must also unregister the SMS receiver.
        assertEquals(0, shadowOf(App.instance).getReceiversForIntent(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)).size());
    }

    @Test
    public void backInMainActivityNeedsTwoPressesWithinTwoSeconds() {
        MainActivity activity = StartExample.launch();
        // The static timestamp survives between tests in Robolectric, so it is reset to make the
        // first press count as a fresh one.
        MainActivity.lastBackPressTime = 0;
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // This press comes within two seconds of the first, which finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backInAnyOtherActivityFinishesAtOnce() {
        com.fentevia.funkeep.base.BaseActivity other = Robolectric.buildActivity(OtherActivity.class).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    /** A BaseActivity that is not MainActivity. */
    public static class OtherActivity extends com.fentevia.funkeep.base.BaseActivity {
        @Override
        public int getLayoutId() {
            // Reuses the main layout because BaseActivity asks for a layout id; the other hooks
            // stay empty, so only the base class behaviour is exercised.
            return R.layout.activity_main;
        }

        @Override
        public void initData(android.os.Bundle savedInstanceState) {
        }

        @Override
        public void setupToolbar() {
        }

        @Override
        public void initFragment() {
        }

        @Override
        public void onReady() {
        }
    }
}
