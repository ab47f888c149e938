/*
 * Display callbacks the presenter uses to show the portrait, name, region hint and Google Fit
 * state.
 */
package app.main;

import android.graphics.Bitmap;

import app.base.BasePresenter;

public interface MineView extends BasePresenter<MinePresenter> {

    void showPortrait(Bitmap bitmap);
    void showUserName(String name);
    void showRegionHint(boolean isGlobal);
    void showGoogleFit(boolean swich);
}
