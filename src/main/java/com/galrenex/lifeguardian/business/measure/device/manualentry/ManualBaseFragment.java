/*
 * Base screen for manually entering a measurement. It provides a date and time picker and a Save
 * action, and each subclass puts its own input layout into a shared container. Creating the view
 * inflates the shell, binds the views, attaches a DeviceBasePresenter, wires the pickers, inserts
 * the subclass layout and calls initViews, then fills in the current date and time. On Save the
 * subclass's checkData must pass before getSubmitData is sent under getSubmitMethodName. On
 * success the screen shows a message and closes. On every start, if the presenter reports that
 * testing is not allowed, a dialog sends the user to complete their profile.
 */
package com.galrenex.lifeguardian.business.measure.device.manualentry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseSinglePresenterFragment;
import com.galrenex.lifeguardian.business.measure.device.IDeviceBaseContract;
import com.galrenex.lifeguardian.business.measure.device.model.DeviceUpLoadDataBean;
import com.galrenex.lifeguardian.business.measure.device.presenter.DeviceBasePresenter;
import com.galrenex.lifeguardian.business.mine.view.MineActivity;
import com.galrenex.lifeguardian.business.mine.view.UserBaseInfoFragment;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.customview.dialog.DatePickerDialog;
import com.galrenex.lifeguardian.customview.dialog.DialogResult;
import com.tool.util.DateUtils;

import java.util.List;
import java.util.Map;

/**
 * 类描述： 【业务】手动输入第一层
 */
public abstract class ManualBaseFragment extends BaseSinglePresenterFragment<DeviceBasePresenter> implements IDeviceBaseContract.IDeviceBaseView {
    @BindView(R.id.manual_content)
    LinearLayout contentLayout;
    @BindView(R.id.tv_measure_date)
    TextView tvMeasureDate;
    @BindView(R.id.tv_measure_time)
    TextView tvMeasureTime;

    protected View contentView;

    /**
     * Passed unchanged to the presenter with each submission.
     */
    protected Map<String, String> eventMap;

    /**
     * Order matters here. ButterKnife.bind needs the view set by setViewResource. initView needs
     * the bound fields and the presenter. initViewData then overwrites the date and time labels
     * with the current values.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setViewResource(R.layout.fragment_measure_manual_base, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        setPresenter(new DeviceBasePresenter(this));
        initView();
        initViewData();
        return view;
    }

    @Override
    public void onStart() {
        // This runs on each onStart, not only once, so returning from the profile screen checks
        // again. While isCanTest stays false, the prompt shows again.
        super.onStart();
        if(!getPresenter().isCanTest()){
            //不能测试，不能使用手动录入
            showToPerfectUserBaseInfoDialog();
        }
    }

    //跳转完善个人信息的提示框
    private void showToPerfectUserBaseInfoDialog() {
        // Confirm opens the user base info screen inside MineActivity. Cancel leaves this screen,
        // so manual entry can't go on without a profile.
        new CustomDialog.Builder(getActivity())
                .setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object object, String key) {
                        goActivity(UserBaseInfoFragment.class.getName(),MineActivity.class,null);
                    }

                    @Override
                    public void dialogCancel() {
                        returnBack();
                    }
                })
                .content("请先完善个人信息！")
                .setConfirm("完善信息")
                .setCancel("取消")
                .setKeyDownCancel(false)
                .show();
    }

    private void initView() {
        titleBar.setTitle("手动记录");
        titleBar.setRightTitle("保存");
        titleBar.setRightTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless checkData returns true; the subclass shows its own
                // message when the check fails.
                if(checkData()) {
                    getPresenter().addData(getSubmitMethodName(), getSubmitData(),eventMap);
                }
            }
        });

        tvMeasureDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选日期
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), "日期选择", tvMeasureDate.getText().toString());
                // The picker opens on the date already shown. The label changes only when the
                // dialog returns OK.
                DialogResult result = datePickerDialog.showDialog();
                if (result == DialogResult.OK) {
                    tvMeasureDate.setText(datePickerDialog.getDateString());
                }
            }
        });

        tvMeasureTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                builder.setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object data, String msg) {
                        // The confirmed data is read as a list of two integers, hour then minute,
                        // and joined as HH:mm. For example, [9, 5] becomes "09:05".
                        List<Integer> list = (List<Integer>) data;
                        tvMeasureTime.setText(String.format("%02d", list.get(0)) + ":" + String.format("%02d", list.get(1)));
                    }

                    @Override
                    public void dialogCancel() {
                    }
                }).setCanceledOnTouchOutside(false)
                        .setTitle("时间选择")
                        .setCancel("取消")
                        .setConfirm("确定")
                        .doubleNumberPicker(12, 0, 23, 30, 0, 59, ":", "").show();
            }
        });
        // The subclass layout is inserted before initViews, so subclasses can look up their views
        // through contentView there.
        setContentLayout();

        initViews();
    }

    private void initViewData(){
        tvMeasureDate.setText(DateUtils.getNowYearMonthDay());
        tvMeasureTime.setText(DateUtils.getHourMin());
    }

    private void setContentLayout(){
        // A content id of 0 skips inflation, leaving contentView null. A subclass returning 0 must
        // not touch contentView in initViews. Existing children are removed first, so the
        // container only ever holds one content view, stretched to fill it.
        if(getContentViewId() != 0){
            LayoutInflater inf = LayoutInflater.from(getActivity());
            contentView = inf.inflate(getContentViewId(),null);
            contentLayout.removeAllViews();
            contentLayout.addView(contentView,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void addDataSuccess(DeviceUpLoadDataBean.DataBean data) {
        showMsg("提交数据成功！");
        returnBack();
    }

    /**
     * Layout resource for the subclass input area; 0 means none.
     */
    protected abstract int getContentViewId();
    protected abstract void initViews();
    protected abstract Object getSubmitData();
    protected abstract NetRequestMethodNameEnum getSubmitMethodName();
    /**
     * Returns true only when the input is ready to submit; it is expected to show the user why
     * when it returns false.
     */
    protected abstract boolean checkData();

}
