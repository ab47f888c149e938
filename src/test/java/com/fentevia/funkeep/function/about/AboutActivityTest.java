/*
 * Checks the About screen reached from the Mine tab. It launches the main activity, taps the About
 * row, builds the About activity from the intent the main activity started, and reads its title
 * and version text.
 */
package com.fentevia.funkeep.function.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fentevia.funkeep.function.main.MineFragment;
import com.fentevia.funkeep.function.main.MineFragmentTest;
import com.fentevia.funkeep.main.MainActivity;
import com.fentevia.funkeep.main.StartExample;
import com.link.funfittest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutShowsTheVersionOfTheManifest() {
        MainActivity main = StartExample.launch();
        MineFragment mine = MineFragmentTest.openMine(main);
        mine.rootView2.findViewById(R.id.ll_mine_about).performClick();
        // The click only records a start intent, so the About activity is built from that recorded
        // intent.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Idling the main looper runs queued work so the fragment's views are filled before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("About", about.titleName.getText().toString());
        assertEquals("1.0", about.aboutFragment.tvVersion.getText().toString());
    }
}
