/*
 * Runs a blood-sugar measurement on a DeviceBaseFragment screen. On start, a wheel dialog asks for
 * the meal slot; confirming shows the slot, sets the device key and connects, while cancelling
 * goes back. A "GlucoseMeter" broadcast carries the reading, which is stored in bloodSugar. The
 * reading is then shown, judged against the before- or after-meal range, shared, and uploaded with
 * a meal-slot code. The tv_testType text chosen in the dialog drives the range, the share data and
 * the uploaded type, so it must be set before a reading is processed.
 */
package com.galrenex.lifeguardian.business.measure.device.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryGlucometerActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryGlucometerFragment;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualEntryActivity;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualGlucometerFragment;
import com.galrenex.lifeguardian.business.measure.device.model.AddGlucometerMsgBean;
import com.galrenex.lifeguardian.business.measure.device.presenter.GlucometerPresenter;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.Turntable_CircleView;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.tool.util.DateUtils;
import com.jalvinor.bluetooth.modle.BloodSugarDataEntity;

import java.util.ArrayList;
import java.util.List;

public class GlucometerFragment extends DeviceBaseFragment {
    private TextView tv_testType;

    /**
     * Latest reading from the device; broadCastReceiver writes it, and testEnd and
     * testIngRefreshView read it.
     */
    private double bloodSugar = 0.00;

    private TextView tv_bloodsugar_num;
    private Turntable_CircleView outerCircle;

    /**
     * Empty until the dialog is confirmed; getDeviceKey returns it.
     */
    private String key = "";
    @Override
    protected int getHeadContentViewId() {
        return R.layout.fragment_glucomenter;
    }

    @Override
    protected void initViews() {
        outerCircle = (Turntable_CircleView) headContentView.findViewById(R.id.bloodsugar_tasksview_outer);
        tv_bloodsugar_num = (TextView) headContentView.findViewById(R.id.tv_bloodsugar_num);
        tv_testType = (TextView) headContentView.findViewById(R.id.testType);
    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.glucometer);
    }

    @Override
    protected List<IntentFilter> getBroadCastIntent() {
        List<IntentFilter> intentList = new ArrayList<>();
        // Matches the action that broadCastReceiver checks and the extra key it reads.
        IntentFilter intent1 = new IntentFilter("GlucoseMeter");
        intentList.add(intent1);
        return intentList;
    }

    @Override
    protected void initCommonBusiness() {
        showSelectDialog();
    }
    /**
     * 获取说明书地址
     *
     * @return String
     */
    @Override
    protected String getInstructionForUse() {
        return "http://www.app-vendor.example/app/appweb/operate-glucometer";
    }
    /**
     * 选择测试时间段
     */
    private void showSelectDialog() {
        // Copied into a list because the dialog's wheel takes a List.
        String[] testTimes = getResources().getStringArray(R.array.glucometerTestTime);
        List<String> list = new ArrayList<>();
        for (String testTime : testTimes) {
            list.add(testTime);
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        // Outside taps and the back key cannot dismiss the dialog, so the user must confirm or
        // cancel.
        builder.setConfirm("确定")
                .setCancel("取消")
                .wheelStringList(list)
                .setCanceledOnTouchOutside(false)
                .setKeyDownCancel(false)
                .setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object obj, String tag) {
                        tv_testType.setText(obj.toString());
                        // The key is assigned before toConnect, since getDeviceKey returns it.
                        GlucometerFragment.this.key = "GlucoseMeter";
                        //开始测试
                        toConnect();
                    }

                    @Override
                    public void dialogCancel() {
                        //返回
                        returnBack();
                    }
                }).show();
    }
    /**
     * 监听蓝牙返回的数据
     *
     * @param intent
     */
    @Override
    protected void broadCastReceiver(Intent intent) {
        BloodSugarDataEntity entity;
        if (intent.getAction().equals("GlucoseMeter")) {
            entity = (BloodSugarDataEntity) intent.getExtras().getParcelable("GlucoseMeter");
            // A reading of exactly "0" is ignored; any other text must parse as a double or
            // parseDouble throws.
            if (entity != null && !entity.getBloodSugar().equals("0")) {
                // Stored before testIng and testEnd run, since testEnd reads it.
                bloodSugar = Double.parseDouble(entity.getBloodSugar());
                //测试中
                super.testIng();
                //测试结束
                testEnd();
            }
        }
    }
    /**
     * 设置测试界面
     */
    private void testEnd() {
        //测试结束并断开连接
        super.finishTestDisConnect(getResources().getString(R.string.testEnd));
        // Each list holds one entry per measured parameter, at the same index.
        List<HearthParamEnum> hearthParamEnumList = new ArrayList<>();
        hearthParamEnumList.add(HearthParamEnum.bloodSugar);
        List<String> unitList = new ArrayList<>();
        unitList.add(getResources().getString(R.string.mmol_l_unit));
        List<String> resultList = new ArrayList<>();
        resultList.add("" + bloodSugar);
        List<String> valueAreaList = new ArrayList<>();
        GlucometerPresenter glucometerPresenter = new GlucometerPresenter();
        // Labels containing "餐后" (after a meal) use the after-meal range; all others use the
        // before-meal range.
        if (tv_testType.getText().toString().contains("餐后")) {
            valueAreaList.add(glucometerPresenter.getAfterArea());
        } else {
            valueAreaList.add(glucometerPresenter.getBeforeArea());
        }
        //设置测试结果展示
        super.setResultData(hearthParamEnumList, unitList, resultList, valueAreaList);
        // The range text must contain a "-". A range such as "3.9-6.1" splits into lower "3.9" and
        // upper "6.1" for checkDataState.
        String[] values = valueAreaList.get(0).split("-");
        //生成发送数据
        super.getShareData(HearthParamEnum.bloodSugar, getResources().getString(R.string.mmol_l_unit), "" + bloodSugar,
                new DeviceDataHelper(HearthParamEnum.bloodSugar.name()).checkDataState(Float.parseFloat("" + bloodSugar), values[0], values[1]), tv_testType.getText().toString());
        //创建数据对象
        AddGlucometerMsgBean addGlucometerMsgBean = new AddGlucometerMsgBean();
        // The record is stamped by getNowDateTime when the reading is processed here.
        addGlucometerMsgBean.setMeasureDate(DateUtils.getNowDateTime());
        addGlucometerMsgBean.setBloodSugar("" + bloodSugar);
        //添加血糖类型
        addGlucometerMsgBean.setMeasureType(getMeasureType());
        //上传数据
        super.addDataToService(NetRequestMethodNameEnum.ADD_GLUCOMETER, addGlucometerMsgBean);
    }

    /**
     * 获取血糖测次类型
     */
    private String getMeasureType() {
        // Maps the six meal-slot labels to codes "1" to "6"; for example, "午餐后" gives "4". Any
        // other label falls back to "1".
        String type = "1";
        switch (tv_testType.getText().toString()) {
            case "早餐前":
                type = "1";
                break;
            case "早餐后":
                type = "2";
                break;
            case "午餐前":
                type = "3";
                break;
            case "午餐后":
                type = "4";
                break;
            case "晚餐前":
                type = "5";
                break;
            case "晚餐后":
                type = "6";
                break;
        }
        return type;
    }
    @Override
    protected String getDeviceName() {
        return getResources().getString(R.string.glucometer);
    }
    @Override
    protected String getDeviceKey() {
        return key;
    }
    @Override
    protected void toHistoryRecordFragment() {
        // Opens the history screen hosting HistoryGlucometerFragment, passing no extra arguments.
        goActivity(HistoryGlucometerFragment.class.getName(), HistoryGlucometerActivity.class, null);
    }
    @Override
    protected void toManualEntryFragment() {
        goActivity(ManualGlucometerFragment.class.getName(), ManualEntryActivity.class, null);
    }
    @Override
    protected void testIngRefreshView() {
        // Shows the stored reading through string concatenation; for example, 5.6 becomes "5.6".
        tv_bloodsugar_num.setText("" + bloodSugar);
    }
}
