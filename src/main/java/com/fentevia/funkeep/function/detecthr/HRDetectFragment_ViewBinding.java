/*
 * Binds HRDetectFragment's toggle and interval picker to the views with ids tb_hr_detect_switch
 * and picker_hr_detect in a root view, failing if either is missing or of the wrong type, and
 * clears both on unbind.
 */
package com.fentevia.funkeep.function.detecthr;

import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.control.NumberPickerView;
import com.link.funfittest.R;

public class HRDetectFragment_ViewBinding implements Unbinder {
    public HRDetectFragment fragment;

    public HRDetectFragment_ViewBinding(HRDetectFragment target, View source) {
        this.fragment = target;

        target.tbSwitch = Utils.findRequiredViewAsType(source, R.id.tb_hr_detect_switch, "field 'tbSwitch'", ToggleButton.class);
        target.pickerInterval = Utils.findRequiredViewAsType(source, R.id.picker_hr_detect, "field 'pickerInterval'", NumberPickerView.class);
    }

    @Override
    public void unbind() {
        HRDetectFragment target = this.fragment;
        // Each binding can be released once; a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        target.tbSwitch = null;
        target.pickerInterval = null;
    }
}
