/*
 * Foreground service that turns thermometer broadcasts into temperature uploads. Its receiver
 * parses each reading and feeds it to TempDataCachingAlgorithm, which is created with this service
 * as listener. The algorithm answers through tempIsNormal with a batch of cached readings, or
 * through tempIsUnNormal with a single value. Both paths end in popTempData, which sends to the
 * ADD_TEMPERATURE method. The receiver registered in onCreate is unregistered in onDestroy, which
 * starts a new instance while the thermometer stays connected.
 */
package com.galrenex.lifeguardian.service;

import android.app.IntentService;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.galrenex.lifeguardian.business.measure.Algorithm.TempDataCachingAlgorithm;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.service.model.AddTemperatureMsgBean;
import com.galrenex.lifeguardian.service.model.DataCachingBean;
import com.tool.util.DateUtils;
import com.jalvinor.bluetooth.ble.BlueToothFactory;
import com.jalvinor.bluetooth.ble.IBleTooth;
import com.jalvinor.bluetooth.modle.TemperatureDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 体温数据后台处理service
 */

public class TemperatureUploadService extends IntentService implements ITempAlgorithmPostDataListener {
    private String TAG = "TemUploadService";
    private MyBroadCastReceiver myBroadCastReceiver;

    private IBleTooth temperature;

    private BlueToothFactory blueToothFactory;
    private TempDataCachingAlgorithm algorithm;

    public TemperatureUploadService() {
        super("TemUploadService");
    }

    @Override
    public void onCreate() {
        Log.e(TAG, "onCreate");

        initBroadCast();

        blueToothFactory = new BlueToothFactory();

        // Passing this makes the service the algorithm's listener for tempIsNormal and
        // tempIsUnNormal.
        algorithm = TempDataCachingAlgorithm.getInstance(this);

        super.onCreate();
    }

    private void initBroadCast() {
        //初始化蓝牙广播
        myBroadCastReceiver = new MyBroadCastReceiver();
        // One receiver is registered for three actions, but its onReceive acts only on
        // "temperature"; connect and disconnect broadcasts reach it and are ignored.
        IntentFilter filter3 = new IntentFilter("TWJCONNECTED");
        registerReceiver(myBroadCastReceiver, filter3);

        IntentFilter filter4 = new IntentFilter("TWJDISCONNECTED");
        registerReceiver(myBroadCastReceiver, filter4);
        IntentFilter filter5 = new IntentFilter("temperature");
        registerReceiver(myBroadCastReceiver, filter5);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // While the thermometer is connected, the service starts a new instance of itself.
        // Otherwise it unbinds the factory and destroys the algorithm.
        if (temperature != null && temperature.isConnect()) {
            unregisterReceiver(myBroadCastReceiver);
            Log.e(TAG, "onDestroy: " + "重新开启" + TAG);
            Intent intent = new Intent(this, TemperatureUploadService.class);
            startService(intent);
        } else {
            // The receiver was registered in onCreate, so both branches unregister it before this
            // instance goes away.
            unregisterReceiver(myBroadCastReceiver);
            Log.e(TAG, "onDestroy: " + TAG);
            if (blueToothFactory != null) {
                blueToothFactory.unbindService(this);
            }
            blueToothFactory = null;
            algorithm.destroy();
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Looks up the device under the "temperature" key, the same string the receiver uses as
        // its action and Bundle key.
        temperature = blueToothFactory.getDevice(this, "temperature");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand");

        // Foreground state is entered on every start command, using notification id 1 with ongoing
        // and no-clear flags.
        Notification notification = new Notification();
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        startForeground(1,notification);

        return START_STICKY;
    }

    //后台Service上传体温数据
    private void postTiWenDataForNormal(List<DataCachingBean> beanList) {
        List<AddTemperatureMsgBean> msgList = new ArrayList<>();
        // Each cached reading maps to one upload bean with its data and measure date. Two cached
        // readings become one request carrying a two-element list, and an empty list sends an
        // empty list.
        for (DataCachingBean l : beanList) {
            AddTemperatureMsgBean msgBean = new AddTemperatureMsgBean();
            msgBean.setTemperature(l.getData());
            msgBean.setMeasureDate(l.getMeasureDate());
            msgList.add(msgBean);
        }

        popTempData(msgList);
    }
    private void postTiwenDataForUnNormal(int state, double tempData, String area) {
        AddTemperatureMsgBean msgBean = new AddTemperatureMsgBean();
        // Abnormal readings are stamped with the current time and the double becomes a string, so
        // 37.8 is sent as "37.8".
        msgBean.setMeasureDate(DateUtils.getNowDateTime());
        msgBean.setTemperature(tempData + "");
        popTempData(msgBean);
    }

    /**
     * 发送体温数据到服务器
     */
    private <T> void popTempData(T msg) {
        // Generic so one method can send either a single bean or a list of beans to the same
        // method; success and failure are only logged.
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.ADD_TEMPERATURE,msg , new NetResultCallBack<String>() {
            @Override
            public void onSuccess(String datas, String methodName) {
                Log.w(TAG, "体温数据上传成功");
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                Log.w(TAG, "errorMes");
            }

            @Override
            public void onDataEmpty(String methodName, String literalDesc) {
            }
        }, null);
    }


    /**
     * 体温广播接受者
     */
    class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {
            if (intent.getAction().equals("temperature")) {
                Bundle mBundle = intent.getExtras();
                TemperatureDataEntity temperatureDataEntity = mBundle.getParcelable(intent.getAction());
                if (temperatureDataEntity != null && temperatureDataEntity.getTemp() != null) {
                        // The reading arrives as a string and is parsed to double. A null reading
                        // is skipped, while text that is not a number makes parseDouble throw.
                        algorithm.work(Double.parseDouble(temperatureDataEntity.getTemp()));
                }
            }
        }
    }



    @Override
    public void tempIsUnNormal(int state, double data, String area) {
        postTiwenDataForUnNormal(state, data, area);
    }

    @Override
    public void tempIsNormal(List<DataCachingBean> beanList) {
        postTiWenDataForNormal(beanList);
    }

}
