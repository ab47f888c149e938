/*
 * Walks from the Mine tab through the profile screen to the avatar picker. The main activity, the
 * Mine fragment and the profile controller are kept in fields, so a test can check each screen
 * after the picker closes. One test picks an avatar and saves, then checks the stored path and the
 * written file. It also checks that the profile and the Mine tab show the image only after being
 * resumed or reselected. The other test saves with nothing picked.
 */
package com.fentevia.funkeep.function.portrait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;

import app.location.SdkPrefs;
import data.store.AppSettings;

import com.fentevia.funkeep.function.main.MineFragment;
import com.fentevia.funkeep.function.main.MineFragmentTest;
import com.fentevia.funkeep.function.personal.PersonalActivity;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.main.FreshProcessApp;
import com.fentevia.funkeep.main.MainActivity;
import com.fentevia.funkeep.main.StartExample;
import com.link.funfittest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class PortraitActivityTest {
    private MainActivity main;
    private MineFragment mine;
    private ActivityController<PersonalActivity> profile;

    /** Mine tab, its user row, then the profile's avatar row. */
    private PortraitActivity openAvatars() {
        // The avatar is written under external storage, so storage is reported as mounted before
        // anything starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        main = StartExample.launch();
        mine = MineFragmentTest.openMine(main);
        mine.rootView2.findViewById(R.id.ll_mine_user_info).performClick();
        // The controller is kept rather than just the activity so the test can later pause and
        // resume the profile.
        profile = Robolectric.buildActivity(PersonalActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        profile.get().fragment.rootView.findViewById(R.id.ll_personal_portrait).performClick();
        PortraitActivity avatars = Robolectric.buildActivity(PortraitActivity.class,
                shadowOf(profile.get()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return avatars;
    }

    @Test
    public void pickedAvatarIsSavedAndShowsOnProfileAndMineTab() {
        PortraitActivity avatars = openAvatars();
        assertNull(mine.imgPortrait.getDrawable());
        avatars.portraitFragment.rootView.findViewById(R.id.img_portrait_male2).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce
        shadowOf(avatars).clickMenuItem(R.id.menu_save);
        assertTrue(avatars.isFinishing());

        String path = AppSettings.getInstance().userPortraitPath;
        assertEquals(path, SdkPrefs.getString2(App.instance, "user_portrait_path", null));
        // The file lands in a Portrait folder under KBand, named with fourteen digits and a .JPEG
        // extension.
        assertTrue(path.matches(".*/KBand/Portrait/\\d{14}\\.JPEG"));
        assertTrue(new File(path).length() > 0);

        // Still empty while the picker was on top; the image shows only once the profile is paused
        // and resumed.
        assertNull(profile.get().fragment.imgPortrait.getDrawable());
        profile.pause().resume();
        assertNotNull(((BitmapDrawable) profile.get().fragment.imgPortrait.getDrawable()).getBitmap());
        profile.get().finish();
        // Switching to the first tab and back makes the same Mine fragment refresh its avatar.
        main.tabsIndicator.getTabView(0).performClick();
        MineFragmentTest.openMine(main);
        assertNotNull(((BitmapDrawable) mine.imgPortrait.getDrawable()).getBitmap());
    }

    @Test
    public void saveWithNothingPickedOnlyTells() {
        PortraitActivity avatars = openAvatars();
        shadowOf(avatars).clickMenuItem(R.id.menu_save);
        // With nothing picked the save only shows a toast, stores no path, and still closes the
        // screen.
        assertEquals("No avatar picked", ShadowToast.getTextOfLatestToast());
        assertNull(AppSettings.getInstance().userPortraitPath);
        assertTrue(avatars.isFinishing());
    }
}
