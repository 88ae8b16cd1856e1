/*
 * Screen where the user types an invitation code and submits it. Tapping the recharge text wraps
 * the code in AddSMSInvitationCodeMsgBean and sends it with addBusinessData. On success it shows a
 * message, calls onFragmentResult on the previous fragment and then returns back.
 */
package com.galrenex.lifeguardian.business.mine.smsrecharge.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.mine.smsrecharge.model.AddSMSInvitationCodeMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;

public class InvitationCodeFragment extends BaseNonPresenterFragment {
    @BindView(R.id.et_write_invitationcode)
    EditText etInvitationCode;
    @BindView(R.id.tv_sms_recharge)
    TextView tvRecharge;


    /**
     * Only the third of the base class's four request slots is set, to ENTRY_SMS_INVICATION; the
     * other three are null.
     */
    public InvitationCodeFragment() {
        super(null, null, NetRequestMethodNameEnum.ENTRY_SMS_INVICATION, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_mine_smsrecharge_invitationcode, inflater, container, savedInstanceState, true);
        // Runs after setViewResource so that view is in place, and before initView, which
        // dereferences the bound fields.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        titleBar.setTitle("邀请码");

        tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent exactly as typed; nothing here trims it or checks for empty
                // input.
                String invicationCode = etInvitationCode.getText().toString();
                AddSMSInvitationCodeMsgBean msgBean = new AddSMSInvitationCodeMsgBean();
                msgBean.setInvicationCode(invicationCode);
                addBusinessData(msgBean, new ICompleteCallback<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        showMsg("邀请码充值成功！");
                        // The previous fragment reacts to this call. SMSRechargeFragment, for one,
                        // reloads its balance.
                        getBeforeFragment().onFragmentResult("InvitationCodeFragment", null);
                        returnBack();
                    }
                });
            }
        });
    }

}
