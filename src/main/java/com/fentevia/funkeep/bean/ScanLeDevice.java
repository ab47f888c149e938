/*
 * The constructor sets the name, address and rssi. supportHID starts false and changes only
 * through setSupportHID.
 */
package com.fentevia.funkeep.bean;

/**
 * A band found by the scan: its name, address and signal strength.
 */
public class ScanLeDevice {
    public String deviceName;
    public String deviceAddress;
    /**
     * The signal strength as the scan reported it when the band was found.
     */
    public int rssi;
    public boolean supportHID;

    public ScanLeDevice(String deviceName, String deviceAddress, int rssi) {
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
        this.rssi = rssi;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public int getRssi() {
        return rssi;
    }

    public boolean isSupportHID() {
        return supportHID;
    }

    public void setSupportHID(boolean supportHID) {
        this.supportHID = supportHID;
    }
}
