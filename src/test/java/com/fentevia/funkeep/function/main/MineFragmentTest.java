/*
 * Drives the main screen's fourth tab through Robolectric. openMine taps tab index 3, drains the
 * main looper and returns the fragment at the same index of main.fragments, and other test classes
 * reuse it as their way in. The test writes a preference before launch, checks what the tab shows,
 * then taps two rows and reads the next started activity from the shadow after each tap.
 */
package com.fentevia.funkeep.function.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fentevia.funkeep.function.about.AboutActivity;
import com.fentevia.funkeep.function.personal.PersonalActivity;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.main.FreshProcessApp;
import com.fentevia.funkeep.main.MainActivity;
import com.fentevia.funkeep.main.StartExample;
import com.link.funfittest.R;

import app.location.SdkPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class MineFragmentTest {

    /** Starts the program and taps the Mine tab. */
    public static MineFragment openMine(MainActivity main) {
        main.tabsIndicator.getTabView(3).performClick();
        // Without draining the main looper the tab switch stays queued, so the fragment's views
        // would not yet be filled when the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return (MineFragment) main.fragments.get(3);
    }

    @Test
    public void mineTabShowsTheUserAndOpensProfileAndAbout() {
        // Written before StartExample.launch so the tab finds this value when it first fills its
        // name view.
        SdkPrefs.putString(App.instance, "user_name", "Ada");
        MainActivity main = StartExample.launch();
        MineFragment mine = openMine(main);
        assertEquals("Mine", mine.titleName.getText().toString());
        assertEquals("Ada", mine.tvName.getText().toString());
        assertEquals(View.VISIBLE, mine.llGoogleFit.getVisibility());

        mine.rootView2.findViewById(R.id.ll_mine_user_info).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce
        mine.rootView2.findViewById(R.id.ll_mine_about).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
    }
}
