/*
 * Started service that performs app setup: IM client, gallery picker, QR display options, map SDK,
 * social sharing and the city database. Everything runs synchronously inside onStartCommand, so
 * each start repeats the whole sequence. instance must be assigned first because initIM and the
 * later steps read the application object through it.
 */
package com.galrenex.lifeguardian.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.baidu.mapapi.SDKInitializer;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.cityselection.db.DBManager;
import com.galrenex.lifeguardian.im.ImHelper;
import com.tool.util.gallerfinal.GalleryFinalInit;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

/**
 * 用于应用启动时初始化组件
 */

public class InitService extends Service {
    private String TAG = this.getClass().getSimpleName();
    private MyApplication instance;
    private DBManager dbManager ;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        instance = MyApplication.getInstance();
        initIM();
        //初始化相册组件
        GalleryFinalInit.getInstance(instance).init();
        ZXingLibrary.initDisplayOpinion(instance);
        SDKInitializer.initialize(getApplicationContext());

        UMShareAPI.get(instance);
        initUmConfig();
        initCityDatabase();
        // Returns the default start mode of a plain Service.
        return super.onStartCommand(intent, flags, startId);
    }

    private void initIM() {
        int pid = android.os.Process.myPid();
        String processAppName = MyApplication.getInstance().getAppName(pid);

        // 只在以包名为进程名的主进程中初始化环信SDK

        if (processAppName == null || !processAppName.equalsIgnoreCase(instance.getPackageName())) {

            return;

        }
        // Reached only in the process whose name equals the package name; a null process name,
        // like any other process, skips the IM setup.
        ImHelper.getInstance();
    }
    private void initUmConfig() {
        // Registers each social platform's share id and secret, read from string resources, with
        // the sharing library.
        PlatformConfig.setWeixin(getResources().getString(R.string.wechat_share_id), getResources().getString(R.string.wechat_share_secret));
        PlatformConfig.setQQZone(getResources().getString(R.string.qq_zonere_share_id), getResources().getString(R.string.qq_zoner_share_secret));
        PlatformConfig.setSinaWeibo(getResources().getString(R.string.weibo_share_id), getResources().getString(R.string.weibo_share_secret), "http://sns.whalecloud.com");
    }
    /**
     * 初始化城市数据库
     */
    private void initCityDatabase() {
        // A new DBManager is created on every start and replaces the field's previous one.
        dbManager = new DBManager(instance.getApplicationContext());
        dbManager.initDatabase();
    }

}
