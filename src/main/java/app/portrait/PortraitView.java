/*
 * This is the avatar view the presenter registers with through setPresenter and then feeds a
 * decoded bitmap.
 */
package app.portrait;

import android.graphics.Bitmap;

import app.base.BasePresenter;

public interface PortraitView extends BasePresenter<PortraitViewContract>{
    void setAvatarPath(String path );
    void setAvatar(Bitmap bitmap);
}
