/*
 * Builds the device page list from two dash-separated strings in AppSettings. getFunctionSerial1
 * gives every supported page type in display order, and functionSerial gives the enabled ones.
 * start creates one DevicePageShow per supported type, marks the enabled ones and passes the list
 * to the view. savePageSerial writes the enabled types back and sends them with deviceFunction
 * through SendCommandManager. It relies on pages having been filled by start.
 */
package app.main.devicepage;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import app.bluetooth.manager.SendCommandManager;
import app.device.data.FunctionReturn;
import app.location.SdkPrefs;

import app.util.ResUtils;
import data.store.AppSettings;

import com.fentevia.funkeep.bean.DevicePageShow;
import com.fentevia.funkeep.main.App;
import com.link.funfittest.R;

import java.util.ArrayList;

public class DevicePagePresenter implements DevicePageView {

    public static final String TAG = "c";

    public AppSettings settings;
    public DevicePageUi view;

    public ArrayList<DevicePageShow> pages;

    public DevicePagePresenter(DevicePageUi view) {
        this.view = view;
        this.view.setPresenter(this);
        this.settings = AppSettings.getInstance();
    }

    @Override
    public void start() {
        pages = new ArrayList<>();

        SparseArray<DevicePageShow> mRefModuleSparseArrays = new SparseArray<>();
        String functionSerial = settings.getFunctionSerial1();

        // With no supported list, pages stays empty and the view is not updated.
        if (!TextUtils.isEmpty(functionSerial)) {
            Log.d(TAG, "getData: supportSerial = " + functionSerial.toString());

            String [] page_show_arr = ResUtils.getStringArray(R.array.page_show_arr);
            String[] SerialArr = functionSerial.split("-");
            for (String serialStr : SerialArr) {
                if (!TextUtils.isEmpty(serialStr)) {
                    // Tokens must be numeric, or Integer.valueOf throws. Types are 1-based names:
                    // for "1-3-5", the pages get page_show_arr entries 0, 2 and 4. A type of 0 or
                    // beyond the array length throws.
                    int serial = Integer.valueOf(serialStr);
                    DevicePageShow devicePageShow = new DevicePageShow();
                    devicePageShow.setType(serial);
                    devicePageShow.setEanble(false);
                    devicePageShow.setPageName(page_show_arr[serial-1]);
                    // Keyed by type, so a repeated type overwrites the earlier entry.
                    mRefModuleSparseArrays.put(serial, devicePageShow);
                    Log.d(TAG, "getData: devicePageShow = " + devicePageShow.toString());
                }
            }

            // mark the pages that are currently enabled
            String functionSerial2 = settings.functionSerial;
            // functionSerial must be non-null, and every enabled type must also appear in the
            // supported list; otherwise get returns null and setEanble throws.
            String [] currentSerialArr = functionSerial2.split("-");
            for (String s2 : currentSerialArr) {
                if (!TextUtils.isEmpty(s2)) {
                    int s = Integer.valueOf(s2);
                    DevicePageShow pageShow = mRefModuleSparseArrays.get(s);
                    pageShow.setEanble(true);
                    mRefModuleSparseArrays.put(s, pageShow);
                }
            }

            // The final list follows the supported string's order, not the enabled one; a repeated
            // type is added twice as the same object.
            for (int j = 0; j < SerialArr.length; j++) {
                if (TextUtils.isEmpty(SerialArr[j])) {
                    continue;
                }
                int serial = Integer.valueOf(SerialArr[j]);
                DevicePageShow pageShow = mRefModuleSparseArrays.get(serial);
                pages.add(pageShow);
                Log.d(TAG, "getData: devicePageShow = " + pageShow.toString());
            }

            view.showPages(pages);
        }
    }

    /**
     * Joins enabled types with dashes. If the last page is disabled, a trailing dash remains:
     * pages 1 on, 3 on, 5 off give "1-3-". When nothing is enabled the result is "".
     */
    public void savePageSerial() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            DevicePageShow pageShow = pages.get(i);
            if (pageShow.isEanble()) {
                int type = pageShow.getType();
                if (i == pages.size() - 1) {
                    builder.append(type);
                } else{
                    builder.append(type).append("-");
                }
            }
        }
        String functionSerial = builder.toString();
        settings.functionSerial = functionSerial;
        // Stored both in settings.functionSerial, which start reads, and under "function_serial".
        SdkPrefs.putString(App.instance, "function_serial", functionSerial);

        FunctionReturn functionReturn = new FunctionReturn();
        int functionTmp = settings.deviceFunction;

        // Java's split drops trailing empty strings, so "1-3-" yields ["1","3"], but "" yields
        // [""].
        String[] functionSerialTmp = functionSerial.split("-");
        int[] serialTmp = new int[functionSerialTmp.length];

        Log.e(TAG, "sendCommand: functionSerial.length = " + serialTmp.length);
        for (int i = 0; i < serialTmp.length; i++) {
            // Only the all-disabled case reaches here; the serial sent is then a zero-length
            // array.
            if (TextUtils.isEmpty(functionSerialTmp[i])) {
                serialTmp = new int[0];
                break;
            }
            serialTmp[i] = Integer.valueOf(functionSerialTmp[i]);
        }

        functionReturn.function = functionTmp;
        functionReturn.serial = serialTmp;
        functionReturn.serialLength = serialTmp.length;
        SendCommandManager.getInstance().sendCommandGroup(functionReturn);
    }

    @Override
    public void refresh() {

    }

}
