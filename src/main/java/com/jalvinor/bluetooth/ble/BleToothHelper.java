/*
 * Thin facade for app code over the Bluetooth layer. The name constants are the keys that
 * BlueToothFactory.getDevice switches on to pick a device service. The instance methods delegate
 * to the EcgAlgorithm and BlueToothUtil singletons: they set the ECG key, save, read or delete a
 * device address keyed by device name, and broadcast a stop to long-running services.
 */
package com.jalvinor.bluetooth.ble;

import com.jalvinor.bluetooth.ble.algorithm.EcgAlgorithm;
import com.jalvinor.bluetooth.ble.base.BlueToothUtil;

public class BleToothHelper {

	//设备名常量
	public final static String URIC_ACID_ANALYZERSIGN = "UricAcidAnalyzer";
	public final static String GLUCOSE_METER_SIGN = "GlucoseMeter";
	public final static String BLOOD_FAT_SIGN = "BloodFat";
	public final static String URINE_ANALYZER_SIGN = "UrineAnalyzer";
	public final static String VITAL_CAPACITY_SIGN = "VitalCapacity";
	public final static String BODY_FATS_CALE_SIGN = "BodyFatsCale";
	public final static String OXYGEN_SIGN = "Oxygen";
	public final static String BLOOD_PRESSURE_SIGN = "XYJ";
	public final static String WRIST_BAND_SIGN = "Wristband";
	public final static String TEMPERATURE_SIGN = "temperature";
	public final static String ECG_SIGN = "ECG";

	//设置ECG算法密文
	public void setEcgEncrypt(String key){
		// This also creates new timestamped data files for the ECG output, because
		// EcgAlgorithm.setEncrypt calls its file setup before storing the key.
		EcgAlgorithm.getInstance().setEncrypt(key);
	}

	//获取蓝牙地址
	public String getAddress(String deviceName){
		 return BlueToothUtil.getInstance().getDeviceAddress(deviceName);
	}

	//保存蓝牙地址
	public void saveAddress(String deviceName,String address){
		 BlueToothUtil.getInstance().saveDeviceAddress(deviceName, address);
	}

	//停止所有长期运行服务
	public void stopAllLongRunService(){
		 BlueToothUtil.getInstance().sendBroadCast("stop_all_long_run");
	}

	//删除蓝牙地址
	public void deleteAddress(String deviceName){
		BlueToothUtil.getInstance().deleteDeviceAddress(deviceName);
	}

}
