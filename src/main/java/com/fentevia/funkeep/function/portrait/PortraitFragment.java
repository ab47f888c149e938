/*
 * Shows twelve portrait thumbnails, six labelled female and six male, each with a marker image,
 * plus a larger preview. Clicking a thumbnail marks it selected and clears the other markers. The
 * click also records the matching drawable id and a weak reference to its decoded bitmap on the
 * presenter, which the hosting activity later reads when it saves. The presenter must be set
 * through setPresenter before initData calls start, and refresh runs on each resume.
 */
package com.fentevia.funkeep.function.portrait;

import common.ui.toast.ToastUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import app.fit.common.image.BitmapUtils;
import ui.base.BaseFragment;
import app.portrait.PortraitPresenter;
import app.portrait.PortraitView;
import app.portrait.PortraitViewContract;
import app.util.ResUtils;
import app.view.common.helper.ui.page.util.ViewUtils;

import com.link.funfittest.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 功能描述：头像Fragment
 */
public class PortraitFragment extends BaseFragment implements PortraitView {
    /**
     * Typed as the contract, but onViewClick casts it to PortraitPresenter, so it must be that
     * class when a thumbnail is clicked.
     */
    public PortraitViewContract presenter;

    /**
     * Index i of this list, of imgPortraitList and of portraitResIds all refer to the same
     * portrait, so the three orders must stay aligned.
     */
    @BindViews({
            R.id.img_portrait_optional_female1,
            R.id.img_portrait_optional_female2,
            R.id.img_portrait_optional_female3,
            R.id.img_portrait_optional_female4,
            R.id.img_portrait_optional_female5,
            R.id.img_portrait_optional_female6,
            R.id.img_portrait_optional_male1,
            R.id.img_portrait_optional_male2,
            R.id.img_portrait_optional_male3,
            R.id.img_portrait_optional_male4,
            R.id.img_portrait_optional_male5,
            R.id.img_portrait_optional_male6
    })
    public List<ImageView> imgOptionalList;

    @BindViews({
            R.id.img_portrait_female1,
            R.id.img_portrait_female2,
            R.id.img_portrait_female3,
            R.id.img_portrait_female4,
            R.id.img_portrait_female5,
            R.id.img_portrait_female6,
            R.id.img_portrait_male1,
            R.id.img_portrait_male2,
            R.id.img_portrait_male3,
            R.id.img_portrait_male4,
            R.id.img_portrait_male5,
            R.id.img_portrait_male6
    })
    public List<ImageView> imgPortraitList;

    @BindView(R.id.img_portrait_save)
    public ImageView imgPortrait;

    /**
     * Entries 0 to 5 are female and 6 to 11 male, matching the order of both lists above.
     */
    public int[] portraitResIds = {
            R.mipmap.portrait_female1,
            R.mipmap.portrait_female2,
            R.mipmap.portrait_female3,
            R.mipmap.portrait_female4,
            R.mipmap.portrait_female5,
            R.mipmap.portrait_female6,
            R.mipmap.portrait_male1,
            R.mipmap.portrait_male2,
            R.mipmap.portrait_male3,
            R.mipmap.portrait_male4,
            R.mipmap.portrait_male5,
            R.mipmap.portrait_male6,
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_portrait;
    }

    @Override
    public void initParams(Bundle bundle) {
        if (getArguments() != null) {
            getArguments().getString("param1"); // 获取参数1
        }
    }

    @Override
    public void initView(View contentView) {
    }

    @Override
    public void initData() {
        presenter.start();
    }

    @Override
    public void setPresenter(PortraitViewContract presenter) {
        this.presenter = presenter;
    }

    @OnClick({
            R.id.img_portrait_female1,
            R.id.img_portrait_female2,
            R.id.img_portrait_female3,
            R.id.img_portrait_female4,
            R.id.img_portrait_female5,
            R.id.img_portrait_female6,
            R.id.img_portrait_male1,
            R.id.img_portrait_male2,
            R.id.img_portrait_male3,
            R.id.img_portrait_male4,
            R.id.img_portrait_male5,
            R.id.img_portrait_male6
    })

    public void onViewClick(View v) {
        // Walks all twelve positions; the clicked thumbnail's position gets the selected marker
        // and every other position gets the unselected one. For example, tapping
        // img_portrait_male1 matches at i = 6, so portraitResIds[6], portrait_male1, becomes the
        // chosen resource.
        for (int i = 0; i < imgOptionalList.size(); i++) {
            if (v.getId() == imgPortraitList.get(i).getId()) {
                imgOptionalList.get(i).setImageResource(R.mipmap.portrait_selected);
                int resId = portraitResIds[i];
                PortraitPresenter portraitPresenter = (PortraitPresenter) presenter;
                // The id is stored before decoding, so the choice stays recorded even when the
                // bitmap turns out empty and the preview is not updated.
                portraitPresenter.portraitResId = resId;
                Bitmap bitmap = BitmapFactory.decodeResource(ResUtils.getResources(), resId);
                if (!BitmapUtils.isEmpty(bitmap)) {
                    // The bitmap is only weakly held and may be collected; the activity's save
                    // path decodes portraitResId again in that case.
                    portraitPresenter.bitmapRef = new WeakReference<>(bitmap);
                    Bitmap portraitBitmap = BitmapUtils.toPortrait(bitmap);
                    portraitPresenter.view.setAvatar(portraitBitmap);
                }
            } else {
                imgOptionalList.get(i).setImageResource(R.mipmap.portrait_unselected);
            }
        }
    }

    @Override
    public void setAvatar(Bitmap avatarBmp) {
        imgPortrait.setImageBitmap(avatarBmp);
    }

    /**
     * The string is shown to the user as a toast; the activity uses this to report that the
     * portrait was not changed.
     */
    @Override
    public void setAvatarPath(String avatarPath) {
        ToastUtils.show(activity, avatarPath);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
    }
}
