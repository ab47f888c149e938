/*
 * Finds NotifyFragment's eighteen toggles and three layout rows in the inflated view and stores
 * each one in the fragment's public field of the same name. unbind clears the binding's own
 * reference first and then sets all twenty-one fields to null.
 */
package com.fentevia.funkeep.function.notify;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

public class NotifyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; a null value means the bindings are
     * already cleared.
     */
    public NotifyFragment target;

    public NotifyFragment_ViewBinding(NotifyFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or is not a ToggleButton, naming
        // the field in the message. The fragment layout must therefore hold every id listed here,
        // including the three rows that may later be hidden.
        target.tbCall = Utils.findRequiredViewAsType(source, R.id.tb_notify_call, "field 'tbCall'", ToggleButton.class);
        target.tbSms = Utils.findRequiredViewAsType(source, R.id.tb_notify_sms, "field 'tbSms'", ToggleButton.class);
        target.tbQQ = Utils.findRequiredViewAsType(source, R.id.tb_notify_qq, "field 'tbQQ'", ToggleButton.class);
        target.tbWechat = Utils.findRequiredViewAsType(source, R.id.tb_notify_wechat, "field 'tbWechat'", ToggleButton.class);
        target.tbFacebook = Utils.findRequiredViewAsType(source, R.id.tb_notify_facebook, "field 'tbFacebook'", ToggleButton.class);
        target.tbTwitter = Utils.findRequiredViewAsType(source, R.id.tb_notify_twitter, "field 'tbTwitter'", ToggleButton.class);
        target.tbWhatsapp = Utils.findRequiredViewAsType(source, R.id.tb_notify_whatsapp, "field 'tbWhatsapp'", ToggleButton.class);
        target.tbInstagram = Utils.findRequiredViewAsType(source, R.id.tb_notify_instagram, "field 'tbInstagram'", ToggleButton.class);
        target.tbLinkedin = Utils.findRequiredViewAsType(source, R.id.tb_notify_linkedin, "field 'tbLinkedin'", ToggleButton.class);
        target.tbMessenger = Utils.findRequiredViewAsType(source, R.id.tb_notify_messenger, "field 'tbMessenger'", ToggleButton.class);
        target.tbSkype = Utils.findRequiredViewAsType(source, R.id.tb_notify_skype, "field 'tbSkype'", ToggleButton.class);
        target.tbLine = Utils.findRequiredViewAsType(source, R.id.tb_notify_line, "field 'tbLine'", ToggleButton.class);
        target.tbAlipay = Utils.findRequiredViewAsType(source, R.id.tb_notify_alipay, "field 'tbAlipay'", ToggleButton.class);
        target.tbTaobao = Utils.findRequiredViewAsType(source, R.id.tb_notify_taobao, "field 'tbTaobao'", ToggleButton.class);
        target.tbKakao = Utils.findRequiredViewAsType(source, R.id.tb_notify_kakao, "field 'tbKakao'", ToggleButton.class);
        target.tbSnapchat = Utils.findRequiredViewAsType(source, R.id.tb_notify_snapchat, "field 'tbSnapchat'", ToggleButton.class);
        target.tbGmail = Utils.findRequiredViewAsType(source, R.id.tb_notify_gmail, "field 'tbGmail'", ToggleButton.class);
        target.tbOther = Utils.findRequiredViewAsType(source, R.id.tb_notify_other, "field 'tbOther'", ToggleButton.class);
        // These rows are the containers that setNewApiSupported shows or hides. Each must be a
        // LinearLayout, or the lookup fails.
        target.llSnapchat = Utils.findRequiredViewAsType(source, R.id.ll_notify_snapchat, "field 'llSnapchat'", LinearLayout.class);
        target.llGmail = Utils.findRequiredViewAsType(source, R.id.ll_notify_gmail, "field 'llGmail'", LinearLayout.class);
        target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_notify_other, "field 'llOther'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NotifyFragment target = this.target;
        // Calling unbind twice throws IllegalStateException, so only one call per binding is
        // allowed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields, so the binding no longer points at the
        // fragment once unbind has run.
        this.target = null;

        // After this point, fragment methods that touch these fields, such as showFunctions,
        // initView, setNewApiSupported and onResume through the presenter, would hit null views.
        // They must not run until a new binding fills the fields again.
        target.tbCall = null;
        target.tbSms = null;
        target.tbQQ = null;
        target.tbWechat = null;
        target.tbFacebook = null;
        target.tbTwitter = null;
        target.tbWhatsapp = null;
        target.tbInstagram = null;
        target.tbLinkedin = null;
        target.tbMessenger = null;
        target.tbSkype = null;
        target.tbLine = null;
        target.tbAlipay = null;
        target.tbTaobao = null;
        target.tbKakao = null;
        target.tbSnapchat = null;
        target.tbGmail = null;
        target.tbOther = null;
        target.llSnapchat = null;
        target.llGmail = null;
        target.llOther = null;
    }
}
