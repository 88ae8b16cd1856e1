/*
 * Form for submitting an appointment order. It shows the item name taken from the arguments, lets
 * the user pick a date in a dialog and type a remark, then shows a summary dialog before sending
 * SUBMIT_WORK_ORDER. The arguments are read into fields before initView uses them, and a text
 * watcher copies the remark into mIns. On success, a TimesReduceEvent(1) is posted on the default
 * EventBus, a message is shown and returnBack is called.
 */
package com.galrenex.lifeguardian.business.vip.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.record.healthdata.model.TimesReduceEvent;
import com.galrenex.lifeguardian.business.vip.model.AddWorkOrderMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.util.MyToast;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 填写预约订单界面
 */

public class SubWorkOrderFragment extends BaseNonPresenterFragment {
    @BindView(R.id.tv_appoint_program)
    TextView mTvAppointProgram;
    @BindView(R.id.tv_appoint_time)
    TextView mTvAppointTime;
    @BindView(R.id.edt_ins)
    EditText mEdtIns;
    /**
     * Field sources: mAppointProgramName comes from the "userName" argument and is displayed;
     * mAppointProgramId comes from "id" and is sent as the combo item id; mComboId comes from
     * "comboid".
     */
    private String mAppointProgramName;
    private String mAppointProgramId;
    /**
     * Keeps the last date dialog so choseBirthday opens no second one while it is showing.
     */
    private CustomDialog mDialog;
    /**
     * Starts empty so the summary shows a blank remark before any typing.
     */
    private String mIns = "";
    private String mComboId;

    public SubWorkOrderFragment() {
        super(NetRequestMethodNameEnum.SUBMIT_WORK_ORDER, null, null, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_sub_work_order, inflater, container, savedInstanceState, true);

        ButterKnife.bind(this, view);
        // getBundleData must run before initView, otherwise the program text is set while the name
        // is still null.
        getBundleData();
        initView();
        initListener();

        return view;
    }

    private void initListener() {
        mEdtIns.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both this callback and afterTextChanged store the full text, so mIns always
                // matches the field.
                mIns = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                mIns = s.toString();
            }
        });
    }

    private void getBundleData() {
        Bundle arguments = getArguments();
        // Without arguments, all three fields stay null. The program label then shows empty text
        // and the request carries null ids.
        if (arguments != null) {
            mAppointProgramName = arguments.getString("userName");
            mAppointProgramId = arguments.getString("id");
            mComboId = arguments.getString("comboid");
        }
    }

    private void initView() {
        initTitle();
        mTvAppointProgram.setText(mAppointProgramName);
    }

    private void initTitle() {
        //标题
        titleBar.setTitle("填写预约订单");
        //标题栏背景颜色
        titleBar.setBgColor(R.color.main_color);
        //标题栏字体颜色
        titleBar.setTitleColor(R.color.white);
        titleBar.setReturnBackStyle(R.drawable.arrows_write_left);
    }

    @OnClick({R.id.ll_appoint_time, R.id.btn_send, R.id.title_tv_back})
    public void onViewClicked(View view) {
        // Dispatches by view id: btn_send opens the summary dialog, and ll_appoint_time opens the
        // date dialog, whose confirmed result becomes the time text.
        switch (view.getId()) {
            case R.id.btn_send:
                showCueDialog();
                break;
            case R.id.ll_appoint_time:
                choseBirthday(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object result, String tag) {
                        // result.toString() is shown as-is, and the same text is later sent as the
                        // date, so its format comes from CustomDialog.
                        mTvAppointTime.setText(result.toString());
                    }

                    @Override
                    public void dialogCancel() {

                    }
                });
                break;
        }
    }

    private void showCueDialog() {
        String ins = mIns;
        // Only the summary is shortened: a 25-character remark shows its first 20 characters plus
        // "...", while the request still sends the full text.
        if (mIns != null && mIns.length() > 20) {
            ins = mIns.substring(0, 20) + "...";
        }
        new CustomDialog.Builder(getActivity())
                .setTitle("预约信息")
                .setCustomView(R.layout.dialog_content_left)
                .content("  预约项目: " + mAppointProgramName + "\n" +
                        "  预约时间: " + mTvAppointTime.getText().toString() + "\n" +
                        "  预约备注: " + ins)
                .setConfirm("确认预约")
                .setCancel("重新填单")
                .setContentGravity(Gravity.LEFT)
                .setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object result, String tag) {
                        // If the time text still equals the choose_please string, no date was
                        // picked, so a toast is shown and nothing is sent.
                        if (!getString(R.string.choose_please).equals(mTvAppointTime.getText().toString())) {
                            addWorkOrder();
                        } else {
                            MyToast.showToast("预约时间未填写");
                        }
                    }

                    @Override
                    public void dialogCancel() {

                    }
                })
                .show();
    }

    private void addWorkOrder() {
        AddWorkOrderMsgBean addWorkOrderMsgBean = new AddWorkOrderMsgBean();
        // The date is sent exactly as displayed in mTvAppointTime.
        addWorkOrderMsgBean.setAppoinDate(mTvAppointTime.getText().toString());
        addWorkOrderMsgBean.setComboItemId(mAppointProgramId);
        addWorkOrderMsgBean.setComboId(mComboId);
        // The remark is read from the EditText here rather than from mIns, and it is not
        // truncated.
        addWorkOrderMsgBean.setUserRemark(mEdtIns.getText().toString());
        getBusinessData(addWorkOrderMsgBean, new ICompleteCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                // Runs only on success: it posts the event with value 1, shows a message, then
                // leaves the screen.
                EventBus.getDefault().post(new TimesReduceEvent(1));
                MyToast.showToast("提交成功,等待工作人员预约");
                returnBack();

            }
        });
    }

    private void choseBirthday(CustomDialog.OnClickListener onClickListener) {
        Calendar instance = Calendar.getInstance();
        // A new dialog is built only when none exists or the previous one is no longer shown, so
        // repeated taps don't stack dialogs.
        if (mDialog == null || !mDialog.isShown()) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity())
                    .setListener(onClickListener)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("预约日期")
                    .setCancel("取消")
                    .setConfirm("确定")
                    .datePicker(instance.get(Calendar.YEAR),
                            instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH))
                    .setDateMinLimit(new Date().getTime());
            builder.show();
            // The dialog is stored after show so later taps can check isShown.
            mDialog = builder.getDialog();
        }
    }

}
