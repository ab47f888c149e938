/*
 * Checks the notification settings screen against a StandInBand reached through the BandScreens
 * helpers. One test toggles three switches and closes the screen, then expects a single combined
 * mask both on the band and in AppSettings. The other connects a band reporting an older protocol
 * version and checks which rows stay hidden.
 */
package com.fentevia.funkeep.function.notify;

import static com.fentevia.funkeep.function.BandScreens.*;
import static host.band.StandInBand.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.fentevia.funkeep.main.FreshProcessApp;
import com.link.funfittest.R;
import data.store.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class NotifyActivityTest {

    @Test
    public void theSwitchesAreSentAndSavedAsOneMaskWhenTheScreenCloses() {
        start(true);
        ActivityController<NotifyActivity> screen = Robolectric.buildActivity(NotifyActivity.class,
                new Intent(main, NotifyActivity.class)).setup();
        NotifyActivity notify = screen.get();
        // Opening the screen is expected to start the system notification listener settings, which
        // shows up as the first activity it started.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(notify).getNextStartedActivity().getAction());
        assertEquals(View.VISIBLE, notify.findViewById(R.id.ll_notify_gmail).getVisibility());
        click(notify, R.id.tb_notify_call);
        click(notify, R.id.tb_notify_wechat);
        click(notify, R.id.tb_notify_other);
        // The switches are only sent on close, so the lifecycle is driven all the way to destroy
        // before waiting on the band.
        screen.pause().stop().destroy();
        // Bits 0, 3 and 31 set, which is 0x80000009 and negative as an int; the band and the saved
        // settings must both hold this exact value.
        int mask = 1 | 1 << 3 | 1 << 31;
        assertTrue(runUntil(() -> band.notifyMask == mask, WAIT));
        assertEquals(mask, AppSettings.getInstance().notifyState);
    }

    @Test
    public void aBandBefore23HidesTheNewerApps() {
        start(false);
        // Set before connect so the version the app reads while connecting is 2.2.
        band.protocolVersion = "2.2";
        connect();
        NotifyActivity notify = open(NotifyActivity.class, new Intent());
        assertEquals(View.GONE, notify.findViewById(R.id.ll_notify_snapchat).getVisibility());
        assertEquals(View.GONE, notify.findViewById(R.id.ll_notify_other).getVisibility());
    }
}
