/*
 * Shows the user's profile area, namely the name, the portrait and a Google Fit switch, and
 * forwards clicks on its rows to other screens. A MinePresenterImpl is built with this view and is
 * expected to register itself through setPresenter. After that, start, refresh and the show
 * methods pass data between the presenter and the widgets. The Google Fit switch writes the
 * setting only when fit permissions exist, and otherwise opens the Google Fit screen and unchecks
 * itself.
 */
package com.fentevia.funkeep.function.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import ui.base.BaseBindingFragment;
import app.main.MinePresenter;
import app.main.MinePresenterImpl;
import app.main.MineView;
import app.fit.history.FitHistoryManager;

import com.fentevia.funkeep.function.about.AboutActivity;
import com.fentevia.funkeep.function.googlefit.GoogleFitActivity;
import com.fentevia.funkeep.function.personal.PersonalActivity;
import com.link.funfittest.R;

public class MineFragment extends BaseBindingFragment implements MineView, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "MineFragment";

    @BindView(R.id.toolbar_main)
    public Toolbar toolbar;

    @BindView(R.id.toolbar_main_title)
    public TextView titleName;

    @BindView(R.id.img_mine_portrait)
    public ImageView imgPortrait;

    @BindView(R.id.tv_mine_user_name)
    public TextView tvName;

    @BindView(R.id.ll_mine_googlefit)
    public LinearLayout llGoogleFit;

    @BindView(R.id.tb_mine_googlefit)
    public ToggleButton tbGooglefit;

    /**
     * Set only through setPresenter. onVisibilityChanged, loadData and onCheckedChanged all use it
     * without a null check, so it must be set before they run.
     */
    public MinePresenter presenter;

    public MineFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutId() { return R.layout.fragment_mine; }

    @Override
    public void initParams(Bundle bundle) {
        // Reads the "param1" argument but does not keep the value.
        if (getArguments() != null) {
            getArguments().getString("param1");
        }

        // The created object is not stored here. The presenter field depends on the
        // MinePresenterImpl constructor calling back into setPresenter.
        if (presenter == null) {
            // not assigned here; the field is filled through setPresenter
            new MinePresenterImpl(this);
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        Log.d(TAG, "onFragmentVisibleChange: EventFrontSynch isVisible = " + isVisible);
        // Refreshes only when the fragment becomes visible. Hiding it triggers no call to the
        // presenter.
        if (isVisible) {
            presenter.refresh();
        }
    }

    @Override
    public void initView(View rootView) {
        toolbar.setTitle("");
        toolbar.setBackgroundResource(R.mipmap.toolbar_bg_main);
        // The toolbar title is cleared so that only the custom titleName text shows.
        activity.setSupportActionBar(toolbar);
        titleName.setText(R.string.main_title_mine);
    }

    @Override
    public void initAfterView() {
        // The listener is attached only after the views exist. From then on, any showGoogleFit
        // call that changes the toggle state also runs onCheckedChanged.
        tbGooglefit.setOnCheckedChangeListener(this);
    }

    @Override
    public void loadData() {
        presenter.start();
    }

    @Override
    public void setPresenter(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @OnClick({R.id.ll_mine_user_info,
            R.id.ll_mine_googlefit, R.id.ll_mine_about})
    public void onViewClick(View v) {

        // The Google Fit row is wired to this handler but falls into default, so a click on it
        // does nothing here. The switch is handled in onCheckedChanged.
        switch (v.getId()) {
            case R.id.ll_mine_user_info:
                startActivity(new Intent(activity, PersonalActivity.class));
                break;
            case R.id.ll_mine_about:
                startActivity(new Intent(activity, AboutActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showUserName(String userName) {
        tvName.setText(userName);
    }

    @Override
    public void showPortrait(Bitmap headBitmap) {
        imgPortrait.setImageBitmap(headBitmap);
    }

    @Override
    public void showGoogleFit(boolean isOpen) {
        tbGooglefit.setChecked(isOpen);
    }

    @Override
    public void showRegionHint(boolean isSupport) {
        // The whole Google Fit row is hidden with GONE, which also removes its space from the
        // layout, when the region is unsupported.
        if (isSupport){
            llGoogleFit.setVisibility(View.VISIBLE);
        }else {
            llGoogleFit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.tb_mine_googlefit) {
            // With fit permissions, the new state goes straight into the presenter's settings.
            // This needs presenter to be a MinePresenterImpl, or the cast throws.
            if (FitHistoryManager.InstanceHolder.instance.hasFitPermissions()) {
                ((MinePresenterImpl) presenter).settings.setGoogleFitOpen(isChecked);
            } else {
                // Without permissions, the Google Fit screen is opened, and the toggle is forced
                // back to off so it does not show a setting that was never saved.
                Intent intent = new Intent(activity, GoogleFitActivity.class);
                startActivity(intent);
                buttonView.setChecked(false);
            }
        }
    }
}
