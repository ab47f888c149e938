/*
 * Reads the notifyState bitmask and the protocol version string from AppSettings. It tells the
 * view whether the newer API applies, then expands the mask into 32 flags for display. Nothing is
 * cached beyond functionBits.
 */
package app.main.function;

import android.text.TextUtils;
import android.util.Log;

import data.store.AppSettings;

import java.util.ArrayList;

public class FunctionPresenter implements FunctionView {

    public static final String TAG = "c";

    public AppSettings settings;
    public int functionBits;
    public FunctionUi view;

    public FunctionPresenter(FunctionUi view) {
        this.view = view;
        this.view.setPresenter(this);
        this.settings = AppSettings.getInstance();
    }

    @Override
    public void start() {
        Log.e(TAG, "onLoadData: 首次加载数据");
        functionBits = settings.notifyState;
        boolean supportNew = false;
        String blePactVersion = settings.getBlePactVersion();
        if (!TextUtils.isEmpty(blePactVersion)) {
            try {
                // Dots are stripped before parsing: "2.3" becomes 23 and qualifies, and "2.2.1"
                // becomes 221, which also qualifies. A non-numeric string is logged and leaves
                // support false.
                int blePactVer = Integer.valueOf(blePactVersion.replaceAll("\\.", ""));
                if (blePactVer >= 23) {
                    supportNew = true;
                }
            } catch (NumberFormatException e) {
                Log.e(TAG, "Abnormal parameter.");
            }
        }

        view.setNewApiSupported(supportNew);

        // one flag per function bit
        int length = 32;
        ArrayList<Boolean> functions = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            // Index i is true when bit i is set: functionBits 5 marks indexes 0 and 2. Bit 31
            // works too, since 1 << 31 is the sign bit.
            boolean support = (functionBits & (1 << i)) != 0;
            functions.add(support);
        }

        view.showFunctions(functions);
    }

    @Override
    public void refresh() {

    }
}
