/*
 * Pairs with and unpairs Bluetooth devices by calling BluetoothDevice's hidden createBond and
 * removeBond methods through reflection. Both methods turn any exception into a printed stack
 * trace instead of letting it propagate.
 */
package app.bluetooth.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Set;

public class BluetoothDeviceUtils {
    public static final String TAG = "";

    //创建配对  
    public static boolean createBond(Class<BluetoothDevice> btClass, BluetoothDevice btDevice) {
        try {
            // Both lookup and invoke are inside the try, so a missing method, access failure or
            // null device all end in a false return.
            Method createBondMethod = btClass.getMethod("createBond");
            Boolean returnValue = (Boolean) createBondMethod.invoke(btDevice);
            return returnValue.booleanValue();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    //配对解绑  
    public static void removePairedDevice(final String currentAddress) {
        // Returns at once on hardware without an adapter, because getDefaultAdapter gives null
        // there.
        BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
        if (null == mAdapter) {
            return;
        }
        Set<BluetoothDevice> pairedDevices = mAdapter.getBondedDevices();
        Iterator e = pairedDevices.iterator();
        while (e.hasNext()) {
            BluetoothDevice btDevice = null;
            btDevice = (BluetoothDevice) e.next();
            // Every bonded device is logged, not only the one that matches.
            Log.d(TAG, "removePairDevice:  已绑定设备 = " + btDevice.getAddress() + ".name = " + btDevice.getName() + "\n");
            Log.d(TAG, "removePairDevice: 当前设备 = " + currentAddress + "\n");
            // The address match uses exact, case-sensitive String.equals, so currentAddress must
            // be in the same letter case as getAddress returns.
            if (btDevice.getAddress().equals(currentAddress)) {
                Log.d(TAG, "removePairDevice:  解绑设备   " + btDevice.getAddress() + "   name  " + btDevice.getName() + "\n");
                try {
                    Method removeBondMethod = BluetoothDevice.class.getMethod("removeBond");
                    // The boolean returned by removeBond is stored but never checked, so the
                    // caller cannot tell whether unpairing worked.
                    boolean result = (Boolean) removeBondMethod.invoke(btDevice);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
        }
    }
}
