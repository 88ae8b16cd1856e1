/*
 * Shows a vital capacity test from a Bluetooth device and derives flow figures from the volume
 * readings. Readings arrive as "VitalCapacity" broadcasts: sign "20" carries a running volume, and
 * sign "23" carries three final values. broadcastReceiver stores the volume and flags which kind
 * it was. setView then shows the volume and either tracks flow through setPEF or shows the average
 * flow from getAF. The flow fields persist across readings and are cleared by dataReset at the
 * first setView after a final result.
 */
package com.galrenex.lifeguardian.business.measure.device.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryLunginstrumentActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryLunginstrumentFragment;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualEntryActivity;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualLunginstrumentFragment;
import com.galrenex.lifeguardian.business.measure.device.model.AddLunginstrumentMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.VitalCapacityPointerView;
import com.galrenex.lifeguardian.util.LogUtil;
import com.tool.util.DateUtils;
import com.jalvinor.bluetooth.modle.VitalCapacityDataEntity;

import java.util.ArrayList;
import java.util.List;

public class VitalCapacityFragment extends DeviceBaseFragment {

    private int vitalcapacity_num = 0;
    private TextView tv_vitalNum, tv_vitalPEF, tv_vitalAF;
    private VitalCapacityPointerView pointer;
    /**
     * Holds the volume at the last setPEF step, which is the baseline for the next flow
     * difference; 0 means there is no baseline yet.
     */
    private int mPreviousData;
    /**
     * Holds the highest flow seen since the last reset. It is shown as PEF and uploaded.
     */
    private float mPreviousPEF;
    /**
     * Holds the average of mAFList, computed in getAF. It keeps its last value when the list is
     * empty.
     */
    private float mAF;
    private int mDifferentData;
    /**
     * Collects flow samples above 25 during the running phase. getAF averages them.
     */
    private List<Float> mAFList = new ArrayList<>();
    /**
     * Set once a final result has been shown, so the next setView starts from cleared flow data.
     */
    private boolean isOver;
    /**
     * True for running readings (sign "20") and false for the final one (sign "23"). It selects
     * the branch taken in setView.
     */
    private boolean isNormal;

    @Override
    protected int getHeadContentViewId() {
        return R.layout.fragment_vitalcapacity;
    }

    @Override
    protected void initViews() {
        tv_vitalNum = (TextView) headContentView.findViewById(R.id.tv_vitalcapacity_num);
        tv_vitalPEF = (TextView) headContentView.findViewById(R.id.tv_vitalcapacity_PEF);
        tv_vitalAF = (TextView) headContentView.findViewById(R.id.tv_vitalcapacity_AF);
        pointer = (VitalCapacityPointerView) headContentView.findViewById(R.id.vital_pointer);
        super.setBackgroundColor(R.color.vitalcapacity_main_color);

    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.device_vitalcapacity);
    }

    @Override
    protected List<IntentFilter> getBroadCastIntent() {
        List<IntentFilter> list = new ArrayList<>();
        list.add(new IntentFilter("VitalCapacity"));
        return list;
    }

    @Override
    protected void broadCastReceiver(Intent intent) {
        if (intent.getAction().equals("VitalCapacity")) {
            Bundle mBundle = intent.getExtras();
            if (mBundle != null) {
                VitalCapacityDataEntity vitalCapacityDataEntity = mBundle.getParcelable(intent.getAction());
                if (vitalCapacityDataEntity != null) {
                    // Sign "20" is a running reading, so only the single volume value is stored.
                    if ("20".equals(vitalCapacityDataEntity.getSign())) {
                        vitalcapacity_num = vitalCapacityDataEntity.getFeihuoliang();
                        isNormal = true;
                        super.testIng();
                    } else if ("23".equals(vitalCapacityDataEntity.getSign())) {
                        isNormal = false;
                        // The final value is the largest of the three; for example, 2100, 2500 and
                        // 2300 give 2500, and ties keep the earlier value. Any sign other than
                        // "20" or "23" is ignored.
                        vitalcapacity_num = vitalCapacityDataEntity.getFeihuoliang_first() >= vitalCapacityDataEntity.getFeihuoliang_second()
                                ? vitalCapacityDataEntity.getFeihuoliang_first() : vitalCapacityDataEntity.getFeihuoliang_second();
                        vitalcapacity_num = vitalcapacity_num >= vitalCapacityDataEntity.getFeihuoliang_third()
                                ? vitalcapacity_num : vitalCapacityDataEntity.getFeihuoliang_third();
                        testEnd();
                    }
                }
            }

        }
    }

    @Override
    protected boolean isAttachToRoot() {
        return true;
    }

    @Override
    protected void testIngRefreshView() {
        setView();
    }

    @Override
    protected String getInstructionForUse() {
        return "http://www.healthvendor.example/app/appweb/operate-lunginstrument";
    }

    /**
     * Clears the flow data first when the previous call showed a final result, so a new test does
     * not mix in old samples. The pointer angle is the volume divided by 16 in integer arithmetic,
     * so 2500 ml gives 156.
     */
    private void setView() {
        if (isOver) {
            dataReset();
        }
        tv_vitalNum.setText(vitalcapacity_num + "");
        pointer.setAngle(vitalcapacity_num / 16);
        if (isNormal) {
            setPEF();
            isOver = false;
        } else {
            tv_vitalAF.setText(getAF());
            isOver = true;
        }
    }

    private void dataReset() {
        mPreviousData = 0;
        mDifferentData = 0;
        mPreviousPEF = 0;
        mAFList = new ArrayList<>();
        mAF = 0.0f;
    }

    /**
     * Averages the collected flows; for example, 30 and 42 give 36.0. With no samples, it formats
     * the existing mAF, which is 0.0 after a reset.
     */
    private String getAF() {
        if (mAFList.size() > 0) {
            float sum = 0;
            for (float af : mAFList) {
                sum += af;
            }
            mAF = sum / mAFList.size();
        }
        return String.format("%.1f", mAF) + getResources().getString(R.string.vitalcapacity_PEF);
    }

    /**
     * Derives flow from the volume increase between readings as increase / 50 * 60, so going from
     * 1000 to 1050 gives 60.0. A first reading or a drop in volume only resets the baseline, which
     * gives an increase of 0 and no update. The sample filter needs an increase of at least 21,
     * since 20 gives 24.0, but the peak takes every nonzero flow.
     */
    private void setPEF() {
        if (mPreviousData == 0 || mPreviousData > vitalcapacity_num) {
            mPreviousData = vitalcapacity_num;
        }
        mDifferentData = vitalcapacity_num - mPreviousData;
        if (mDifferentData != 0) {
            float PEF = mDifferentData * 1.0f / 50 * 60;
            //流速不大于25时不作为呼吸
            if (PEF > 25) {
                mAFList.add(PEF);
                tv_vitalAF.setText(String.format("%.1f", PEF) + getResources().getString(R.string.vitalcapacity_PEF));
            }
            LogUtil.e("VitalCapacity", "mPreviousData: " + mPreviousData + " currentData:" + vitalcapacity_num);

            // The increase is positive here, so PEF is above 0. The first branch seeds the peak,
            // and later calls keep the maximum.
            if (mPreviousPEF == 0 && PEF != 0) {
                mPreviousPEF = PEF;
            } else if (mPreviousPEF < PEF) {
                mPreviousPEF = PEF;
            }
            tv_vitalPEF.setText(String.format("%.1f", mPreviousPEF) + getResources().getString(R.string.vitalcapacity_PEF));

            // The baseline advances only when the volume has changed.
            mPreviousData = vitalcapacity_num;
        }
    }

    /**
     * Handles the final reading. runOnUiThread runs setView at once when already on the main
     * thread and posts it otherwise.
     */
    private void testEnd() {
        super.finishTestDisConnect(getResources().getString(R.string.testEnd));
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setView();
            }
        });
        List<HearthParamEnum> paramEna = new ArrayList<HearthParamEnum>();
        paramEna.add(HearthParamEnum.vitalCapacity);
        List<String> unit = new ArrayList<String>();
        unit.add(getResources().getString(R.string.ml_unit));
        List<String> results = new ArrayList<String>();
        results.add(vitalcapacity_num + "");
        // These are one-row parallel lists: the parameter, the ml unit and the best volume.
        super.setResultData(paramEna, unit, results, null);
        // The share text appends a score from DeviceDataHelper followed by "分(总5分)" (points, out
        // of 5).
        super.getShareData(HearthParamEnum.vitalCapacity, getResources().getString(R.string.ml_unit),
                vitalcapacity_num + "", new DeviceDataHelper(HearthParamEnum.vitalCapacity.name()).getVitalCapacityNum(vitalcapacity_num) + "分(总5分)");
        AddLunginstrumentMsgBean msgBean = new AddLunginstrumentMsgBean();
        msgBean.setMeasureDate(DateUtils.getNowDateTime());
        msgBean.setVitalCapacity(vitalcapacity_num + "");
        msgBean.setPef(String.valueOf(mPreviousPEF));
        msgBean.setAf(String.valueOf(mAF));
        super.addDataToService(NetRequestMethodNameEnum.ADD_LUNGINSTRUMENT, msgBean);

    }

    /**
     * Reconnects to the device after a disconnect, unless isReTest is set.
     */
    @Override
    protected void deviceDisConnected() {
        if (!isReTest){
            toConnect();
        }
    }

    @Override
    protected String getDeviceName() {
        return getResources().getString(R.string.device_vitalcapacity);
    }

    @Override
    protected void toHistoryRecordFragment() {
        goActivity(HistoryLunginstrumentFragment.class.getName(), HistoryLunginstrumentActivity.class, null);
    }

    @Override
    protected void toManualEntryFragment() {
        goActivity(ManualLunginstrumentFragment.class.getName(), ManualEntryActivity.class, null);
    }

    @Override
    protected String getDeviceKey() {
        return "VitalCapacity";
    }
}
