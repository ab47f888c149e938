package data.manager;

import app.main.InstallDeviceListener;
import app.fit.core.base.MessageTarget;

public class BleMessenger {

    public static BleMessenger instance = null;

    public BleMessenger() {
    }

    public MessageTarget connection = null;

    public static BleMessenger getInstance() {
        if (instance == null) instance = new BleMessenger();
        return instance;
    }

    /**
     * Does nothing until connection is set. A set connection must be an InstallDeviceListener or
     * the cast throws.
     */
    public void notifyUpdate(){
        if (connection!=null){
            ((InstallDeviceListener) connection).host.handler.sendEmptyMessage(3);
        }
    }
}
