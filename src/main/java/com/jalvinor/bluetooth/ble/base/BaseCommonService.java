/*
 * Drives one BLE device for a bound client. Scanning uses the legacy LE scan with a ten-second
 * timeout posted to a main-looper handler, and each scan hit is re-posted to that handler. A scan
 * either broadcasts the matching devices it sees or, when it has a target address, stops and
 * connects to that address. After GATT service discovery it enables notifications on the read
 * characteristic, marks itself connected, broadcasts and calls initDeviceAction. Each notified
 * value then goes through the subclass's getData and is broadcast. onCreate must set deviceModel
 * before anything calls getDataSign.
 */
package com.jalvinor.bluetooth.ble.base;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcelable;

import com.jalvinor.bluetooth.DataUtil;
import com.jalvinor.bluetooth.ble.IBleTooth;
import com.jalvinor.bluetooth.modle.DeviceModel;
import com.jalvinor.bluetooth.modle.ScanDataModel;

import java.util.UUID;

/**
 * One BLE measuring device: scans for it, connects over GATT, listens on its read characteristic
 * and writes hex commands to its write characteristic. Broadcasts (action = device sign):
 * sign + "connect" / sign + "disConnect", "start_scan" / "scan_data" / "stop_scan", and each parsed
 * reading as action sign with the Parcelable under the extras key sign.
 */
public abstract class BaseCommonService extends Service implements IBleTooth {

    /**
     * Client Characteristic Configuration descriptor. Writing ENABLE_NOTIFICATION_VALUE to it
     * makes the peripheral send notifications.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Scan length in milliseconds. After this time scanTimeout calls stopScan.
     */
    private static final int SCAN_PERIOD = 10000;

    protected DeviceModel deviceModel;
    /**
     * Main-looper handler. The scan callback, the scan timeout and the disconnect notice all post
     * to it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothAdapter adapter;
    /**
     * The current GATT client, or null. closeGatt clears it, and the disconnect callback compares
     * against it to ignore connections that were already replaced.
     */
    private BluetoothGatt gatt;
    /**
     * This flag is set only after service discovery, not when the link comes up. disConnect
     * broadcasts only while it is true, so repeated disconnects send a single broadcast.
     */
    private boolean connected;
    private boolean scanning;
    /** Address that a running scan connects to when found; null for a plain scan. */
    private String target;

    /**
     * onBind returns a new binder each time. Through it, getService exposes this instance as
     * IBleTooth.
     */
    public class MyBinder extends Binder {
        public IBleTooth getService() {
            return BaseCommonService.this;
        }
    }

    /**
     * Called after every service discovery, right after the connect broadcast.
     */
    protected abstract void initDeviceAction();

    protected abstract DeviceModel getDeviceModel();

    /**
     * Returning null means the bytes held no reading, and onDataReceived then broadcasts nothing.
     */
    protected abstract <T extends Parcelable> T getData(byte[] data);

    /**
     * Default for devices with no init step: init returns false unless a subclass overrides this.
     */
    protected <T> boolean deviceInit(T model) {
        return false;
    }

    /**
     * Matches when the advertised name starts with the model's name prefix. onDeviceFound checks
     * that the name is non-null first.
     */
    protected Boolean isCurrentDevice(BluetoothDevice device) {
        return BlueToothUtil.getInstance().isCurrentDevice(device.getName(), deviceModel.getDeviceName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This hands the application context to the shared BlueToothUtil, which the address
        // methods below depend on.
        BlueToothUtil.getInstance().init(this);
        deviceModel = getDeviceModel();
        BluetoothManager manager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        // With no adapter, connectDevice returns false and startScan does nothing.
        adapter = manager == null ? null : manager.getAdapter();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new MyBinder();
    }

    @Override
    public <T> boolean init(T mark) {
        return deviceInit(mark);
    }

    @Override
    public boolean connectDevice(String address) {
        // Returns false without touching the current connection when there is no adapter or the
        // address string is not a valid Bluetooth address.
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        // The earlier connection is closed first, so at most one GATT client is open. autoConnect
        // is false, which asks for a direct connection attempt.
        closeGatt();
        gatt = adapter.getRemoteDevice(address).connectGatt(this, false, gattCallback);
        // True only means an attempt was started. The connected state arrives later, with the
        // connect broadcast.
        return gatt != null;
    }

    @Override
    public void disConnect() {
        // The client is closed even when connected is false, for example while still discovering
        // services. The flag and the broadcast change only if a connection had been reported.
        closeGatt();
        if (connected) {
            connected = false;
            sendBroadcast(new Intent(getDataSign() + "disConnect"));
        }
    }

    private void closeGatt() {
        if (gatt != null) {
            // Disconnect, then close, then null. Because the field is nulled, a disconnect
            // callback still on its way fails the g == gatt test and does nothing.
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    @Override
    public boolean isConnect() {
        return connected;
    }

    @Override
    public String getDataSign() {
        return deviceModel.getDeviceSign();
    }

    @Override
    public void stopService() {
        // The scan and the link are both shut down before the service stops itself.
        stopScan();
        disConnect();
        stopSelf();
    }

    /** Scans and connects to the device with this address as soon as it is seen. */
    @Override
    public void scanAndConnect(String address) {
        // onDeviceFound reads target to decide between connecting and reporting.
        target = address;
        startScan();
    }

    @Override
    public void scanDevice() {
        // A null target makes the scan report matching devices instead of connecting.
        target = null;
        startScan();
    }

    private void startScan() {
        if (adapter == null) {
            return;
        }
        // A scan already running is stopped before restarting, so the callback is not registered
        // twice. Removing the timeout before posting it gives the new scan the full ten seconds.
        if (scanning) {
            adapter.stopLeScan(scanCallback);
        }
        scanning = true;
        ScanDataModel model = new ScanDataModel();
        model.setDeviceName(getDataSign());
        // The start_scan extra carries this device's sign in deviceName, so receivers can tell
        // which service began scanning.
        sendBroadcast(new Intent("start_scan").putExtra("start_scan", model));
        adapter.startLeScan(scanCallback);
        handler.removeCallbacks(scanTimeout);
        handler.postDelayed(scanTimeout, SCAN_PERIOD);
    }

    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };

    @Override
    public void stopScan() {
        // The timeout is removed even when no scan is running, so a stale timeout cannot cut short
        // a later scan.
        handler.removeCallbacks(scanTimeout);
        if (scanning) {
            scanning = false;
            adapter.stopLeScan(scanCallback);
            sendBroadcast(new Intent("stop_scan"));
        }
    }

    private final BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            // onLeScan is not guaranteed to run on the main thread. Re-posting keeps onDeviceFound
            // on the same handler as startScan's timeout.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onDeviceFound(device);
                }
            });
        }
    };

    private void onDeviceFound(BluetoothDevice device) {
        // Results queued just before stopScan arrive after scanning was cleared, and are ignored.
        if (!scanning) {
            return;
        }
        // In target mode the address must equal the target exactly as a string. Other devices are
        // skipped and no scan_data is sent.
        if (target != null) {
            if (target.equals(device.getAddress())) {
                stopScan();
                connectDevice(device.getAddress());
            }
        } else if (device.getName() != null && isCurrentDevice(device)) {
            // Every advertisement from a matching device sends a scan_data broadcast, and no
            // de-duplication happens here.
            ScanDataModel model = new ScanDataModel();
            model.setDeviceName(device.getName());
            model.setDeviceAddress(device.getAddress());
            sendBroadcast(new Intent("scan_data").putExtra("scan_data", model));
        }
    }

    @Override
    public void writeStringToGatt(String data) {
        // Writes are dropped without any result when there is no client or no data.
        if (gatt == null || data == null) {
            return;
        }
        BluetoothGattService service = gatt.getService(UUID.fromString(deviceModel.getDeviceDataUUID()));
        if (service == null) {
            return;
        }
        BluetoothGattCharacteristic write = service.getCharacteristic(UUID.fromString(deviceModel.getDeviceWriteUUID()));
        if (write != null) {
            // The hex text becomes raw bytes: "A1B2" gives 0xA1, 0xB2. An odd trailing digit is
            // dropped.
            write.setValue(DataUtil.getBytesByString(data));
            gatt.writeCharacteristic(write);
        }
    }

    @Override
    public void saveAddress(String address) {
        // Addresses are keyed by the device sign, so each device type keeps one saved address.
        BlueToothUtil.getInstance().saveDeviceAddress(getDataSign(), address);
    }

    @Override
    public void deleteAddress() {
        BlueToothUtil.getInstance().deleteDeviceAddress(getDataSign());
    }

    @Override
    public String getAddress() {
        return BlueToothUtil.getInstance().getDeviceAddress(getDataSign());
    }

    /**
     * These let subclasses schedule work on the same main handler. onDestroy removes all of it.
     */
    protected void runOnHandlerDelayed(Runnable runnable, int delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    protected void handlerRemoveRunnable(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    /** Parses bytes the device sent and broadcasts the reading, if any. */
    protected void onDataReceived(byte[] value) {
        // Runs on whichever thread delivered the GATT notification.
        Parcelable data = getData(value);
        if (data != null) {
            // The device sign is both the action and the extras key.
            sendBroadcast(new Intent(getDataSign()).putExtra(getDataSign(), data));
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt g, int status, int newState) {
            // Once the link is up, services are discovered. The connected state waits for
            // onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Posted to the handler. The g == gatt test drops disconnects from a client that
                // closeGatt has already released or replaced.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (g == gatt) {
                            disConnect();
                        }
                    }
                });
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            // Notifications are enabled only if the service, the read characteristic and its
            // descriptor all exist. connected is set below in every case, whatever status or these
            // lookups return.
            BluetoothGattService service = g.getService(UUID.fromString(deviceModel.getDeviceDataUUID()));
            if (service != null) {
                BluetoothGattCharacteristic read = service.getCharacteristic(UUID.fromString(deviceModel.getDeviceReadUUID()));
                if (read != null) {
                    // Both the local enable and the descriptor write are needed before the
                    // peripheral sends notifications.
                    g.setCharacteristicNotification(read, true);
                    BluetoothGattDescriptor descriptor = read.getDescriptor(CLIENT_CONFIG);
                    if (descriptor != null) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        g.writeDescriptor(descriptor);
                    }
                }
            }
            connected = true;
            sendBroadcast(new Intent(getDataSign() + "connect"));
            initDeviceAction();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // Each notified value is handed to onDataReceived.
            onDataReceived(characteristic.getValue());
        }
    };

    @Override
    public void onDestroy() {
        // Clears the scan timeout, pending disconnect notices and subclass runnables before the
        // scan and link are torn down.
        handler.removeCallbacksAndMessages(null);
        stopScan();
        disConnect();
        super.onDestroy();
    }
}
