/*
 * Main SMS recharge screen. It shows the remaining message balance and links to the invitation
 * code, recharge and recharge record screens. The balance is loaded with getBusinessData when the
 * view is created, and again from onFragmentResult. Child screens such as InvitationCodeFragment
 * call onFragmentResult after a successful submission, so the balance shown follows the change.
 */
package com.galrenex.lifeguardian.business.mine.smsrecharge.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.mine.smsrecharge.model.GetSMSRemainDataBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;

public class SMSRechargeFragment extends BaseNonPresenterFragment {
    @BindView(R.id.tv_sms_balance)
    TextView tvBalance;
    @BindView(R.id.ly_invitation_code)
    View invitationCode;
    @BindView(R.id.ly_sms_recharge)
    View recharge;
    @BindView(R.id.tv_recharge_record)
    View rechargeRecord;

    public SMSRechargeFragment() {
        // GET_SMS_REMAIN sits in the first of the base class's four request slots, unlike the
        // submit screens, which use the third.
        super(NetRequestMethodNameEnum.GET_SMS_REMAIN, null, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_mine_smsrecharge, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        initView();
        // Called after initView, once the views are bound, because the success callback writes to
        // tvBalance.
        bindViewData();
        return view;
    }

    private void initView() {
        titleBar.setTitle("短信充值");

        invitationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new child fragment instance is created on each tap, with this fragment passed
                // as its origin.
                startFragment(SMSRechargeFragment.this, new InvitationCodeFragment(), null);
            }
        });
        recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragment(SMSRechargeFragment.this, new PayRechargeFragment(), null);
            }
        });
        rechargeRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragment(SMSRechargeFragment.this, new SMSRechargeRecordFragment(), null);
            }
        });
    }

    private void bindViewData() {
        //获取短信剩余
        getBusinessData(null, new ICompleteCallback<GetSMSRemainDataBean>() {
            @Override
            public void onSuccess(GetSMSRemainDataBean bean) {
                // A null or empty list leaves the balance text unchanged. Otherwise only the first
                // entry's remaining count is shown, next to the fixed 0.1-per-message rate in the
                // label.
                if (null != bean.getData() && bean.getData().size() > 0) {
                    tvBalance.setText("短信余额：" + bean.getData().get(0).getRemainNumber() + "条（0.1元/条）");
                }
            }
        });
    }

    @Override
    public void onFragmentResult(String fragName, Object data) {
        // Reloads the balance whatever fragName or data the child passes.
        bindViewData();
    }
}
