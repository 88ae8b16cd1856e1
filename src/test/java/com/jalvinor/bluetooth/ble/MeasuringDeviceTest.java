/*
 * Each test starts one of the app's Bluetooth services under Robolectric, plays the device through
 * a Device, and records the app's broadcasts with Heard receivers. Bytes go from Device.send
 * through the shadow GATT callback into the service, which parses them and broadcasts entities
 * that the test reads back from the intents. The main looper is idled after each step because the
 * callbacks and broadcasts are delivered on it. Time-driven steps such as the delayed start
 * command and the scan timeout are reached with idleFor on virtual time. All devices share the
 * single address ADDRESS.
 */
package com.jalvinor.bluetooth.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.jalvinor.bluetooth.ble.base.BaseCommonService;
import com.jalvinor.bluetooth.DataUtil;
import com.jalvinor.bluetooth.ble.common.BloodPressureService;
import com.jalvinor.bluetooth.ble.common.GlucoseMeterService;
import com.jalvinor.bluetooth.ble.common.TemperatureService;
import com.jalvinor.bluetooth.modle.BloodPressureDataEntity;
import com.jalvinor.bluetooth.modle.BloodSugarDataEntity;
import com.jalvinor.bluetooth.modle.ScanDataModel;
import com.jalvinor.bluetooth.modle.TemperatureDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A measuring device over Robolectric's Bluetooth shadows: the test plays the device (its GATT
 * profile, connection and notified bytes); the app's services parse what it sends.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasuringDeviceTest {

    /**
     * The one Bluetooth address used both to connect and to be found in a scan.
     */
    private static final String ADDRESS = "00:11:22:33:44:55";

    /** Collects the broadcasts of the given actions. */
    static class Heard extends BroadcastReceiver {
        /**
         * Broadcasts in arrival order, across all of the actions passed in.
         */
        final List<Intent> intents = new ArrayList<>();

        Heard(String... actions) {
            for (String action : actions) {
                // One registration per action on the application context, so a single instance
                // hears several actions into one list.
                RuntimeEnvironment.getApplication().registerReceiver(this, new IntentFilter(action));
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            intents.add(intent);
        }
    }

    /** The device side of one connection: its characteristic and the app's GATT client. */
    static class Device {
        BluetoothGatt gatt;
        BluetoothGattCharacteristic characteristic;

        /** Connects the service to a device offering these characteristics and lets the link come up. */
        Device(BaseCommonService service, String dataUuid, String... ioUuids) {
            // connectDevice must succeed and open a GATT client on the remote device at ADDRESS.
            // get(0) assumes this is the first client opened for that device in the test.
            assertTrue(service.connectDevice(ADDRESS));
            gatt = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS)).getBluetoothGatts().get(0);
            // The device's primary service, under dataUuid. Every ioUuid becomes a characteristic
            // that can both notify and be written.
            BluetoothGattService gattService = new BluetoothGattService(UUID.fromString(dataUuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            for (String ioUuid : ioUuids) {
                BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString(ioUuid),
                        BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE, 0);
                // 0x2902 is the standard Client Characteristic Configuration descriptor, which a
                // client writes to turn notifications on.
                c.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0));
                gattService.addCharacteristic(c);
            }
            // send only ever notifies on the first ioUuid. For the glucose meter that is 1002,
            // while 1001 is just offered in the profile.
            characteristic = gattService.getCharacteristics().get(0);
            // The service is made discoverable before the connected callback fires, so the profile
            // is already there for any discovery the app starts on connection.
            shadow().addDiscoverableService(gattService);
            // Reports a successful connection straight to the callback the service registered.
            shadow().getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
            // Runs whatever the connection callback posted, so the connect broadcast is delivered
            // before the constructor returns.
            shadowOf(Looper.getMainLooper()).idle();
        }

        ShadowBluetoothGatt shadow() {
            return shadowOf(gatt);
        }

        /**
         * Takes ints so frames can be written as 0xBE and so on. Each value is narrowed to a byte,
         * so 0xBE is stored as -66.
         */
        void send(int... bytes) {
            byte[] value = new byte[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                value[i] = (byte) bytes[i];
            }
            characteristic.setValue(value);
            BluetoothGattCallback callback = shadow().getGattCallback();
            // After the notification, idling the looper lets the service's broadcasts arrive
            // before the caller asserts on the receivers.
            callback.onCharacteristicChanged(gatt, characteristic);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void bloodPressureMeterStartsMeasuringAndReportsItsFrames() {
        BloodPressureService service = Robolectric.setupService(BloodPressureService.class);
        // Connection state arrives on "XYJconnect" and measurements on "XYJ", so they are counted
        // separately.
        Heard connect = new Heard("XYJconnect");
        Heard data = new Heard("XYJ");

        Device device = new Device(service, "0000ffe0-0000-1000-8000-00805f9b34fb", "0000ffe1-0000-1000-8000-00805f9b34fb");
        assertTrue(service.isConnect());
        assertEquals(1, connect.intents.size());

        // five seconds after connecting the meter is told to start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The newest write must be the start command. Nothing before this point is checked.
        assertArrayEquals(new byte[]{(byte) 0xBE, (byte) 0xB0, 0x01, (byte) 0xC0, 0x36}, device.shadow().getLatestWrittenBytes());

        device.send(0xBE, 0xB0, 0x05, 0xD0, 0x00, 0x7A, 0x00, 0x00);        // cuff at 122
        // 0x78, 0x50 and 0x48 are 120, 80 and 72. The 0xD0 frame is expected as sign "01" (live
        // cuff pressure) and the 0xD1 frame as sign "02" (final result).
        device.send(0xBE, 0xB0, 0x06, 0xD1, 0x78, 0x50, 0x48, 0x00, 0x00);  // 120/80, pulse 72
        assertEquals(2, data.intents.size());
        BloodPressureDataEntity live = data.intents.get(0).getParcelableExtra("XYJ");
        assertEquals("01", live.getSign());
        assertEquals(122, live.getPressure());
        BloodPressureDataEntity result = data.intents.get(1).getParcelableExtra("XYJ");
        assertEquals("02", result.getSign());
        assertEquals(120, result.getSystolic());
        assertEquals(80, result.getDiastolic());
        assertEquals(72, result.getRate());
    }

    @Test
    public void glucoseMeterAnswersControlFramesAndReportsReadings() {
        GlucoseMeterService service = Robolectric.setupService(GlucoseMeterService.class);
        Heard data = new Heard("GlucoseMeter");
        Device device = new Device(service, "00001000-0000-1000-8000-00805f9b34fb",
                "00001002-0000-1000-8000-00805f9b34fb", "00001001-0000-1000-8000-00805f9b34fb");

        device.send(0x5A, 0x0B, 0x00, 0x00);  // "not ready": the request goes out again
        // The written frame is read back as hex text, and only its first three bytes are compared.
        assertTrue(DataUtil.getStringByBytes(device.shadow().getLatestWrittenBytes()).startsWith("5A0B05"));
        device.send(0x5A, 0x0B, 0x04, 0x00);  // "done": the meter is told to disconnect
        assertTrue(DataUtil.getStringByBytes(device.shadow().getLatestWrittenBytes()).startsWith("5A0B06"));
        // Neither control frame may produce a reading broadcast.
        assertEquals(0, data.intents.size());

        device.send(0x5A, 0x0B, 0x03, 0, 0, 0, 0, 0, 0, 0x7E, 0x00);  // 126 mg/dL
        BloodSugarDataEntity sugar = data.intents.get(0).getParcelableExtra("GlucoseMeter");
        // 0x7E, 0x00 read low byte first is 126. 126 ÷ 18 = 7.0, the usual mg/dL to mmol/L factor.
        assertEquals("7.0", sugar.getBloodSugar());
    }

    @Test
    public void thermometerKeepsRunningUntilAllLongRunServicesStop() {
        // Built with startCommand rather than setupService, so the service is a started one and
        // isStoppedBySelf can tell whether it stopped itself.
        ServiceController<TemperatureService> controller = Robolectric.buildService(TemperatureService.class).create().startCommand(0, 1);
        Heard data = new Heard("temperature");
        Device device = new Device(controller.get(), "00001809-0000-1000-8000-00805f9b34fb", "00002a1e-0000-1000-8000-00805f9b34fb");

        device.send(0x00, 0x6A, 0x0E);  // 0x0E6A hundredths of a degree
        TemperatureDataEntity temperature = data.intents.get(0).getParcelableExtra("temperature");
        // 0x6A, 0x0E after the leading 0x00 form 0x0E6A = 3690 hundredths, i.e. 36.90, which is
        // expected as the text "36.9".
        assertEquals("36.9", temperature.getTemp());

        // Stopping all long-run services must make the thermometer service stop itself and close
        // its GATT connection.
        new BleToothHelper().stopAllLongRunService();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertTrue(device.shadow().isClosed());
    }

    @Test
    public void scanListsMatchingDevicesAndReconnectsTheSavedOne() {
        BloodPressureService service = Robolectric.setupService(BloodPressureService.class);
        Heard scan = new Heard("start_scan", "scan_data", "stop_scan");
        ShadowBluetoothDevice.newInstance(ADDRESS);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        android.bluetooth.BluetoothDevice meter = adapter.getRemoteDevice(ADDRESS);
        // Only "ZK-01" is expected to match the blood pressure meter's scan, so "Band" must not
        // appear in the results.
        shadowOf(meter).setName("ZK-01");
        android.bluetooth.BluetoothDevice other = adapter.getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(other).setName("Band");

        service.scanDevice();
        BluetoothAdapter.LeScanCallback callback = shadowOf(adapter).getSingleLeScanCallback();
        callback.onLeScan(other, -50, new byte[0]);
        callback.onLeScan(meter, -50, new byte[0]);
        // Ten virtual seconds let the scan run out. Exactly three broadcasts are expected: start,
        // one scan_data for the meter, and stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("start_scan", scan.intents.get(0).getAction());
        // The start broadcast carries the device sign "XYJ", the same key that getAddress uses
        // below.
        assertEquals("XYJ", ((ScanDataModel) scan.intents.get(0).getParcelableExtra("start_scan")).getDeviceName());
        assertEquals(3, scan.intents.size());
        ScanDataModel found = scan.intents.get(1).getParcelableExtra("scan_data");
        assertEquals(ADDRESS, found.getDeviceAddress());
        assertEquals("stop_scan", scan.intents.get(2).getAction());
        // The scan callback must be removed once the scan stops.
        assertEquals(0, shadowOf(adapter).getLeScanCallbacks().size());

        // bound: the address is kept under the device sign and connected to when seen again
        service.saveAddress(ADDRESS);
        assertEquals(ADDRESS, new BleToothHelper().getAddress("XYJ"));
        service.scanAndConnect(service.getAddress());
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(meter, -50, new byte[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // Seeing the saved address again must open exactly one GATT connection to the meter.
        assertEquals(1, shadowOf(meter).getBluetoothGatts().size());
    }
}
