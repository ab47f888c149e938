/*
 * Tests the Google Fit screen reached through the Mine tab's switch. Each test signs out first,
 * then authorise turns the switch on without Fit permission. That leaves the switch off and opens
 * the Fit screen, where authorise taps the authorise button and returns the sign-in request. The
 * tests then feed back a granted or a cancelled result and check the screen, the stored preference
 * and the switch.
 */
package com.fentevia.funkeep.function.googlefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.location.SdkPrefs;
import data.store.AppSettings;

import com.fentevia.funkeep.function.main.MineFragment;
import com.fentevia.funkeep.function.main.MineFragmentTest;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.main.FreshProcessApp;
import com.fentevia.funkeep.main.MainActivity;
import com.fentevia.funkeep.main.StartExample;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.Scope;
import com.link.funfittest.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class GoogleFitActivityTest {
    /**
     * Set by authorise, so the first test can return to the Mine tab afterwards.
     */
    private MainActivity main;
    private MineFragment mine;

    @Before
    public void noAccount() {
        // Signing out before each test means no account holds Fit permission when the switch is
        // pressed.
        GoogleSignIn.signOut();
    }

    /** Mine tab's switch turned on without Fit permission, then the screen's authorise button. */
    private ShadowActivity.IntentForResult authorise(GoogleFitActivity[] opened) {
        main = StartExample.launch();
        mine = MineFragmentTest.openMine(main);
        mine.tbGooglefit.performClick();
        // Without permission the switch stays off, and main records a start intent for the Fit
        // screen.
        assertFalse(mine.tbGooglefit.isChecked());
        GoogleFitActivity fit = Robolectric.buildActivity(GoogleFitActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        fit.googleFitFragment.rootView.findViewById(R.id.bt_google_fit_authorize).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce
        // The created screen is handed back through the one-element array, because the method's
        // return value is the sign-in request.
        opened[0] = fit;
        ShadowActivity.IntentForResult signIn = shadowOf(fit).getNextStartedActivityForResult();
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, signIn.intent.getAction());
        assertEquals(1, signIn.requestCode);
        return signIn;
    }

    @Test
    public void grantedSignInTurnsFitOnAndTheSwitchThenOnlySetsIt() {
        GoogleFitActivity[] fit = new GoogleFitActivity[1];
        ShadowActivity.IntentForResult signIn = authorise(fit);
        List<Scope> granted = new ArrayList<>();
        // Grants exactly the scopes the sign-in intent asked for, read from its scopes extra.
        for (String uri : signIn.intent.getStringArrayListExtra("scopes")) {
            granted.add(new Scope(uri));
        }
        GoogleSignIn.signIn("ada@example.com", granted);
        // A successful result closes the screen and stores googlefit_open as true.
        shadowOf(fit[0]).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        assertTrue(fit[0].isFinishing());
        assertTrue(SdkPrefs.getBoolean2(App.instance, "googlefit_open"));

        // Leaving and reopening the Mine tab makes the switch read the new setting.
        main.tabsIndicator.getTabView(0).performClick();
        MineFragmentTest.openMine(main);
        assertTrue(mine.tbGooglefit.isChecked());
        // Clearing started intents lets the final null check show the switch turned Fit off
        // without opening the screen again.
        shadowOf(main).clearNextStartedActivities();
        mine.tbGooglefit.performClick();
        assertFalse(AppSettings.getInstance().googleFitOpen);
        assertFalse(SdkPrefs.getBoolean2(App.instance, "googlefit_open"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void cancelledSignInKeepsFitOffWithItsHint() {
        GoogleFitActivity[] fit = new GoogleFitActivity[1];
        ShadowActivity.IntentForResult signIn = authorise(fit);
        // A cancelled result with no data leaves the screen open, keeps Fit off and shows the
        // google_fit_point hint.
        shadowOf(fit[0]).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertFalse(fit[0].isFinishing());
        assertFalse(AppSettings.getInstance().googleFitOpen);
        assertEquals(App.instance.getString(R.string.google_fit_point), ShadowToast.getTextOfLatestToast());
    }
}
