/*
 * Fills the profile tab from stored settings each time refresh runs: user name, the Google Fit
 * switch, a portrait decoded from the saved file path, and a region hint for locales other than
 * Chinese in China. It then posts a foreground step-sync event. start does nothing, so all the
 * work happens in refresh.
 */
package app.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import app.fit.common.image.BitmapUtils;

import data.store.AppSettings;
import app.data.entity.HealthDataUtil;

import com.fentevia.funkeep.bean.EventFrontSynch;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

public class MinePresenterImpl implements MinePresenter {

    private static final String TAG = "MinePresenter";

    public MineView  view;
    public AppSettings settings;

    public MinePresenterImpl(MineView view) {
        this.view = view;
        this.view.setPresenter(this);
        settings = AppSettings.getInstance();
    }

    @Override
    public void refresh() {
        String userName = settings.getUserName();
        view.showUserName(userName);

        boolean googlefit = settings.isGoogleFitOpen();
        Log.e(TAG, "getPortraitInfo: googlefit = " + googlefit );
        view.showGoogleFit(googlefit);

        String portraitPath = settings.userPortraitPath;
        // Both the path and the decoded bitmap are checked, because BitmapFactory.decodeFile
        // returns null for a missing or unreadable file.
        if (!HealthDataUtil.isEmpty(portraitPath)) {
            Bitmap portraitBitmap = BitmapFactory.decodeFile(portraitPath);
            if (!HealthDataUtil.isEmpty(portraitBitmap)) {
                portraitBitmap = BitmapUtils.toPortrait(portraitBitmap);
                view.showPortrait(portraitBitmap);
            }
        }

        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        String language = locale.getLanguage();
        // The hint shows unless the language is zh and the country is CN, so zh_TW and en_CN both
        // show it. It is only ever set to true here, so a later zh_CN refresh does not clear it.
        if (!language.equals("zh") || !country.equals("CN")) {
            view.showRegionHint(true);
        }
        EventFrontSynch event = new EventFrontSynch("fore_step", false);
        EventBus.getDefault().post(event);
    }

    @Override
    public void start() {

    }
}
