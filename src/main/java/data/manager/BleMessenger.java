package data.manager;

import app.main.InstallDeviceListener;
import app.fit.core.base.MessageTarget;

public class BleMessenger {

    public static BleMessenger instance = null;

    public BleMessenger() {
    }

    public MessageTarget messageTarget = null;

    public static BleMessenger getInstance() {
        if (instance == null) instance = new BleMessenger();
        return instance;
    }

    /**
     * Does nothing until messageTarget is set. A set messageTarget must be an InstallDeviceListener or
     * the cast throws.
     */
    public void notifyUpdate(){
        if (messageTarget!=null){
            ((InstallDeviceListener) messageTarget).presenter.handler.sendEmptyMessage(3);
        }
    }
}
