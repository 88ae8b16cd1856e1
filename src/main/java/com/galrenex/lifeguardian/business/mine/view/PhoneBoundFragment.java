/*
 * Changes or binds the account's phone number in one or two steps on a single layout. When the
 * phone argument holds a number, the fragment first shows that number and checks a code sent to
 * it. A successful check through the presenter brings back the new-number page, where the same
 * code field and button submit the new number together with the saved old number and code. The
 * type field and the button's text are the shared state that decide which number gets a code and
 * which request the button sends.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseSinglePresenterFragment;
import com.galrenex.lifeguardian.business.family.model.UserEvent;
import com.galrenex.lifeguardian.business.mine.IBindPhoneContract;
import com.galrenex.lifeguardian.business.mine.model.ModifyMobileMsgBean;
import com.galrenex.lifeguardian.business.mine.presenter.PhoneBoundPresent;
import com.galrenex.lifeguardian.business.verifycode.VerifyCodeImpl;
import com.tool.util.RegulrlyUtils;

import org.greenrobot.eventbus.EventBus;

public class PhoneBoundFragment extends BaseSinglePresenterFragment<PhoneBoundPresent> implements IBindPhoneContract.IBindPhone_Fragment {

    @BindView(R.id.numTitle)
    TextView numTitle;
    @BindView(R.id.et_newNumber)
    EditText etNewNumber;
    @BindView(R.id.tv_boundNumber)
    TextView tvBoundNumber;
    @BindView(R.id.tv_GetCode)
    TextView tvGetCode;
    @BindView(R.id.et_newCode)
    EditText etNewCode;
    @BindView(R.id.btn_modifyPhone_next)
    Button btnModifyPhoneNext;
    private static PhoneBoundFragment instance;
    private VerifyCodeImpl phoneCodeUtil;
    private String phone = "";
    private String type = "";
    /**
     * Set only after the old number passes the local checks; they stay null if the fragment opened
     * straight onto the new-number page, and are then sent as null in the modify request.
     */
    private String oldPhone;
    private String oldCode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setViewResource(R.layout.fragment_phone, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        // The presenter is given this fragment as its view, so its results come back through
        // modifySuccess, checkVerifyCodeSuccess, checkVerifyCodeFaile and sendCodeCount.
        setPresenter(new PhoneBoundPresent(this));
        initTitle();
        initViewData();
        return view;
    }

    private void initViewData() {
        String boundPhone = getArguments().getString("phone");
        // A missing argument and the literal placeholder text are both treated as no bound number.
        if (boundPhone == null || boundPhone.equals("未绑定")) {
            //未绑定
            showNewPhonePage();
        } else {
            //已绑定手机号
            //先验证老的手机号
            showBoundPhonePage(boundPhone);
        }
    }

    private void showNewPhonePage() {
        // This type tells sendVerifyCode to read the editable field and is sent with each code
        // request, while onClick branches on the button text set below.
        type = "setNewMobileEmail";
        etNewNumber.setVisibility(View.VISIBLE);
        tvBoundNumber.setVisibility(View.GONE);
        tvGetCode.setText(getResources().getString(R.string.getVerifiCode));
        tvGetCode.setClickable(true);
        // The code typed for the old number is cleared so it is not submitted again as the new
        // code.
        etNewCode.setText("");
        numTitle.setText(getResources().getString(R.string.newNumber));
        btnModifyPhoneNext.setText("完成");
    }

    private void showBoundPhonePage(String boundPhone) {
        type = "setMobileEmail";
        numTitle.setText(getResources().getString(R.string.oldNumber));
        tvBoundNumber.setText(boundPhone);
        etNewNumber.setVisibility(View.GONE);
        tvBoundNumber.setVisibility(View.VISIBLE);
        // onClick compares the button text against this same string to choose the verify step.
        btnModifyPhoneNext.setText(getResources().getString(R.string.next));
    }

    private void setTwoViewVisibility(View boundView, View modifyView) {
        boundView.setVisibility(View.GONE);
        modifyView.setVisibility(View.VISIBLE);
    }

    private void initTitle() {
        titleBar.setTitle(getString(R.string.modifyPhone));
    }


    @Override
    public void showMsg(String msg) {
        super.showMsg(msg);
    }

    @Override
    public void modifySuccess() {
        //修改成功,返回给上层
        closeLoading();
        // The dialog closes and the screen is left before the event is posted; the UserEvent
        // carries whatever is in the new-number field at that point.
        showMsg(getResources().getString(R.string.modifyPhoneSuccess));
        returnBack();
        //EventBus通知手机号码修改
        UserEvent user = new UserEvent();
        user.setPhoneNum(etNewNumber.getText().toString());
        EventBus.getDefault().post(user);
    }

    @Override
    public void checkVerifyCodeSuccess() {
        //验证码匹配成功
        showNewPhonePage();
    }

    @Override
    public void checkVerifyCodeFaile() {
        // Re-enables code requests, which sendVerifyCode disabled, so another code can be asked
        // for after a failed check.
        tvGetCode.setClickable(true);
    }

    //显示验证码可重新获取的倒计时
    @Override
    public void sendCodeCount(final int count) {
        // Posted to the UI thread so the countdown can be driven from any thread; at 0 the label
        // resets and becomes clickable, otherwise it shows the prefix plus the remaining count,
        // such as 42.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (count == 0) {
                    tvGetCode.setText("获取验证码");
                    tvGetCode.setClickable(true);
                } else {
                    tvGetCode.setText(getResources().getString(R.string.isSend) + count);
                }
            }
        });
    }

    @OnClick({R.id.tv_GetCode, R.id.btn_modifyPhone_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_GetCode:
                sendVerifyCode();
                break;
            case R.id.btn_modifyPhone_next:
                // The step is read from the button label rather than from the type field, so
                // showNewPhonePage and showBoundPhonePage must change both together.
                if (btnModifyPhoneNext.getText().toString().equals(getResources().getString(R.string.next))) {
                    //验证原有手机号码和验证码
                    checkVerifyCode(tvBoundNumber.getText().toString(), etNewCode.getText().toString());
                } else {
                    //修改当前手机号码
                    modifyPhone(etNewNumber.getText().toString(), etNewCode.getText().toString());
                }

                break;
        }

    }

    private void modifyPhone(String newPhone, String newCode) {
        if (checkPhone_Code(newPhone, newCode)) {
            ModifyMobileMsgBean msgBean = new ModifyMobileMsgBean();
            msgBean.setNwMobile(newPhone);
            msgBean.setNwVerifyCode(newCode);
            msgBean.setOldMobile(oldPhone);
            msgBean.setOldVerifyCode(oldCode);
            getPresenter().modifyPhone(msgBean);
        }
    }

    private void checkVerifyCode(String oldPhone, String oldCode) {
        if (checkPhone_Code(oldPhone, oldCode)) {
            this.oldPhone = oldPhone;
            this.oldCode = oldCode;
            getPresenter().checkVerifyCode(oldPhone, oldCode, type);
        }
    }

    /**
     * Checks in order and shows only the first failing message: a number rejected by
     * RegulrlyUtils.isCellphone wins over an empty code, and true comes back only when both pass.
     */
    private boolean checkPhone_Code(String phone, String code){
        boolean isPass = false;
        if (!RegulrlyUtils.isCellphone(phone)) {
            showMsg(getResources().getString(R.string.inputTruePhoneNum));
        } else if (TextUtils.isEmpty(code)) {
            showMsg(getResources().getString(R.string.codeNoEmpty));
        }else {
            isPass = true;
        }
        return isPass;
    }

    private void sendVerifyCode() {
        // This local phone hides the field of the same name; if type matches neither value it
        // stays empty, fails the cellphone check and only the hint is shown.
        String phone = "";
        if (type.equals("setNewMobileEmail")) {
            phone = etNewNumber.getText().toString();
        } else if (type.equals("setMobileEmail")) {
            phone = tvBoundNumber.getText().toString();
        }
        if (RegulrlyUtils.isCellphone(phone)) {
            // Stays disabled until the countdown reaches 0 or a code check fails, which stops
            // repeated requests.
            tvGetCode.setClickable(false);
            getPresenter().sendVerifyCode(phone, type);
        } else {
            showMsg(getResources().getString(R.string.inputTruePhoneNum));
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before the base teardown runs.
        getPresenter().destroy();
        super.onDestroy();
    }
}
