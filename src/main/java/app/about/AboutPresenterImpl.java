/*
 * Supplies the About screen with the installed app's version name. start reads it through
 * PackageManager and passes it to the view's showVersion. The constructor registers this object as
 * the view's presenter, and refresh does nothing.
 */
package app.about;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fentevia.funkeep.main.App;

public class AboutPresenterImpl implements AboutPresenter {
    private final static String TAG = AboutPresenterImpl.class.getSimpleName();

    public AboutView view;

    public AboutPresenterImpl(AboutView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void start() {
        Context context = App.instance;
        String versionName = "";
        try {
            PackageManager manager = context.getPackageManager();
            // Flags 0 asks for no extra package data, since only versionName is read from the
            // result.
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the version stays empty
        }


        view.showVersion(versionName);
    }
}
