/*
 * Hosts the portrait picker screen. It inserts one PortraitFragment into its container, pairs it
 * with a PortraitPresenter, and shows a toolbar with a back icon and a save menu. On save it takes
 * the portrait the fragment chose and writes it to storage under a time-based name. It then
 * records the resulting path on the presenter's user and in shared preferences before closing. The
 * presenter fields portraitResId and bitmapRef, filled by the fragment's click handler, are the
 * state this activity reads.
 */
package com.fentevia.funkeep.function.portrait;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.fit.common.image.BitmapUtils;
import app.portrait.PortraitPresenter;
import app.util.ResUtils;
import app.shared.util.fragment.FragmentArgs;
import app.location.DateUtils;
import app.location.FileUtils;
import app.location.SdkPrefs;
import app.view.common.helper.ui.page.util.ViewUtils;

import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.main.App;
import com.link.funfittest.R;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Date;

public class PortraitActivity extends BaseActivity {
    public PortraitFragment portraitFragment;
    public PortraitPresenter portraitPresenter;

    @BindView(R.id.toolbar_main)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_main_title)
    public TextView titleName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stencil;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onReady() {

    }

    @Override
    public void initFragment() {
        // The fragment is created and added only once per instance, but every call builds a fresh
        // presenter that wraps it.
        if (portraitFragment == null) {
            portraitFragment = new PortraitFragment();
            FragmentArgs.putString("param1", "", portraitFragment);
            ViewUtils.addFragment(getSupportFragmentManager(), portraitFragment, R.id.fragment_activity_stencil);
        }
        portraitPresenter = new PortraitPresenter(portraitFragment);
    }

    @Override
    public void setupToolbar() {
        // The toolbar's own title is blanked so that only titleName shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(R.string.personal_title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The navigation icon set in setupToolbar arrives as android.R.id.home and closes the
            // screen without saving.
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_save:
                // Android resource ids are never 0, so 0 means no portrait was picked; that case
                // shows the not-changed message and still closes.
                if (portraitPresenter.portraitResId != 0) {
                    // Prefer the cached bitmap, otherwise decode the chosen resource again
                    WeakReference<Bitmap> bitmapRef = portraitPresenter.bitmapRef;
                    Bitmap bitmap;
                    if (bitmapRef != null && bitmapRef.get() != null) {
                        bitmap = portraitPresenter.bitmapRef.get();
                    } else {
                        bitmap = BitmapFactory.decodeResource(ResUtils.getResources(), portraitPresenter.portraitResId);
                    }
                    // An empty bitmap skips the save with no message, and the screen still closes
                    // below.
                    if (!BitmapUtils.isEmpty(bitmap)) {
                        // The file name comes from the current time through DateUtils.dateFormat.
                        // The stored path puts portraitDir before it and ".JPEG" after it.
                        String fileName = DateUtils.dateFormat.format(new Date());
                        try {
                            // If creating the directory, writing the bitmap or storing the
                            // preference throws, nothing after the failing step runs, so the
                            // user's path may stay unchanged.
                            FileUtils.createSdDir("");
                            FileUtils.saveBitmap(bitmap, fileName);
                            String path = portraitPresenter.user.userPortraitPath = FileUtils.portraitDir + fileName + ".JPEG";
                            SdkPrefs.putString(App.context, "user_portrait_path", path);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Tell the user the portrait was not changed and keep the screen open.
                            portraitPresenter.view.setAvatarPath(ResUtils.getString(R.string.personal_not_change));
                            return true;
                        }
                    }
                } else {
                    portraitPresenter.view.setAvatarPath(ResUtils.getString(R.string.personal_not_change));
                }
                finish();
                break;
            default:
                break;
        }
        // Both handled cases fall through to the superclass result rather than returning true
        // themselves.
        return super.onOptionsItemSelected(item);
    }
}
