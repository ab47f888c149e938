/*
 * Shows one toggle per notification source and ties each one to a fixed bit of the
 * FunctionPresenter's int mask functionBits. showFunctions sets the toggles from a list whose
 * index is the bit number, and onCheckedChanged sets or clears that bit as the user taps.
 * NotifyActivity reads the finished mask when it is destroyed. setNewApiSupported shows or hides
 * the rows holding the last three toggles. setPresenter must be called before initData or
 * onResume, because both use the presenter.
 */
package com.fentevia.funkeep.function.notify;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.BindView;

import ui.base.BaseFragment;
import app.main.function.FunctionPresenter;
import app.main.function.FunctionUi;
import app.main.function.FunctionView;
import com.link.funfittest.R;

import java.util.ArrayList;

public class NotifyFragment extends BaseFragment implements FunctionUi, CompoundButton.OnCheckedChangeListener {

    /**
     * Eighteen toggles, each tied to one bit: call 0 through Taobao 13, Kakao 15, Snapchat 16,
     * Gmail 17 and other 31. Bit 14 and bits 18 to 30 have no toggle.
     */
    @BindView(R.id.tb_notify_call)
    public ToggleButton tbCall;
    @BindView(R.id.tb_notify_sms)
    public ToggleButton tbSms;
    @BindView(R.id.tb_notify_qq)
    public ToggleButton tbQQ;
    @BindView(R.id.tb_notify_wechat)
    public ToggleButton tbWechat;
    @BindView(R.id.tb_notify_facebook)
    public ToggleButton tbFacebook;
    @BindView(R.id.tb_notify_twitter)
    public ToggleButton tbTwitter;
    @BindView(R.id.tb_notify_whatsapp)
    public ToggleButton tbWhatsapp;
    @BindView(R.id.tb_notify_instagram)
    public ToggleButton tbInstagram;
    @BindView(R.id.tb_notify_linkedin)
    public ToggleButton tbLinkedin;
    @BindView(R.id.tb_notify_messenger)
    public ToggleButton tbMessenger;
    @BindView(R.id.tb_notify_skype)
    public ToggleButton tbSkype;
    @BindView(R.id.tb_notify_line)
    public ToggleButton tbLine;
    @BindView(R.id.tb_notify_alipay)
    public ToggleButton tbAlipay;
    @BindView(R.id.tb_notify_taobao)
    public ToggleButton tbTaobao;
    @BindView(R.id.tb_notify_kakao)
    public ToggleButton tbKakao;
    @BindView(R.id.tb_notify_snapchat)
    public ToggleButton tbSnapchat;
    @BindView(R.id.tb_notify_gmail)
    public ToggleButton tbGmail;
    @BindView(R.id.tb_notify_other)
    public ToggleButton tbOther;


    /**
     * The rows that hold the Snapchat, Gmail and other toggles, which are visible only when
     * setNewApiSupported(true) runs.
     */
    @BindView(R.id.ll_notify_snapchat)
    public LinearLayout llSnapchat;
    @BindView(R.id.ll_notify_gmail)
    public LinearLayout llGmail;
    @BindView(R.id.ll_notify_other)
    public LinearLayout llOther;


    /**
     * Must be a FunctionPresenter, because onCheckedChanged casts it to reach functionBits; any
     * other FunctionView makes that cast throw ClassCastException.
     */
    public FunctionView presenter;

    public NotifyFragment() {
    }

    @Override
    public void initParams(Bundle bundle) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
    }

    @Override
    public void initData() {
        presenter.start();
    }

    /**
     * The list needs at least 32 entries, since index 31 is read, and no entry may be null,
     * because each Boolean is unboxed. Entries 14 and 18 to 30 are ignored. Once initView has set
     * the listeners, each toggle whose state changes here also calls onCheckedChanged and rewrites
     * its own bit.
     */
    @Override
    public void showFunctions(ArrayList<Boolean> functions) {
        tbCall.setChecked(functions.get(0));
        tbSms.setChecked(functions.get(1));
        tbQQ.setChecked(functions.get(2));
        tbWechat.setChecked(functions.get(3));
        tbFacebook.setChecked(functions.get(4));
        tbTwitter.setChecked(functions.get(5));
        tbWhatsapp.setChecked(functions.get(6));
        tbInstagram.setChecked(functions.get(7));
        tbLinkedin.setChecked(functions.get(8));
        tbMessenger.setChecked(functions.get(9));
        tbSkype.setChecked(functions.get(10));
        tbLine.setChecked(functions.get(11));
        tbAlipay.setChecked(functions.get(12));
        tbTaobao.setChecked(functions.get(13));
        tbKakao.setChecked(functions.get(15));
        tbSnapchat.setChecked(functions.get(16));
        tbGmail.setChecked(functions.get(17));
        tbOther.setChecked(functions.get(31));
    }

    @Override
    public void initView(View view) {
        // Every toggle reports to the same handler, which tells them apart by view id.
        tbCall.setOnCheckedChangeListener(this);
        tbSms.setOnCheckedChangeListener(this);
        tbQQ.setOnCheckedChangeListener(this);
        tbWechat.setOnCheckedChangeListener(this);
        tbFacebook.setOnCheckedChangeListener(this);
        tbTwitter.setOnCheckedChangeListener(this);
        tbWhatsapp.setOnCheckedChangeListener(this);
        tbInstagram.setOnCheckedChangeListener(this);
        tbLinkedin.setOnCheckedChangeListener(this);
        tbMessenger.setOnCheckedChangeListener(this);
        tbSkype.setOnCheckedChangeListener(this);
        tbLine.setOnCheckedChangeListener(this);
        tbAlipay.setOnCheckedChangeListener(this);
        tbTaobao.setOnCheckedChangeListener(this);
        tbKakao.setOnCheckedChangeListener(this);
        tbSnapchat.setOnCheckedChangeListener(this);
        tbGmail.setOnCheckedChangeListener(this);
        tbOther.setOnCheckedChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh runs after the base class has handled onResume.
        presenter.refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notify;
    }

    /**
     * GONE takes the rows out of the layout entirely. Their bits stay in the mask whether the rows
     * are shown or hidden.
     */
    @Override
    public void setNewApiSupported(boolean support) {
        if (support) {
            llSnapchat.setVisibility(View.VISIBLE);
            llGmail.setVisibility(View.VISIBLE);
            llOther.setVisibility(View.VISIBLE);
        } else {
            llSnapchat.setVisibility(View.GONE);
            llGmail.setVisibility(View.GONE);
            llOther.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // An id that matches no case keeps index 0, so it would change the call bit.
        int index = 0;
        switch (buttonView.getId()) {
            case R.id.tb_notify_call:
                index = 0;
                break;
            case R.id.tb_notify_sms:
                index = 1;
                break;
            case R.id.tb_notify_qq:
                index = 2;
                break;
            case R.id.tb_notify_wechat:
                index = 3;
                break;
            case R.id.tb_notify_facebook:
                index = 4;
                break;
            case R.id.tb_notify_twitter:
                index = 5;
                break;
            case R.id.tb_notify_whatsapp:
                index = 6;
                break;
            case R.id.tb_notify_instagram:
                index = 7;
                break;
            case R.id.tb_notify_linkedin:
                index = 8;
                break;
            case R.id.tb_notify_messenger:
                index = 9;
                break;
            case R.id.tb_notify_skype:
                index = 10;
                break;
            case R.id.tb_notify_line:
                index = 11;
                break;
            case R.id.tb_notify_alipay:
                index = 12;
                break;
            case R.id.tb_notify_taobao:
                index = 13;
                break;
            case R.id.tb_notify_kakao:
                index = 15;
                break;
            case R.id.tb_notify_snapchat:
                index = 16;
                break;
            case R.id.tb_notify_gmail:
                index = 17;
                break;
            case R.id.tb_notify_other:
                index = 31;
                break;
        }
        // Each toggle sets or clears one bit of the notification mask
        FunctionPresenter functionPresenter = (FunctionPresenter) presenter;
        if (isChecked) {
            // Example: with mask 3 (call and SMS on), checking Kakao ORs in 1 << 15 = 32768 and
            // gives 32771. Checking other sets bit 31, the int's sign bit, so the mask becomes
            // negative.
            functionPresenter.functionBits = 1 << index | functionPresenter.functionBits;
        } else {
            // Example: unchecking SMS ANDs with ~(1 << 1), which is all ones except bit 1, so
            // 32771 becomes 32769 and every other bit is unchanged.
            functionPresenter.functionBits = ~(1 << index) & functionPresenter.functionBits;
        }
    }

    @Override
    public void setPresenter(FunctionView presenter) {
        this.presenter = presenter;
    }
}
