/*
 * Runs one oximeter measurement. Broadcasts with action "Oxygen" carry saturation and rate, which
 * are stored and, when both are non-zero, the rate is appended to heartRateList. While the current
 * rate has appeared fewer than heartRateLimitCount times in that list, the base class polling is
 * started and testIngRefreshView shows both values on two dials. Once it reaches that count,
 * finishTest shows the end state and hands the result to the base class for display, sharing and
 * upload. The device is then sent a command and disconnected.
 */
package com.galrenex.lifeguardian.business.measure.device.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryOximeterActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryOximeterOxygenFragment;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualEntryActivity;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualOxygenFragment;
import com.galrenex.lifeguardian.business.measure.device.model.AddOxygenMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.Turntable_CircleView;
import com.tool.util.CollectionUtils;
import com.tool.util.DateUtils;
import com.jalvinor.bluetooth.ble.IBleTooth;
import com.jalvinor.bluetooth.modle.OxygenDataEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OxygenFragment extends DeviceBaseFragment {
    private TextView saturationState;
    private TextView heartRateState;
    private Turntable_CircleView saturation_taskview, hearthRate_taskview;
    /**
     * Latest reading, shared by broadcastReceiver, testIngRefreshView and finishTest.
     */
    private int saturation, heartRate;
    private TextView tvHearthRateNum, tvSaturationNum;
    private boolean isReFrist = true;
    private Runnable runnable;

    private List<Integer> heartRateList;//存放心跳信息,当到达心率设定次数后停止本次测量

    @Override
    protected int getHeadContentViewId() {
        return R.layout.fragment_oxygen;
    }

    @Override
    protected void initViews() {
        saturationState = (TextView) headContentView.findViewById(R.id.saturation_state);
        heartRateState = (TextView) headContentView.findViewById(R.id.heartRate_state);
        saturation_taskview = (Turntable_CircleView) headContentView.findViewById(R.id.big_tasks_view);
        hearthRate_taskview = (Turntable_CircleView) headContentView.findViewById(R.id.small_tasks_view);
        tvHearthRateNum = (TextView) headContentView.findViewById(R.id.tv_oxygen_hearthRate_num);
        tvSaturationNum = (TextView) headContentView.findViewById(R.id.tv_oxygen_saturation_num);
        initTaskView();
    }

    private void initTaskView() {
        saturation_taskview.setType(Turntable_CircleView.TasksEnum.XUEYANG_BIG);
        hearthRate_taskview.setType(Turntable_CircleView.TasksEnum.XUEYANG_SMALL);
    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.device_oxygen);
    }

    @Override
    protected List<IntentFilter> getBroadCastIntent() {
        List<IntentFilter> intents = new ArrayList<>();
        intents.add(new IntentFilter("Oxygen"));
        return intents;
    }

    @Override
    protected void broadCastReceiver(Intent intent) {

        // A reset action clears the collected rates so that counting starts again from zero. Only
        // a non-empty list is cleared.
        if (intent.getAction().equals("OxygendisConnect") &&
                CollectionUtils.collectionState(heartRateList) == CollectionUtils.COLLECTION_UNEMPTY) {
            heartRateList.clear();//连接重置时清空集合
        }

        if (intent.getAction().equals("Oxygen")) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                OxygenDataEntity xueYangYiDataEntity = bundle.getParcelable(intent.getAction());
                if (xueYangYiDataEntity != null) {
                    saturation = xueYangYiDataEntity.getOxygen();//获取氧气饱和度
                    heartRate = xueYangYiDataEntity.getRate();//获取心率

                    // Readings with a zero saturation or zero rate are skipped entirely: they are
                    // neither counted nor shown.
                    if (heartRate != 0 && saturation != 0) {

                        if (heartRateList == null)
                            heartRateList = new ArrayList<>();
                        heartRateList.add(heartRate);

                        // frequency counts every earlier occurrence of the current rate, not a
                        // consecutive run. For example, if 72 has already arrived 149 times mixed
                        // with other values, the next 72 ends the test. The size check always
                        // passes after the add.
                        if (heartRateList.size() > 0 &&
                                Collections.frequency(heartRateList, heartRate) == heartRateLimitCount) {
                            finishTest();
                            // Once the fragment is detached getActivity returns null. In that case
                            // the result is still saved, but the device is left connected.
                            if (getActivity() != null) {
                                IBleTooth bleTooth = ((DeviceActivity) getActivity()).getBleTooth();
                                closeDeviceScreen(bleTooth);
                                bleTooth.disConnect();
                            }
                        } else if (heartRateList.size() > 0 &&
                                Collections.frequency(heartRateList, heartRate) < heartRateLimitCount) {
                            super.testIng();
                        }
                    }
                }
            }
        }
    }

    /**
     * Compared with equality above, so the test ends on exactly the 150th occurrence of a rate.
     */
    private final int heartRateLimitCount = 150;//规定心跳稳定次数，达到之后自动停止测量

    /**
     * 停止 测量 向设备发送指令
     */
    private void closeDeviceScreen(IBleTooth bleTooth) {
        // The command string is written to the device, then this thread sleeps 100 ms, so the
        // caller's disConnect runs at least that long after the write.
        String off = ("0b");
        bleTooth.writeStringToGatt(off);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getDeviceKey() {
        return "Oxygen";
    }

    /**
     * 轮询时展示的方法
     */
    @Override
    protected void testIngRefreshView() {
        // Shows the last stored values on each poll rather than on each broadcast.
        saturation_taskview.setProgress(saturation);
        hearthRate_taskview.setProgress(heartRate);

        tvSaturationNum.setText(saturation + "");
        tvHearthRateNum.setText(heartRate + "");

        heartRateState.setText(R.string.testIng);
        saturationState.setText(getResources().getString(R.string.testIng));
    }

    @Override
    protected String getInstructionForUse() {
        return "http://www.vendor-app.example/app/appweb/operate-oxygen";
    }

    private void finishTest() {
        heartRateState.setText(R.string.testEnd);
        saturationState.setText(getResources().getString(R.string.testEnd));
        // The three lists are parallel: position 0 holds heart rate and position 1 holds
        // saturation, each with its unit and its value.
        List<HearthParamEnum> paramEnaList = new ArrayList<>();
        paramEnaList.add(HearthParamEnum.heartRate);
        paramEnaList.add(HearthParamEnum.saturation);
        List<String> unitList = new ArrayList<String>();
        unitList.add(getResources().getString(R.string.bpm_unit));
        unitList.add(getResources().getString(R.string.oxygen_saturation_unit));
        List<String> resultList = new ArrayList<>();
        resultList.add(heartRate + "");
        resultList.add(saturation + "");
        super.setResultData(paramEnaList, unitList, resultList, null);
        super.getShareData(paramEnaList, unitList, resultList);
        // The same two values go to the server, with the current date and time as the measure
        // date.
        AddOxygenMsgBean msgBean = new AddOxygenMsgBean();
        msgBean.setMeasureDate(DateUtils.getNowDateTime());
        msgBean.setHeartRate(heartRate + "");
        msgBean.setSaturation(saturation + "");
        super.addDataToService(NetRequestMethodNameEnum.ADD_OXYGEN, msgBean);

    }

    @Override
    protected String getDeviceName() {
        return getResources().getString(R.string.device_oxygen);
    }

    @Override
    protected void toManualEntryFragment() {
        goActivity(ManualOxygenFragment.class.getName(), ManualEntryActivity.class, null);
    }

    @Override
    protected void toHistoryRecordFragment() {
        goActivity(HistoryOximeterOxygenFragment.class.getName(), HistoryOximeterActivity.class, null);
    }

}
