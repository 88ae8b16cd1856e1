/*
 * Hosts the wristband screens. At creation it opens a Bluetooth device handle and registers a
 * broadcast receiver, and it keeps the latest wristband readings in int fields. It moves among
 * heart-rate, sleep and step fragments through left and right calls. The receiver overwrites the
 * reading fields, and the share button in the title bar turns them into display beans passed to
 * another activity. setTitleBar builds the title bar lazily and must run before showTitleBar,
 * showTitleBarColor, onKeyDown or the menu are used, because those dereference it. The back key
 * can finish the activity only while the title bar is visible.
 */
package com.galrenex.lifeguardian.business.measure.device.view;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryWristBandActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryWristBandStepFragment;
import com.galrenex.lifeguardian.business.measure.device.model.DeviceShareDataBean;
import com.galrenex.lifeguardian.business.measure.device.shouhuansetting.view.WristbandSettingActivity;
import com.galrenex.lifeguardian.business.measure.device.shouhuansetting.view.WristbandSettingMainFragment;
import com.galrenex.lifeguardian.business.measure.view.MeasureActivity;
import com.galrenex.lifeguardian.business.measure.view.ShareScoreFragment;
import com.galrenex.lifeguardian.customview.CustomTitleBar;
import com.galrenex.lifeguardian.customview.popwindow.PopupWindow_menu;
import com.galrenex.lifeguardian.customview.popwindow.model.PopwindowMenuBean;
import com.galrenex.lifeguardian.util.MyToast;
import com.tool.util.DataUtils;
import com.tool.util.DateUtils;
import com.jalvinor.bluetooth.ble.BlueToothFactory;
import com.jalvinor.bluetooth.ble.IBleTooth;
import com.jalvinor.bluetooth.ble.common.IWristBandTooth;
import com.jalvinor.bluetooth.modle.WristbandDataEntity;
import com.jalvinor.bluetooth.ble.analysis.Wristband;

import java.util.ArrayList;
import java.util.List;

/**
 * currentFragment tracks which of the three pages is shown; heart rate is the first page, and the
 * sleep and step pages are created on first use.
 */
public class WristbandActivity extends BaseActivity {
    private HeartRateFragment heartRateFragment;
    private StepFragment stepFragment;
    private SleepFragment sleepFragment;
    /**
     * Set by createFragment and switchFragment; menu items 2 and 3 cast it to DeviceBaseFragment.
     */
    private Fragment currentFragment;
    private PopupWindow_menu menu;
    private CustomTitleBar titleBar;
    /**
     * Value returned by isKeyDownFinish; onKeyDown sets it from title bar visibility, and
     * startFragment clears it when a non-wristband fragment opens.
     */
    private boolean isFinish;
    private IBleTooth bleTooth;
    private BlueToothFactory blueToothFactory;
    private MyBroadCastReceiver receiver;
    /**
     * Icons in menu order; setMenu pairs each with the string at the same index in
     * deviceWristbandMenuItem, so that array needs at least four entries.
     */
    private int[] img = {
            R.drawable.history_record,

            R.drawable.alart,
            R.drawable.instructions_use,
            R.drawable.unbind};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        blueToothFactory = new BlueToothFactory();
        // The handle is looked up by the same key string that the receiver filters on.
        bleTooth = blueToothFactory.getDevice(this, "Wristband");
        IntentFilter filter = new IntentFilter("Wristband");
        receiver = new MyBroadCastReceiver();
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        registerReceiver(receiver, filter);
        startService(new Intent(this, com.galrenex.lifeguardian.service.ShAlarmPostService.class));
        super.onCreate(savedInstanceState);
    }

    /**
     * Copies readings from broadcasts on the wristband action into the fields that getShareList
     * reads; it refreshes no view.
     */
    private class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("Wristband")) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // The entity is stored under a key equal to the action name.
                    WristbandDataEntity shouHuanDataEntity = bundle.getParcelable(intent.getAction());
                    if (shouHuanDataEntity != null) {
                        // Only sleep and real-time packets update the values; packets with other
                        // signs are ignored.
                        if (Wristband.DATA_SLEEP.equals(shouHuanDataEntity.getSign()) || Wristband.DATA_REAL_TIME.equals(shouHuanDataEntity.getSign())) {

                            stepData = shouHuanDataEntity.getRealTimeStep();
                            calorieData = shouHuanDataEntity.getRealTimeCalorie();
                            mileageData = shouHuanDataEntity.getRealTimeMileage();
                            // A zero sleep time keeps the previous sleep value, so a packet
                            // without sleep data does not wipe it; the other readings are
                            // overwritten even when zero.
                            if (shouHuanDataEntity.getSleepTime() != 0) {
                                sleepData = shouHuanDataEntity.getSleepTime();
                            }
                            hearthRateData = shouHuanDataEntity.getRealTimeRate();

                        }
                    }
                }
            }

        }

    }

    /**
     * Opening any fragment other than the three wristband pages hides the title bar and makes
     * isKeyDownFinish report false while that fragment is shown.
     */
    @Override
    public void startFragment(Fragment fragmentFrom, Fragment fragmentTo, @Nullable Bundle argument) {
        if (!HeartRateFragment.class.isInstance(fragmentTo) && !StepFragment.class.isInstance(fragmentTo) && !SleepFragment.class.isInstance(fragmentTo)) {
            titleBar.setVisibility(View.GONE);
            isFinish = false;
        }
        super.startFragment(fragmentFrom, fragmentTo, argument);

    }

    /**
     * Builds the title bar only once, because later calls see titleBar as non-null; the menu
     * exists only after this first call.
     */
    public void setTitleBar() {
        if (titleBar == null) {
            titleBar = getTitleBar();
            titleBar.setTitle("手环");
            titleBar.showReturnBack(WristbandActivity.this, true);
            titleBar.setReturnBackStyle(R.drawable.arrows_write_left);
            titleBar.setTitleColor(R.color.white);
            titleBar.showMenuIcon();
            titleBar.setImgRight2(R.drawable.measure_share_white);
            titleBar.findViewById(R.id.titleBar_img_right2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The cast holds because getShareList returns the ArrayList field.
                    bundle.putParcelableArrayList("deviceData", (ArrayList<? extends Parcelable>) getShareList());
                    bundle.putString("deviceName","手环");
                    goActivity(ShareScoreFragment.class.getName(), MeasureActivity.class, bundle);
                }
            });

            setMenu();

        }
    }

    /**
     * Latest wristband readings, written by the receiver and zero until the first matching
     * broadcast; shareDataList is reused across share clicks.
     */
    private ArrayList<DeviceShareDataBean> shareDataList;
    private int stepData = 0;
    private int sleepData = 0;
    private int hearthRateData = 0;
    private int calorieData = 0;
    private int mileageData = 0;

    /**
     * Rebuilds five entries in the order step, sleep, calorie, mileage and heart rate from the
     * current fields, clearing the reused list first so that repeated shares do not append
     * duplicates.
     */
    private List<DeviceShareDataBean> getShareList() {
        if (shareDataList == null)
            shareDataList = new ArrayList<>();
        if (shareDataList.size() > 0)
            shareDataList.clear();
        DeviceShareDataBean bean = new DeviceShareDataBean();
        bean.setParamName("步数");
        bean.setResult(stepData + "");
        bean.setParamUnit("步");
        bean.setState(getResources().getString(R.string.dataNothing));
        shareDataList.add(bean);


        DeviceShareDataBean bean2 = new DeviceShareDataBean();
        bean2.setParamName("睡眠时长");
        // The sleep value is split into hours at index 0 and minutes at index 1, so parts 7 and 30
        // produce the text 7 hours 30 minutes.
        int [] sleeps = DateUtils.getHoursAndMinute(sleepData);
        bean2.setResult(sleeps[0]+"小时"+sleeps[1]+"分钟");
        bean2.setParamUnit(" ");
        bean2.setState(getResources().getString(R.string.dataNothing));
        shareDataList.add(bean2);


        DeviceShareDataBean bean4 = new DeviceShareDataBean();
        bean4.setParamName("卡路里");
        bean4.setResult(calorieData + "");
        bean4.setParamUnit("千卡");
        bean4.setState(getResources().getString(R.string.dataNothing));
        shareDataList.add(bean4);


        DeviceShareDataBean bean5 = new DeviceShareDataBean();
        bean5.setParamName("里程");
        bean5.setResult(mileageData + "");
        bean5.setParamUnit("公里");
        bean5.setState(getResources().getString(R.string.dataNothing));
        shareDataList.add(bean5);


        DeviceShareDataBean bean3 = new DeviceShareDataBean();
        bean3.setParamName("心率");

        bean3.setResult(hearthRateData + "");
        bean3.setParamUnit(getResources().getString(R.string.bpm_unit));
        // Heart rate is the only entry whose state is computed from its value; the others use the
        // fixed no-data string.
        bean3.setState(new DeviceDataHelper(HearthParamEnum.heartRate.name()).checkDataState(hearthRateData));
        shareDataList.add(bean3);


        return shareDataList;
    }

    /**
     * Applies the colour only when the bar was hidden; if the bar is already visible, res is
     * ignored.
     */
    public void showTitleBar(int res) {
        if (!titleBar.isShown()) {
            titleBar.setVisibility(View.VISIBLE);
            showTitleBarColor(res);
        }

    }

    public void showTitleBarColor(int res) {
        titleBar.setBgColor(res);
    }

    /**
     * Builds one entry per icon; positions 0 to 3 open history, settings, usage instructions and
     * the bind dialog.
     */
    private void setMenu() {
        List<PopwindowMenuBean> list = new ArrayList<>();
        String[] itemString = getResources().getStringArray(R.array.deviceWristbandMenuItem);
        int index = 0;
        for (int res : img) {
            list.add(new PopwindowMenuBean(res, itemString[index++]));
        }
        menu = new PopupWindow_menu(this, R.layout.fragment_base_device);
        menu.setData(list);
        menu.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismissed first so the popup does not stay open over the next screen or dialog.
                menu.dismiss();
                switch (position) {
                    case 0://记录
                        goActivity(HistoryWristBandStepFragment.class.getName(), HistoryWristBandActivity.class, null);
                        break;
                    case 1: //手环设置
                        // Settings need a live connection; without one, a toast is shown and
                        // nothing opens.
                        if (!bleTooth.isConnect()){
                            MyToast.showToast("手环未连接");
                            return;
                        }
                        goActivity(WristbandSettingMainFragment.class.getName(), WristbandSettingActivity.class, null);
                        break;
                    case 2:

                        ((DeviceBaseFragment) currentFragment).toInstructionForUser();
                        break;
                    case 3: //解绑设备
                        ((DeviceBaseFragment) currentFragment).showBindDialog();
                        break;
                }
            }
        });

    }


    /**
     * The heart-rate page becomes the first currentFragment, which the left and right methods
     * compare against.
     */
    @Override
    protected Fragment createFragment(Bundle args) {
        heartRateFragment = new HeartRateFragment();
        currentFragment = heartRateFragment;
        return currentFragment;
    }

    /**
     * Pages run heart rate, sleep and step from left to right. From step this goes to sleep, from
     * sleep to heart rate, and from heart rate it does nothing.
     */
    public void toLeftFragment() {

        if (currentFragment instanceof SleepFragment) {
            switchFragment(heartRateFragment);
        } else if (currentFragment instanceof StepFragment) {
            switchFragment(getSleepFragment());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Captured on every key press: a visible title bar means a wristband page is showing, so
        // back may finish the activity.
        isFinish = titleBar.isShown();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isKeyDownFinish() {

        return isFinish;
    }

    /**
     * From heart rate this goes to sleep and from sleep to step; from step, the last page, it does
     * nothing.
     */
    public void toRightFragment() {
        if (currentFragment instanceof HeartRateFragment) {
            switchFragment(getSleepFragment());
        } else if (currentFragment instanceof SleepFragment) {
            switchFragment(getStepFragment());
        }
    }

    /**
     * Created lazily and kept, so switching back reuses the same instance and its state.
     */
    private SleepFragment getSleepFragment() {
        if (sleepFragment == null)
            sleepFragment = new SleepFragment();
        return sleepFragment;
    }

    private StepFragment getStepFragment() {
        if (stepFragment == null)
            stepFragment = new StepFragment();
        return stepFragment;
    }

    /**
     * Calls the base startFragment directly, bypassing this class's override, so title bar
     * visibility and isFinish are left unchanged. It then colours the bar for the target page.
     * currentFragment is updated last because its old value is the from-fragment.
     */
    private void switchFragment(Fragment toFragment) {
        super.startFragment(currentFragment, toFragment, null);
        if (toFragment instanceof SleepFragment) {
            showTitleBarColor(R.color.wristband_sleep_color);
        }
        if (toFragment instanceof StepFragment) {
            showTitleBarColor(R.color.main_color);
        }
        if (toFragment instanceof HeartRateFragment) {
            showTitleBarColor(R.color.wristband_heartRate_color);
        }
        currentFragment = toFragment;
    }

    public IWristBandTooth getBleTooth() {
        // The cast requires the factory to have returned a wristband implementation for the key
        // used in onCreate.
        return (IWristBandTooth) bleTooth;
    }

    @Override
    protected void onDestroy() {
        if (blueToothFactory != null) {
            blueToothFactory.unbindService(this);
        }
        blueToothFactory = null;
        // The service is stopped only when DataUtils.checkStrNotNull rejects the device address.
        if (!DataUtils.checkStrNotNull(bleTooth.getAddress()))
            bleTooth.stopService();
        bleTooth = null;
        // Pairs with the registration in onCreate.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Bound to the title bar menu view through WristbandActivity_ViewBinding; it does nothing
     * until setTitleBar has built the menu.
     */
    @OnClick(R.id.titleBar_menu)
    public void onMenuClick() {
        if (menu != null)
            menu.showMenu();
    }

}
