/*
 * Wires a PersonalFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required view in source by id and stores the image, edit, picker and
 * text views straight into the fragment's fields. It also gives seven clickable views a listener
 * built with this binding and the fragment. Those seven views are kept in this binding's own
 * fields, since unbind needs them to remove the listeners after the fragment's fields are cleared.
 * The constructor runs once, and unbind may run only once after it.
 */
package com.fentevia.funkeep.function.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.personal.PersonalClickListenerOne;
import app.personal.PersonalClickListenerTwo;
import app.personal.PersonalClickListenerThree;
import app.personal.PersonalClickListenerFour;
import app.personal.PersonalClickListenerFive;
import app.personal.PersonalClickListenerSix;
import app.personal.PersonalClickListenerSeven;

import com.control.NumberPickerView;
import com.link.funfittest.R;

public class PersonalFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    public PersonalFragment target;

    /**
     * Each field holds one clickable view so unbind can remove its listener; for the six row
     * layouts this binding is the only holder of the view.
     */
    public View viewEdName;
    public View viewPortrait;
    public View viewName;
    public View viewGender;
    public View viewAge;
    public View viewHeight;
    public View viewWeight;

    public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
        this.target = target;

        View view;
        target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_personal_portrait, "field 'imgPortrait'", ImageView.class);
        // ButterKnife puts the description string in its error when the id is missing from source,
        // so a layout without this view fails here rather than later.
        view = Utils.findRequiredView(source, R.id.ed_personal_name, "field 'edName' and method 'onViewClick'");
        // The edit field is stored on the fragment and, through the same view, also gets a click
        // listener.
        target.edName = Utils.castView(view, R.id.ed_personal_name, "field 'edName'", EditText.class);
        viewEdName = view;
        view.setOnClickListener(new PersonalClickListenerOne(this, target));
        target.pickerPersonal = Utils.findRequiredViewAsType(source, R.id.picker_personal, "field 'pickerPersonal'", NumberPickerView.class);
        view = Utils.findRequiredView(source, R.id.ll_personal_portrait, "field 'llPortrait' and method 'onViewClick'");
        // The cast result is dropped; it only checks that the row is a LinearLayout and throws if
        // the layout declares another type.
        Utils.castView(view, R.id.ll_personal_portrait, "field 'llPortrait'", LinearLayout.class);
        viewPortrait = view;
        view.setOnClickListener(new PersonalClickListenerTwo(this, target));
        view = Utils.findRequiredView(source, R.id.ll_personal_name, "field 'llName' and method 'onViewClick'");
        Utils.castView(view, R.id.ll_personal_name, "field 'llName'", LinearLayout.class);
        viewName = view;
        view.setOnClickListener(new PersonalClickListenerThree(this, target));
        view = Utils.findRequiredView(source, R.id.ll_personal_gender, "field 'llGender' and method 'onViewClick'");
        Utils.castView(view, R.id.ll_personal_gender, "field 'llGender'", LinearLayout.class);
        viewGender = view;
        view.setOnClickListener(new PersonalClickListenerFour(this, target));
        view = Utils.findRequiredView(source, R.id.ll_personal_age, "field 'llAge' and method 'onViewClick'");
        Utils.castView(view, R.id.ll_personal_age, "field 'llAge'", LinearLayout.class);
        viewAge = view;
        view.setOnClickListener(new PersonalClickListenerFive(this, target));
        view = Utils.findRequiredView(source, R.id.ll_personal_height, "field 'llHeight' and method 'onViewClick'");
        Utils.castView(view, R.id.ll_personal_height, "field 'llHeight'", LinearLayout.class);
        viewHeight = view;
        view.setOnClickListener(new PersonalClickListenerSix(this, target));
        view = Utils.findRequiredView(source, R.id.ll_personal_weight, "field 'llWeight' and method 'onViewClick'");
        Utils.castView(view, R.id.ll_personal_weight, "field 'llWeight'", LinearLayout.class);
        viewWeight = view;
        view.setOnClickListener(new PersonalClickListenerSeven(this, target));
        // Plain text views get no listener, so unbind only has to null their fragment fields.
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_personal_gender, "field 'tvGender'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_personal_age, "field 'tvAge'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_personal_height, "field 'tvHeight'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_personal_weight, "field 'tvWeight'", TextView.class);
    }

    /**
     * Clears target first so a second call finds null and throws. It then nulls every fragment
     * field and detaches each listener, so the views no longer keep listeners that reference this
     * binding and the fragment.
     */
    @Override
    public void unbind() {
        PersonalFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgPortrait = null;
        target.edName = null;
        target.pickerPersonal = null;
        target.tvGender = null;
        target.tvAge = null;
        target.tvHeight = null;
        target.tvWeight = null;

        viewEdName.setOnClickListener(null);
        viewEdName = null;
        viewPortrait.setOnClickListener(null);
        viewPortrait = null;
        viewName.setOnClickListener(null);
        viewName = null;
        viewGender.setOnClickListener(null);
        viewGender = null;
        viewAge.setOnClickListener(null);
        viewAge = null;
        viewHeight.setOnClickListener(null);
        viewHeight = null;
        viewWeight.setOnClickListener(null);
        viewWeight = null;
    }
}
