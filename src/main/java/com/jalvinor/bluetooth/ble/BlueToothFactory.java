/*
 * Turns a device name constant from BleToothHelper into a bound Android service and hands it back
 * as an IBleTooth. getDevice binds the matching service class and then blocks the calling thread
 * in Looper.loop(). When the ServiceConnection callback fires, it stores the service in
 * baseService and throws, which unwinds the loop so getDevice can return it. The wristband and
 * thermometer services are also started with startService before binding, so their lifetime does
 * not depend on the binding alone. unbindService releases the binding through the same shared
 * connection object.
 */
package com.jalvinor.bluetooth.ble;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.jalvinor.bluetooth.ble.base.BaseCommonService;
import com.jalvinor.bluetooth.ble.base.BaseLongRunService;
import com.jalvinor.bluetooth.ble.common.BloodFatService;
import com.jalvinor.bluetooth.ble.common.BloodPressureService;
import com.jalvinor.bluetooth.ble.common.BodyFatsCaleService;
import com.jalvinor.bluetooth.ble.common.ECGService;
import com.jalvinor.bluetooth.ble.common.GlucoseMeterService;
import com.jalvinor.bluetooth.ble.common.OxygenService;
import com.jalvinor.bluetooth.ble.common.TemperatureService;
import com.jalvinor.bluetooth.ble.common.UricAcidAnalyzerService;
import com.jalvinor.bluetooth.ble.common.UrineAnalyzerService;
import com.jalvinor.bluetooth.ble.common.VitalCapacityService;
import com.jalvinor.bluetooth.ble.common.WristbandService;

public class BlueToothFactory {

	/**
	 * This is written only by onServiceConnected and read by getDevice after the blocking loop
	 * ends. It holds the last service that was bound.
	 */
	private IBleTooth baseService;

	// 主要控制服务的绑定和解绑
	private ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// 绑定打开服务之后的回调方法
			BaseCommonService.MyBinder binder = (BaseCommonService.MyBinder) service;
			// Every service bound by this factory must return a BaseCommonService.MyBinder, or
			// this cast throws.
			baseService = binder.getService();
			// 抛出异常以退出blockThread中的Looper.loop
			throw new RuntimeException();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// 有异常断开时执行的方法，抛出异常以退出Looper.loop
			throw new RuntimeException();
		}
	};

	/***
	 * 方法简介： 获取外部单个测量设备接口
	 * 
	 * @param context
	 * @param deviceEnum
	 * @return 一个外部设备服务接口类，用于和外部设备数据通信
	 */
	public IBleTooth getDevice(Context context, String deviceEnum) {

		// A null deviceEnum throws NullPointerException here, because Java switches on a String by
		// calling its hashCode.
		switch (deviceEnum) {
		case BleToothHelper.BLOOD_PRESSURE_SIGN://血压计

			bindService(context, BloodPressureService.class);
			break;

		case BleToothHelper.VITAL_CAPACITY_SIGN://肺活量计

			bindService(context, VitalCapacityService.class);
			break;

		case BleToothHelper.OXYGEN_SIGN:// 血氧仪

			bindService(context, OxygenService.class);
			break;

		case BleToothHelper.GLUCOSE_METER_SIGN://血糖仪

			bindService(context, GlucoseMeterService.class);
			break;

		case BleToothHelper.BODY_FATS_CALE_SIGN://脂肪仪

			bindService(context, BodyFatsCaleService.class);
			break;

		case BleToothHelper.URINE_ANALYZER_SIGN://尿液仪

			bindService(context, UrineAnalyzerService.class);
			break;

		case BleToothHelper.URIC_ACID_ANALYZERSIGN://尿酸仪

			bindService(context, UricAcidAnalyzerService.class);
			break;

		case BleToothHelper.BLOOD_FAT_SIGN://血脂仪

			bindService(context, BloodFatService.class);
			break;
			
		case BleToothHelper.ECG_SIGN://ECG

			bindService(context, ECGService.class);
			break;

		case BleToothHelper.WRIST_BAND_SIGN://手环
			// Because the service is started before it is bound, it keeps running after
			// unbindService. This matches the "long run" naming and the stop broadcast in
			// BleToothHelper.
			startLongRunService(context, WristbandService.class);
			bindService(context, WristbandService.class);
			break;

		case BleToothHelper.TEMPERATURE_SIGN://温度计
			startLongRunService(context, TemperatureService.class);
			bindService(context, TemperatureService.class);
			break;

		// Unknown names return null right away, without binding or blocking.
		default:
			return null;
		}

		// 阻塞直到服务绑定回调
		blockThread();
		// The value returned here is whatever the connection callback stored before it threw the
		// exception that ended the loop.
		return baseService;
	}

	//开启长期服务
	private void startLongRunService(Context context,Class<? extends BaseLongRunService> service){
		Intent intent = new Intent(context, service);
		context.startService(intent);
	}
	
	/**
	 * Runs the current thread's message loop until a message handler throws. Android delivers
	 * ServiceConnection callbacks on the main thread, so the exception thrown in
	 * onServiceConnected or onServiceDisconnected leaves Looper.loop() and is caught below.
	 */
	private void blockThread() {
		try {
			Looper.getMainLooper();
			Log.i("BlueToothFactory", "阻塞前");
			Looper.loop();
			Log.i("BlueToothFactory", "阻塞后");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/***
	 * 根据context和service类绑定服务
	 * @param context
	 * @param service
	 */
	private void bindService(Context context,
			Class<? extends Service> service) {
		Intent intent = new Intent(context, service);
		context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}

	/***
	 * 方法简介： 解绑服务
	 * 
	 * @param context
	 */
	public void unbindService(Context context) {
		context.unbindService(connection);
		connection = null;
	}
}
