/*
 * Connects PortraitFragment to its layout. It finds the preview image, attaches a click listener
 * to each of the twelve thumbnail views, and fills the fragment's two image lists from the same
 * thumbnail ids and the matching marker ids. The thumbnails are looked up twice, once for the
 * listener and once for the list, and both lookups return the same view from source. Each listener
 * receives this binding and the fragment. unbind reverses the work: it clears the fragment's
 * fields, then removes every listener through the views kept in this binding's fields.
 */
package com.fentevia.funkeep.function.portrait;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.portrait.PortraitClickListenerOne;
import app.portrait.PortraitClickListenerTwo;
import app.portrait.PortraitClickListenerThree;
import app.portrait.PortraitClickListenerFour;
import app.portrait.PortraitClickListenerFive;
import app.portrait.PortraitClickListenerSix;
import app.portrait.PortraitClickListenerSeven;
import app.portrait.PortraitClickListenerEight;
import app.portrait.PortraitClickListenerNine;
import app.portrait.PortraitClickListenerTen;
import app.portrait.PortraitClickListenerEleven;
import app.portrait.PortraitClickListenerTwelve;

import com.link.funfittest.R;

/**
 * 功能描述：头像界面ViewBinding
 */
public class PortraitFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind checks it to refuse a second call.
     */
    public PortraitFragment target;

    /**
     * One field per thumbnail, in the same female1 to male6 order as the lookups, so unbind can
     * clear each listener without reaching back into the fragment.
     */
    public View viewFemale1;
    public View viewFemale2;
    public View viewFemale3;
    public View viewFemale4;
    public View viewFemale5;
    public View viewFemale6;
    public View viewMale1;
    public View viewMale2;
    public View viewMale3;
    public View viewMale4;
    public View viewMale5;
    public View viewMale6;

    /**
     * source must contain every id used below, since each lookup is required and a missing one
     * aborts binding with an exception.
     */
    public PortraitFragment_ViewBinding(final PortraitFragment target, View source) {
        this.target = target;

        View view;
        // The preview image that setAvatar fills; it has no listener, so unbind only nulls its
        // field.
        target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait_save, "field 'imgPortrait'", ImageView.class);
        // The view is only needed as a View for setOnClickListener, so no cast is done; a missing
        // id still throws with this description.
        view = Utils.findRequiredView(source, R.id.img_portrait_female1, "method 'onViewClick'");
        viewFemale1 = view;
        // The listener classes do not follow their names' order: female1 to female6 get Four to
        // Nine, male1 to male3 get Ten to Twelve, and male4 to male6 get One to Three.
        view.setOnClickListener(new PortraitClickListenerFour(this, target));
        view = Utils.findRequiredView(source, R.id.img_portrait_female2, "method 'onViewClick'");
        viewFemale2 = view;
        view.setOnClickListener(new PortraitClickListenerFive(this, target));
        view = Utils.findRequiredView(source, R.id.img_portrait_female3, "method 'onViewClick'");
        viewFemale3 = view;
        view.setOnClickListener(new PortraitClickListenerSix(this, target));
        view = Utils.findRequiredView(source, R.id.img_portrait_female4, "method 'onViewClick'");
        viewFemale4 = view;
        view.setOnClickListener(new PortraitClickListenerSeven(this, target));
        view = Utils.findRequiredView(source, R.id.img_portrait_female5, "method 'onViewClick'");
        viewFemale5 = view;
        view.setOnClickListener(new PortraitClickListenerEight(this, target));
        view = Utils.findRequiredView(source, R.id.img_portrait_female6, "method 'onViewClick'");
        viewFemale6 = view;
        view.setOnClickListener(new PortraitClickListenerNine(this, target));
        view = Utils.findRequiredView(source, R.id.img_portrait_male1, "method 'onViewClick'");
        viewMale1 = view;
        view.setOnClickListener(new PortraitClickListenerTen(this, target));
        view = Utils.findRequiredView(source, R.id.img_portrait_male2, "method 'onViewClick'");
        viewMale2 = view;
        view.setOnClickListener(new PortraitClickListenerEleven(this, target));
        view = Utils.findRequiredView(source, R.id.img_portrait_male3, "method 'onViewClick'");
        viewMale3 = view;
        view.setOnClickListener(new PortraitClickListenerTwelve(this, target));
        view = Utils.findRequiredView(source, R.id.img_portrait_male4, "method 'onViewClick'");
        viewMale4 = view;
        view.setOnClickListener(new PortraitClickListenerOne(this, target));
        view = Utils.findRequiredView(source, R.id.img_portrait_male5, "method 'onViewClick'");
        viewMale5 = view;
        view.setOnClickListener(new PortraitClickListenerTwo(this, target));
        view = Utils.findRequiredView(source, R.id.img_portrait_male6, "method 'onViewClick'");
        viewMale6 = view;
        view.setOnClickListener(new PortraitClickListenerThree(this, target));
        // Built in the same female1 to male6 order as PortraitFragment.portraitResIds, because
        // onViewClick matches a click by list index and uses that index to pick the resource.
        // Required lookups throw instead of returning null, so the filtering leaves all twelve
        // entries.
        target.imgPortraitList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.img_portrait_female1, "field 'imgPortraitList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_portrait_female2, "field 'imgPortraitList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_portrait_female3, "field 'imgPortraitList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_portrait_female4, "field 'imgPortraitList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_portrait_female5, "field 'imgPortraitList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_portrait_female6, "field 'imgPortraitList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_portrait_male1, "field 'imgPortraitList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_portrait_male2, "field 'imgPortraitList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_portrait_male3, "field 'imgPortraitList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_portrait_male4, "field 'imgPortraitList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_portrait_male5, "field 'imgPortraitList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_portrait_male6, "field 'imgPortraitList'", ImageView.class));
        // Marker images in the same order, so index i here is the marker shown for thumbnail i.
        target.imgOptionalList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_female1, "field 'imgOptionalList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_female2, "field 'imgOptionalList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_female3, "field 'imgOptionalList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_female4, "field 'imgOptionalList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_female5, "field 'imgOptionalList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_female6, "field 'imgOptionalList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_male1, "field 'imgOptionalList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_male2, "field 'imgOptionalList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_male3, "field 'imgOptionalList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_male4, "field 'imgOptionalList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_male5, "field 'imgOptionalList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_portrait_optional_male6, "field 'imgOptionalList'", ImageView.class));
    }

    /**
     * Nulling this.target before anything else makes a repeated call throw rather than dereference
     * view fields that were already cleared.
     */
    @Override
    public void unbind() {
        PortraitFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgPortrait = null;
        target.imgPortraitList = null;
        target.imgOptionalList = null;

        // Each stored view loses its listener, so a click after unbind no longer reaches a
        // listener that holds this binding and the fragment.
        viewFemale1.setOnClickListener(null);
        viewFemale1 = null;
        viewFemale2.setOnClickListener(null);
        viewFemale2 = null;
        viewFemale3.setOnClickListener(null);
        viewFemale3 = null;
        viewFemale4.setOnClickListener(null);
        viewFemale4 = null;
        viewFemale5.setOnClickListener(null);
        viewFemale5 = null;
        viewFemale6.setOnClickListener(null);
        viewFemale6 = null;
        // The male views are cleared the same way; the order does not matter because each step
        // touches only its own view.
        viewMale1.setOnClickListener(null);
        viewMale1 = null;
        viewMale2.setOnClickListener(null);
        viewMale2 = null;
        viewMale3.setOnClickListener(null);
        viewMale3 = null;
        viewMale4.setOnClickListener(null);
        viewMale4 = null;
        viewMale5.setOnClickListener(null);
        viewMale5 = null;
        viewMale6.setOnClickListener(null);
        viewMale6 = null;
    }
}
