/*
 * Lets the user switch a family member's measurement reminders by SMS and by app push on or off,
 * keeping both switches in step with the server through the presenter. onCreateView binds the
 * views, reads the userId argument and attaches the listeners. Each onResume builds a fresh
 * presenter and asks it for the remaining SMS count and the current reminder settings, which come
 * back through setSMSRemainNum and setUserMeasurementReminder. Toggling a switch sends "1" or "0"
 * for that userId, and the success callbacks flip the switch and show a message. Turning SMS on
 * first opens a dialog that shows the remaining SMS count and offers to enable SMS or go to
 * recharge.
 */
package com.galrenex.lifeguardian.business.family.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.family.ISetUserMeasurementReminderSwitchContract;
import com.galrenex.lifeguardian.business.family.model.GetUserMeasurementReminderDataBean;
import com.galrenex.lifeguardian.business.family.presenter.SetUserMeasurementReminderSwitchPresenter;
import com.galrenex.lifeguardian.business.mine.smsrecharge.model.GetSMSRemainDataBean;
import com.galrenex.lifeguardian.business.mine.smsrecharge.view.SMSRechargeActivity;
import com.galrenex.lifeguardian.business.mine.smsrecharge.view.SMSRechargeFragment;
import com.galrenex.lifeguardian.customview.SwitchView;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;

/**
 * 功能：设置提醒通知,家人测量提醒通知
 */

public class MeasureWarnNoticeFragment extends BaseFragment implements View.OnClickListener, ISetUserMeasurementReminderSwitchContract.ISetUserMeasureReminderSwitchFragment {

    /**
     * Switch for SMS reminders; its listener in bindOnChangeListener sends "1" or "0" through
     * getUserMeasurementReminderSmsSwitch.
     */
    @BindView(R.id.switchViewMsg)
    SwitchView switchViewMsg;
    /**
     * Switch for app push reminders; its listener sends "1" or "0" through
     * setUserMeasurementReminderPushSwitch.
     */
    @BindView(R.id.switchViewApp)
    SwitchView switchViewApp;
    /**
     * Row that opens MeasureNoticeFragment for the same userId when tapped.
     */
    @BindView(R.id.llNoticeTimeEquip)
    LinearLayout llNoticeTimeEquip;

    /**
     * Replaced with a new instance on every onResume, so each return to this screen reloads the
     * data.
     */
    private ISetUserMeasurementReminderSwitchContract.ISetUserMeasureReminderSwitchPresenter presenter;

    /**
     * Filled from the "userId" argument and passed to every presenter request and to
     * MeasureNoticeFragment; getString gives null if the key is absent.
     */
    private String userId = "";
    /**
     * Last SMS setting read from the server; setUserMeasurementReminder treats only "1" as on.
     */
    private String smsSwitch = "";
    /**
     * Last push setting read from the server; only "1" counts as on, any other value as off.
     */
    private String pushSwitch = "";
    /**
     * Remaining SMS count as text, set by setSMSRemainNum; while it is still null or empty, the
     * SMS dialog leaves the count and the enable button as the layout defines them.
     */
    public String remainNumber;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must exist before ButterKnife binds them, and the switches must be bound
        // before bindOnChangeListener uses them, so these calls keep this order.
        super.setViewResource(R.layout.fragment_measure_warn_notice, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        getBundleDataInitView();
        bindOnChangeListener();
        return view;
    }

    private void getBundleDataInitView() {
        titleBar.setTitle("测量提醒通知");
        llNoticeTimeEquip.setOnClickListener(this);
        // Requires an arguments bundle; without one getArguments returns null and this line
        // throws.
        userId = getArguments().getString("userId");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running the requests here rather than in onCreateView refreshes the SMS count after the
        // user comes back from the recharge screen.
        initPresenter();
    }

    private void initPresenter() {
        presenter = new SetUserMeasurementReminderSwitchPresenter(this);
        presenter.getSMSRemainNum();
        presenter.getUserMeasurementReminder(userId);
    }

    /**
     * 绑定监听
     */
    private void bindOnChangeListener() {
        switchViewMsg.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                // Enabling SMS does not send a request at once; the user confirms in this dialog,
                // or leaves for recharge.
                final CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                builder.setCustomView(R.layout.dialog_sms_remain);
                View viewSms = builder.getCustomView();
                TextView tvOnOpen = (TextView) viewSms.findViewById(R.id.tvOnOpen);
                TextView tvGoReCharge = (TextView) viewSms.findViewById(R.id.tvGoReCharge);
                TextView tvSmsNum = (TextView) viewSms.findViewById(R.id.tvSmsNum);
                // On close, setOpened is called again with the value isOpened reports at that
                // moment.
                builder.setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (!switchViewMsg.isOpened()) {
                            switchViewMsg.setOpened(false);
                        } else {
                            if (switchViewMsg.isOpened()) {
                                switchViewMsg.setOpened(true);
                            }
                        }
                    }
                });
                builder.show();
                // The count is shown as e.g. "15条" with an enabled button; for "0" the button
                // turns grey and is disabled, leaving recharge as the only choice. Text that is
                // not a number throws from Integer.valueOf.
                if (!TextUtils.isEmpty(remainNumber)) {
                    tvSmsNum.setText(remainNumber + "条");
                    if (Integer.valueOf(remainNumber).intValue() == 0) {
                        tvOnOpen.setTextColor(getResources().getColor(R.color.white));
                        tvOnOpen.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_radius5_gray));
                        tvOnOpen.setEnabled(false);
                    } else {
                        tvOnOpen.setTextColor(getResources().getColor(R.color.main_color));
                        tvOnOpen.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_radius5_white_main_color));
                        tvOnOpen.setEnabled(true);
                    }
                }
                tvGoReCharge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is closed before leaving for the recharge screen; onResume
                        // fetches the new count on return.
                        builder.getDialog().closeDialog();
                        goActivity(SMSRechargeFragment.class.getName(), SMSRechargeActivity.class, null);
                    }
                });
                tvOnOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder.getDialog().closeDialog();
                        // Only this confirmation sends the "1" request for SMS.
                        presenter.getUserMeasurementReminderSmsSwitch(userId, "1");
                    }
                });
            }

            @Override
            public void toggleToOff(View view) {
                // Turning SMS off needs no confirmation and sends "0" at once.
                presenter.getUserMeasurementReminderSmsSwitch(userId, "0");
            }
        });
        switchViewApp.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                // Push reminders need no dialog; each toggle sends its value at once.
                presenter.setUserMeasurementReminderPushSwitch(userId, "1");
            }

            @Override
            public void toggleToOff(View view) {
                presenter.setUserMeasurementReminderPushSwitch(userId, "0");
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the notice-time row is handled; other clicks do nothing.
        switch (view.getId()) {
            case R.id.llNoticeTimeEquip:
                Bundle bundle = new Bundle();
                bundle.putString("userId", userId);
                startFragment(this, new MeasureNoticeFragment(), bundle);
                break;

            default:
                break;
        }
    }

    @Override
    public void setSMSRemainNum(GetSMSRemainDataBean dataBean) {
        // Reads the first data entry only; an empty data list throws here.
        remainNumber = dataBean.getData().get(0).getRemainNumber();
    }

    @Override
    public void setUserMeasurementReminder(GetUserMeasurementReminderDataBean dataBean) {
        // Both settings come from the first data entry; each switch is changed only when its
        // current state differs, so "1" opens it and any other value, such as "0" or "", closes
        // it.
        smsSwitch = dataBean.getData().get(0).getSmsSwitch();
        pushSwitch = dataBean.getData().get(0).getPushSwitch();
        if (smsSwitch.equals("1")) {
            if (!switchViewMsg.isOpened()) {
                switchViewMsg.setOpened(true);
            }
        } else if (!smsSwitch.equals("1")) {
            if (switchViewMsg.isOpened()) {
                switchViewMsg.setOpened(false);
            }
        }
        if (pushSwitch.equals("1")) {
            if (!switchViewApp.isOpened()) {
                switchViewApp.setOpened(true);
            }
        } else if (!pushSwitch.equals("1")) {
            if (switchViewApp.isOpened()) {
                switchViewApp.setOpened(false);
            }
        }
    }

    @Override
    public void setUserMeasurementReminderSmsSwitch() {
        // Called after the SMS request succeeds; it inverts whatever state the switch now reports
        // and shows the matching message, e.g. closed becomes open with "短信通知开启".
        if (!switchViewMsg.isOpened()) {
            switchViewMsg.setOpened(true);
            showMsg("短信通知开启");
        } else if (switchViewMsg.isOpened()) {
            switchViewMsg.setOpened(false);
            showMsg("短信通知关闭");
        }
    }

    @Override
    public void setUserMeasurementReminderPushSwitch() {
        // Same handling for the push switch after its request succeeds: the current state is
        // inverted and "测量通知开启" or "测量通知关闭" is shown.
        if (!switchViewApp.isOpened()) {
            switchViewApp.setOpened(true);
            showMsg("测量通知开启");
        } else if (switchViewApp.isOpened()) {
            switchViewApp.setOpened(false);
            showMsg("测量通知关闭");
        }
    }

}
