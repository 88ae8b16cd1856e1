/*
 * Operations each device service exposes to callers of BlueToothFactory: initialise, scan or
 * connect, write data over GATT, manage its saved address, and stop.
 */
package com.jalvinor.bluetooth.ble;

public interface IBleTooth {

    <T> boolean init(T mark);

    boolean connectDevice(String address);

    void disConnect();

    boolean isConnect();

    String getDataSign();

    void stopService();

    void scanAndConnect(String name);

    void scanDevice();

    void stopScan();

    void writeStringToGatt(String data);

    void saveAddress(String address);

    void deleteAddress();

    String getAddress();

}
