/*
 * The constructor registers this presenter with the view and fetches the AppSettings singleton, so
 * it must run before start. start decodes the file at userPortraitPath, passes the result through
 * BitmapUtils.toPortrait and gives it to the view. refresh does nothing.
 */
package app.portrait;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import app.fit.common.image.BitmapUtils;


import app.data.entity.HealthDataUtil;

import data.store.AppSettings;

import java.lang.ref.WeakReference;

/**
 * Presenter for the avatar page; start shows the stored avatar image.
 */
public class PortraitPresenter implements PortraitViewContract {
    public static final String TAG = "o";

    public AppSettings user;
    public PortraitView view;
    public int version;

    public WeakReference<Bitmap> bitmapRef = null;
    public int portraitResId;

    public PortraitPresenter( PortraitView view ) {
        this.version = 0 ;
        this.view = view;
        this.view.setPresenter( this );
        this.user = AppSettings.getInstance();

    }

    @Override
    public void refresh() {

    }

    @Override
    public void start(){
        Log.e(TAG, "onLoadData: 首次加载数据");
        String path = user.userPortraitPath;
        // When the path is empty, or HealthDataUtil.isEmpty rejects the decoded bitmap, the view
        // is never touched.
        if(!HealthDataUtil.isEmpty(path)) {
            Bitmap result = BitmapFactory.decodeFile(path);
            if(!HealthDataUtil.isEmpty(result)) {
                result = BitmapUtils.toPortrait(result);
                view.setAvatar(result);
            }
        }
    }
}
