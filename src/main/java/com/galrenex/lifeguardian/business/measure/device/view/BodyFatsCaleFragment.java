/*
 * Runs a body-fat scale measurement and keeps its device key empty until the user's body profile
 * is complete. initCommonBusiness asks the presenter whether testing is allowed: if so it sets
 * bleKey, which getDeviceKey returns; otherwise it shows a dialog leading to the profile page or
 * back out. initBleBusiness hands the presenter's init model to the Bluetooth object. Broadcasts
 * with action "BodyFatsCale" store the latest entity, which testIngRefreshView and testEnd both
 * read. A packet with sign "02" and nonzero metabolism ends the test, which fills the result,
 * share and upload data and then updates the stored weight and health ranges.
 */
package com.galrenex.lifeguardian.business.measure.device.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.login.presenter.GetHealthAreaPresenter;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryBodyfatscaleActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryBodyfatscaleFragment;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualBodyfatscalsFragment;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualEntryActivity;
import com.galrenex.lifeguardian.business.measure.device.model.AddBodyfatscaleMsgBean;
import com.galrenex.lifeguardian.business.measure.device.presenter.BodyFatsCalePresenter;
import com.galrenex.lifeguardian.business.mine.view.MineActivity;
import com.galrenex.lifeguardian.business.mine.view.UserBodyInfoFragment;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.PointerView;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.tool.util.DataUtils;
import com.tool.util.DateUtils;
import com.jalvinor.bluetooth.modle.BodyFatsCaleDataEntity;

import java.util.ArrayList;
import java.util.List;

public class BodyFatsCaleFragment extends DeviceBaseFragment {

    private PointerView pointerView;
    private TextView tv_weightNum;

    /**
     * Created in initViews and used by initCommonBusiness, initBleBusiness and testEnd, so those
     * need initViews to have run first.
     */
    private BodyFatsCalePresenter presenter;

    @Override
    protected int getHeadContentViewId() {
        return R.layout.fragment_bodyfatscale;
    }

    @Override
    protected void initViews() {
        pointerView = (PointerView) headContentView.findViewById(R.id.bodyFatScale_pointer);
        tv_weightNum = (TextView) headContentView.findViewById(R.id.tv_weight_num);
        presenter = new BodyFatsCalePresenter();
    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.bodyFatScale);
    }

    @Override
    protected List<IntentFilter> getBroadCastIntent() {
        List<IntentFilter> filters = new ArrayList<>();
        IntentFilter filter = new IntentFilter("BodyFatsCale");
        filters.add(filter);
        return filters;
    }

    /**
     * Holds the most recent reading; testIngRefreshView and testEnd assume a broadcast has already
     * set it.
     */
    private BodyFatsCaleDataEntity bodyFatsCaleDataEntity;

    @Override
    protected void broadCastReceiver(Intent intent) {
        if (intent.getAction().equals("BodyFatsCale")) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                bodyFatsCaleDataEntity = bundle.getParcelable(intent.getAction());
                if (bodyFatsCaleDataEntity != null) {
                    // A final packet has sign "02" and nonzero metabolism; "02" with metabolism 0
                    // is treated like any other in-progress packet.
                    if (bodyFatsCaleDataEntity.getSign().equals("02") && bodyFatsCaleDataEntity.getMetabolize() != 0) {
                        testEnd();
                    } else {
                        super.testIng();
                    }
                }
            }
        }
    }

    private String bleKey = ""; // 个人资料完善后才设置设备键值，否则保持为空

    /**
     * 通用的业务，基本是不会变的业务
     */
    @Override
    protected void initCommonBusiness() {
        // When deviceCanTest is false, bleKey keeps its empty value and the profile dialog is
        // shown instead.
        if (presenter.deviceCanTest()) {
            bleKey = "BodyFatsCale";
        } else {
            showToPerfectBodyFileDialog();
        }
    }

    @Override
    protected String getInstructionForUse() {
        return "http://www.vendor.example/app/appweb/operate-bodyfatscale";
    }


    @Override
    protected void initBleBusiness() {
        // 初始化操作
        if (BodyFatsCaleFragment.super.getBleTooth() != null) {
            BodyFatsCaleFragment.super.getBleTooth().init(presenter.getInitModel());
        }
    }

    private void testEnd() {
        super.finishTestDisConnect(getResources().getString(R.string.testEnd));
        // 设置测量结果显示
        List<HearthParamEnum> paramEnaList = new ArrayList<HearthParamEnum>();
        // These ten parameters must line up with the ten result entries below and, in order, with
        // the entries of R.array.bodyfatscale_unit, which is copied as is.
        paramEnaList.add(HearthParamEnum.weight);//体重
        paramEnaList.add(HearthParamEnum.BMI);//BMI
        paramEnaList.add(HearthParamEnum.axungeRatio); //脂肪含量（脂肪比%）
        paramEnaList.add(HearthParamEnum.WHR); // 腰臀比
        paramEnaList.add(HearthParamEnum.bodyage); //体年龄
        paramEnaList.add(HearthParamEnum.moisture); //水分
        paramEnaList.add(HearthParamEnum.muscle); //肌肉含量（肌肉率%）
        paramEnaList.add(HearthParamEnum.boneWeight); //骨量(无、低、标准，高)
        paramEnaList.add(HearthParamEnum.baseMetabolism); //基础代谢
        paramEnaList.add(HearthParamEnum.visceralFat); // 内脏脂肪(内脏脂肪等级级别)


        String[] array_unit = getResources().getStringArray(R.array.bodyfatscale_unit);

        List<String> unitList = new ArrayList<String>();
        for (String each_unit : array_unit) {
            unitList.add(each_unit);
        }
        List<String> resultList = new ArrayList<String>();
        // Each scale value is cast to float and passed through DataUtils.toBigDecimal before being
        // turned into text; the waist-hip ratio comes from the presenter, not the scale.
        resultList.add((DataUtils.toBigDecimal((float) bodyFatsCaleDataEntity.getWeight()))+""); //体重
        resultList.add((DataUtils.toBigDecimal((float) bodyFatsCaleDataEntity.getBMI()))+""); //BMI
        resultList.add((DataUtils.toBigDecimal((float) bodyFatsCaleDataEntity.getFatRate()))+""); //脂肪含量（脂肪比%）
        resultList.add((DataUtils.toBigDecimal(presenter.getWaistHipRate()))+""); // 腰臀比
        resultList.add((DataUtils.toBigDecimal((float) bodyFatsCaleDataEntity.getBodyAge())+"")); //体年龄
        resultList.add((DataUtils.toBigDecimal((float) bodyFatsCaleDataEntity.getWater()))+""); //水分
        resultList.add((DataUtils.toBigDecimal((float) bodyFatsCaleDataEntity.getMuscle())+"")); //肌肉含量（肌肉率%）
        resultList.add((DataUtils.toBigDecimal((float) bodyFatsCaleDataEntity.getBones())+"")); //骨量(无、低、标准，高)
        resultList.add((DataUtils.toBigDecimal((float) bodyFatsCaleDataEntity.getMetabolize())+"")); //基础代谢
        resultList.add((DataUtils.toBigDecimal((float) bodyFatsCaleDataEntity.getVisceralFat()))+""); // 内脏脂肪(内脏脂肪等级级别)
        super.setResultData(paramEnaList, unitList, resultList, null);

        // For sharing, weight moves from the first slot to the last. The first entry of each list
        // is removed, leaving nine, and weight is re-added at index nine with the unit array's
        // first entry, which therefore has to be the weight unit. Its shared value is the plain
        // float text rather than the toBigDecimal form.
        paramEnaList.remove(0);
        unitList.remove(0);
        resultList.remove(0);
        paramEnaList.add(HearthParamEnum.weight);
        unitList.add(array_unit[0]);
        resultList.add((float) bodyFatsCaleDataEntity.getWeight()+"");
        super.getShareData(paramEnaList, unitList, resultList);//页面分享，然后发送数据到本地和服务器


        // The upload bean gets the same converted values as the result list plus the current time,
        // and is sent through the ADD_BODYFATSCALE request.
        AddBodyfatscaleMsgBean msgBean=new AddBodyfatscaleMsgBean();
        msgBean.setAxungeRatio((DataUtils.toBigDecimal((float) bodyFatsCaleDataEntity.getFatRate()))+"");
        msgBean.setBaseMetabolism((DataUtils.toBigDecimal((float) bodyFatsCaleDataEntity.getMetabolize()))+"");
        msgBean.setBMI((DataUtils.toBigDecimal((float) bodyFatsCaleDataEntity.getBMI()))+"");
        msgBean.setBodyage((DataUtils.toBigDecimal((float) bodyFatsCaleDataEntity.getBodyAge()))+"");
        msgBean.setBoneWeight((DataUtils.toBigDecimal((float) bodyFatsCaleDataEntity.getBones()))+"");
        msgBean.setMeasureDate(DateUtils.getNowDateTime());
        msgBean.setMoisture((DataUtils.toBigDecimal((float) bodyFatsCaleDataEntity.getWater()))+"");
        msgBean.setMuscle((DataUtils.toBigDecimal((float) bodyFatsCaleDataEntity.getMuscle()))+"");
        msgBean.setVisceralFat((DataUtils.toBigDecimal((float) bodyFatsCaleDataEntity.getVisceralFat()))+"");
        msgBean.setWeight((DataUtils.toBigDecimal((float) bodyFatsCaleDataEntity.getWeight()))+"");
        msgBean.setWHR((DataUtils.toBigDecimal(presenter.getWaistHipRate()))+"");

        super.addDataToService(NetRequestMethodNameEnum.ADD_BODYFATSCALE,msgBean);

        // 更新体重信息
        presenter.setWeight(DataUtils.toBigDecimal((float) bodyFatsCaleDataEntity.getWeight())+"");
        new GetHealthAreaPresenter(new GetHealthAreaPresenter.OnGetHealthAreaCallBack() {
            @Override
            public void getHealthAreaSuccess() {
                Log.i(TAG,"更新健康范围成功");
            }

            @Override
            public void getHealthAreaErr(String msg) {
                Log.i(TAG,"更新健康范围失败:"+msg);
            }
        });
    }

    /**
     * 设备名称
     */
    @Override
    protected String getDeviceName() {
        return getResources().getString(R.string.bodyFatScale);
    }

    /**
     * 刷新数据
     */
    @Override
    protected void testIngRefreshView() {
        // The text goes through toBigDecimal, while the dial angle is the raw weight as a float; a
        // weight of 65.5 sets the angle to 65.5.
        tv_weightNum.setText(DataUtils.toBigDecimal((float) bodyFatsCaleDataEntity.getWeight())+"");
        pointerView.setAngle((float)bodyFatsCaleDataEntity.getWeight());
    }

    /**
     * 设备历史数据页面(查询)
     */
    @Override
    protected void toHistoryRecordFragment() {
        goActivity(HistoryBodyfatscaleFragment.class.getName(),
                HistoryBodyfatscaleActivity.class, null);
    }

    /**
     * 手动输入页面
     */
    @Override
    protected void toManualEntryFragment() {
        goActivity(ManualBodyfatscalsFragment.class.getName(),
                ManualEntryActivity.class, null);

    }


    @Override
    protected String getDeviceKey() {
        // Empty until initCommonBusiness finds the profile complete, then "BodyFatsCale".
        return bleKey;
    }


    /**
     * 弹框，用于提醒用户完善个人信息
     */
    public void showToPerfectBodyFileDialog() {
        // The dialog cannot be dismissed by an outside touch, and setKeyDownCancel is false.
        // Confirm opens UserBodyInfoFragment inside MineActivity, and cancel calls returnBack.
        new CustomDialog.Builder(getActivity()).setCancel("退出").setListener(new CustomDialog.OnClickListener() {
            @Override
            public void dialogConfirm(Object result, String tag) {
                goActivity(UserBodyInfoFragment.class.getName(), MineActivity.class, null);
            }

            @Override
            public void dialogCancel() {
                returnBack();
            }
        }).setCanceledOnTouchOutside(false).setKeyDownCancel(false)
                .setConfirm("完善资料")
                .setCanceledOnTouchOutside(false)
                .content("请完善个人档案").show();
    }
}
