/*
 * Follows a blood-pressure monitor through one measurement. Broadcasts with action "XYJ" carry a
 * parcelable reading: in-progress packets move the cuff-pressure dial, and a packet with sign "02"
 * either ends the test or reports a failed one. broadCastReceiver writes the four int fields.
 * testIngRefreshView reads pressureNum for the dial and the text, and testEnd reads the systolic,
 * diastolic and rate values to build the result, share and upload data. isReFrist makes the first
 * packet this instance receives show 0 instead of its pressure.
 */
package com.galrenex.lifeguardian.business.measure.device.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryBloodPressureMeterActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryBloodPressureMeterSystolicFragment;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualBloodPressureFragment;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualEntryActivity;
import com.galrenex.lifeguardian.business.measure.device.model.AddBloodPressureMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.Turntable_CircleView;
import com.tool.util.DateUtils;
import com.jalvinor.bluetooth.modle.BloodPressureDataEntity;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureFragment extends DeviceBaseFragment {


    private Turntable_CircleView tasksView;
    private TextView tvXueyaNum;
    private int pressureNum;
    private int diastolicNum;
    private int systolicNum;
    private int heartRateNum;
    /**
     * True only until the first reading arrives and never set back, so only the first packet this
     * instance receives is forced to 0.
     */
    private boolean isReFrist = true;


    @Override
    protected int getHeadContentViewId() {
        return R.layout.fragment_blood_pressure;
    }

    @Override
    protected void initViews() {
        tasksView = (Turntable_CircleView) headContentView.findViewById(R.id.tasks_view);
        tvXueyaNum = (TextView) headContentView.findViewById(R.id.tv_xueya_num);
        initTaskView();
    }

    private void initTaskView() {
        // 全局设置
        tasksView.setType(Turntable_CircleView.TasksEnum.XUEYA);
    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.device_bloodPresure);
    }

    @Override
    protected List<IntentFilter> getBroadCastIntent() {
        List<IntentFilter> intents = new ArrayList<>();
        // The action "XYJ" must equal getDeviceKey's value and the bundle key used to read the
        // entity.
        IntentFilter filter = new IntentFilter("XYJ");
        intents.add(filter);
        return intents;
    }


    @Override
    protected void broadCastReceiver(Intent intent) {
        if (intent.getAction().equals("XYJ")) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                BloodPressureDataEntity xueYaJiDataEntity = bundle.getParcelable(intent.getAction());
                if (xueYaJiDataEntity != null) {
                    Log.e(TAG, "XUEYA");
                    super.testIng();
                    // The first packet shows 0; from the second on, the dial follows the reported
                    // pressure. For example, a second packet with pressure 120 sets pressureNum to
                    // 120.
                    if (isReFrist) {
                        pressureNum = 0;
                        isReFrist = false;
                    } else {
                        pressureNum = xueYaJiDataEntity.getPressure();
                    }
                    // 测量完成且得到有效结果
                    if ("02".equals(xueYaJiDataEntity.getSign()) && xueYaJiDataEntity.getDiastolic() != 0 && xueYaJiDataEntity.getSystolic() != 0) {
                        diastolicNum = xueYaJiDataEntity.getDiastolic();
                        systolicNum = xueYaJiDataEntity.getSystolic();
                        heartRateNum = xueYaJiDataEntity.getRate();
                        testEnd();
                    } else if ("02".equals(xueYaJiDataEntity.getSign()) && xueYaJiDataEntity.getDiastolic() == 0) {
                        super.showMsg("操作异常，测量失败 ,请重新测量");
                        Log.e(TAG, "XueYa.操作异常");
                    } else {
                        super.testIng();
                        Log.e(TAG, "收到的数据是 yali： " + pressureNum);
                    }

                }
            }
        }
    }

    @Override
    protected String getDeviceKey() {
        return "XYJ";
    }

    @Override
    protected void testIngRefreshView() {
        // Shows the latest cuff pressure as text and as dial progress; pressureNum is 0 for the
        // first packet.
        tvXueyaNum.setText(pressureNum + "");
        Log.i(TAG, "血压:" + pressureNum);
        tasksView.setProgress(pressureNum);
    }


    protected void testEnd() {
        super.finishTestDisConnect(getResources().getString(R.string.testEnd));
        // Once the test ends, the large number switches from cuff pressure to the diastolic value.
        tvXueyaNum.setText(diastolicNum + "");

        // 测量结束要回调,设置圆盘数字
        List<HearthParamEnum> paramEnaList = new ArrayList<HearthParamEnum>();
        // Parameter, unit and result lists are matched by index: systolic, diastolic and heart
        // rate, with two pressure units and then the beats-per-minute unit.
        paramEnaList.add(HearthParamEnum.systolic); // 收缩压（高压）
        paramEnaList.add(HearthParamEnum.diastolic);  // 舒张压(低压)
        paramEnaList.add(HearthParamEnum.heartRate); // 脉率 （心率）

        List<String> unitList = new ArrayList<>();
        unitList.add(getResources().getString(R.string.blood_company));
        unitList.add(getResources().getString(R.string.blood_company));
        unitList.add(getResources().getString(R.string.bpm_unit));
        List<String> resultList = new ArrayList<String>();
        resultList.add(systolicNum + "");
        resultList.add(diastolicNum + "");
        resultList.add(heartRateNum + "");

        super.setResultData(paramEnaList, unitList, resultList, null);

        // 分享将低压添加进入
        paramEnaList.add(HearthParamEnum.diastolic);
        unitList.add(getResources().getString(R.string.blood_company));
        resultList.add(diastolicNum + "");
        super.getShareData(paramEnaList, unitList, resultList); //页面分享，然后发送数据到本地和服务器

        // The upload bean carries the three values as strings plus the current time, and is sent
        // through the ADD_BLOOD_PRESSURE request.
        AddBloodPressureMsgBean msgBean = new AddBloodPressureMsgBean();
        msgBean.setDiastolic(diastolicNum + "");
        msgBean.setHeartRate(heartRateNum + "");
        msgBean.setSystolic(systolicNum + "");
        msgBean.setMeasureDate(DateUtils.getNowDateTime());
        super.addDataToService(NetRequestMethodNameEnum.ADD_BLOOD_PRESSURE, msgBean);
    }

    /*设备名称*/
    @Override
    protected String getDeviceName() {
        return getResources().getString(R.string.device_bloodPresure);
    }

    @Override
    protected String getInstructionForUse() {
        return "http://www.vendor.example/app/appweb/operate-bloodpressure";
    }

    /*设备历史数据页面(查询)*/
    @Override
    protected void toHistoryRecordFragment() {
        goActivity(HistoryBloodPressureMeterSystolicFragment.class.getName(),
                HistoryBloodPressureMeterActivity.class, null);
    }

    /*手动输入页面*/
    @Override
    protected void toManualEntryFragment() {
        goActivity(ManualBloodPressureFragment.class.getName(),
                ManualEntryActivity.class, null);
    }


}
