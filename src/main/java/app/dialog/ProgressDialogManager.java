/*
 * Shows a full-screen progress dialog with a spinning wheel and an optional message, styled from a
 * ShadowOptions config. show dismisses any showing dialog and stores the config before calling
 * initDialog, which reads that config without a null check. dismiss closes a showing dialog, may
 * stop the Bluetooth scan and reconnect through the config's listener, and then clears every view
 * and config reference.
 */
package app.dialog;

import app.util.ResUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.control.mndialoglibrary.view.MProgressWheel;
import com.fentevia.funkeep.function.connect.ConntctFragment;
import com.link.funfittest.R;

import connect.ui.ConnectDialogListener;
import connect.ui.ConnectPresenter;
import data.store.AppSettings;
import app.bluetooth.manager.BTBluetoothManager;
import ui.config.ShadowOptions;

/**
 * 自定义属性，由代码来控制，大多数属性来源于结构体,见{@link ShadowOptions#}
 */
public class ProgressDialogManager {

    public TextView messageView;
    public MProgressWheel progressWheel;
    public ShadowOptions config;
    public RelativeLayout windowBackground, dialogBackground;
    public Dialog dialog;

    public final void initDialog(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.mn_progress_dialog_layout, null);
        dialog = new Dialog(context, R.style.MNCustomDialog);
        dialog.setCancelable(false); //默认设置为不能取消
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        // The window is sized to the full display width and height in pixels; the context must be
        // an Activity, or the cast throws.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = dm.widthPixels;
        p.height = dm.heightPixels;
        dialog.getWindow().setAttributes(p);

        windowBackground = (RelativeLayout) view.findViewById(ResourceIds.dialog_window_background);
        dialogBackground = (RelativeLayout) view.findViewById(ResourceIds.dialog_view_bg);
        progressWheel = (MProgressWheel) view.findViewById(ResourceIds.progress_wheel);
        messageView = (TextView) view.findViewById(ResourceIds.tv_show);
        progressWheel.spin();

        // A zero gravity leaves the default window animations; any other value is passed as the
        // window animation style.
        if (config.gravity != 0) {
            if (dialog.getWindow() != null) {
                dialog.getWindow().setWindowAnimations(config.gravity);
            }
        }
        // The visible flag both allows cancelling by an outside touch and, through
        // DialogClickListener, lets a tap on the window background dismiss the dialog.
        dialog.setCanceledOnTouchOutside(config.visible);
        // Config fields are applied as named in code: offsetX is the window background colour,
        // shadowColor is the fill, offsetY (dp) and shadowOffsetX are the stroke width and colour,
        // and radius (dp) is the corner radius.
        windowBackground.setBackgroundColor(config.offsetX);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(config.shadowColor);
        gradientDrawable.setStroke(ResUtils.dpToPx(context, config.offsetY), config.shadowOffsetX);
        gradientDrawable.setCornerRadius(ResUtils.dpToPx(context, config.radius));

        dialogBackground.setBackground(gradientDrawable);

        // strokeColor and strokeWidth (dp) style the wheel bar, and paddingLeft and paddingTop set
        // its rim colour and width. paddingTop is passed without dp conversion. tintColor colours
        // the message text.
        progressWheel.setBarColor(config.strokeColor);
        progressWheel.setBarWidth(ResUtils.dpToPx(context, config.strokeWidth));
        progressWheel.setRimColor(config.paddingLeft);
        progressWheel.setRimWidth(config.paddingTop);
        messageView.setTextColor(config.tintColor);
        windowBackground.setOnClickListener(new DialogClickListener(this));
    }

    public synchronized void show(final Context context, final String message, ShadowOptions config) {

        final ShadowOptions options;
        // A null config is replaced here because initDialog dereferences config directly.
        if (config == null) {
            options = new ShadowOptions(null);
        } else {
            options = config;
        }
        // Any dialog still showing is dismissed first, so its listener logic runs against the old
        // config before the new one is stored.
        dismiss();
        this.config = options;
        initDialog(context);
        if (dialog != null && messageView != null) {
            // An empty or null message hides the text view instead of leaving a blank line.
            if (TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(message);
            }
            dialog.show();
        }
    }

    public synchronized void dismiss() {

        // Only a showing dialog is dismissed and cleared; otherwise every field is left as it was.
        if (this.dialog != null && this.dialog.isShowing()) {
            dialog.dismiss();

            // A non-null listener must be a ConnectDialogListener, or the cast throws. When the
            // fragment is not connected, dismissing stops the scan and reconnects to the saved
            // address if a device is bound.
            if (config.listener != null) {
                ConnectDialogListener listener = (ConnectDialogListener) config.listener;
                if (!listener.listener.fragment.connecting) {
                    BTBluetoothManager.getInstance().setScanning(false);
                    AppSettings settings = ((ConnectPresenter) listener.listener.fragment.presenter).bleConfig;
                    if (settings.deviceBound) {
                        BTBluetoothManager.getInstance().connect(settings.deviceAddress);
                    }
                }
            }

            // Clearing config here makes DialogClickListener ignore later taps until the next show
            // sets a new one.
            this.dialog = null;
            this.config = null;
            this.windowBackground = null;
            this.dialogBackground = null;
            progressWheel = null;
            messageView = null;
        }
    }
}
