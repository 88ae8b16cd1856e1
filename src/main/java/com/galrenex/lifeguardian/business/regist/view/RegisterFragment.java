/*
 * Registration screen: it checks the form, sends a verification code with a countdown on its
 * button, and on submit sends a RegisterMsgBean through the REGISTER request. A successful reply
 * keeps the user id and token, saves the credentials and shows a dialog whose confirm button
 * starts the profile guide at GuideSexFragment. The countdown object is stopped on submit and in
 * onDestroy, and its callbacks switch the code button between locked and clickable.
 */
package com.galrenex.lifeguardian.business.regist.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.StringUtils;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.information.view.InformationDetailFragment;
import com.galrenex.lifeguardian.business.regist.fragment.GuideSexFragment;
import com.galrenex.lifeguardian.business.regist.model.ProfileMsgBean;
import com.galrenex.lifeguardian.business.regist.model.RegisterMsgBean;
import com.galrenex.lifeguardian.business.regist.model.RegisterResponseBean;
import com.galrenex.lifeguardian.business.verifycode.IVerifyCodeResultCallBack;
import com.galrenex.lifeguardian.business.verifycode.VerifyCodeImpl;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;
import com.galrenex.lifeguardian.customview.EditTextWithDel;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.tool.util.DataUtils;
import com.tool.util.RegulrlyUtils;

public class RegisterFragment extends BaseNonPresenterFragment implements CustomDialog.OnClickListener, IVerifyCodeResultCallBack {

    private static RegisterFragment mInstance;
    @BindView(R.id.et_userName)
    EditTextWithDel etUserName;
    @BindView(R.id.et_pwd)
    EditTextWithDel etPwd;
    @BindView(R.id.et_pwdConfirm)
    EditTextWithDel etPwdConfirm;
    @BindView(R.id.et_referrer_id)
    EditTextWithDel etReferrerId;
    @BindView(R.id.cb_register)
    CheckBox cbRegister;
    @BindView(R.id.edt_verifyCode)
    EditText mEdtVerifyCode;
    @BindView(R.id.tv_message_get_verify_code)
    TextView mTvGetVerifyCode;
    /**
     * First data entry of a successful registration reply; it stays null until then.
     */
    private RegisterResponseBean.DataBean mDataBean;
    /**
     * True while the "sending code" loading indicator is shown, so only the first countdown tick
     * closes it.
     */
    private boolean isShowing;
    private VerifyCodeImpl mVerifyCode;

    public RegisterFragment() {
        // Only the add slot is filled, so addBusinessData sends the REGISTER request.
        super(null, null, NetRequestMethodNameEnum.REGISTER, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setViewResource(R.layout.fragment_regist, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        initTitle();
        return view;
    }

    private void initTitle() {
        titleBar.setTitle(R.string.register);
    }

    public void showSuccessDialog() {
        new CustomDialog.Builder(getActivity())
                .setCustomView(R.layout.dialog_regiest_success)
                .setListener(this)
                .setCanceledOnTouchOutside(false)
                .setConfirm("完善资料")
                .show();
    }

    /**
     * 检查参数
     *
     * @param userName
     * @param pwd
     * @param confirmPwd
     * @param verifyCode
     */
    private boolean checkParam(String userName, String pwd, String confirmPwd, String verifyCode) {
        if (!DataUtils.checkStrNotNull(userName)) {
            etUserName.setError("用户名不能为空");
        } else if (!DataUtils.checkStrNotNull(pwd)) {
            etPwd.setError("密码不能为空");
        } else if (!DataUtils.checkStrNotNull(verifyCode)) {
            mEdtVerifyCode.setError("验证码不能为空");
        } else if (!DataUtils.checkStrNotNull(confirmPwd)) {
            etPwdConfirm.setError("重复密码不能为空");
        } else if (!RegulrlyUtils.isCellphone(userName)) {
            etUserName.setError("仅限手机号码注册");
        } else if (!RegulrlyUtils.checkPwdReg(pwd)) {
            etPwd.setError("您输入的密码包含非法字符");
        } else if (!RegulrlyUtils.checkPwdReg(confirmPwd)) {
            etPwdConfirm.setError("您输入的重复密码包含非法字符");
        } else if (!pwd.equals(confirmPwd)) {
            etPwdConfirm.setError("重复密码请一致");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void dialogConfirm(Object result, String tag) {
        //打开下一个界面，完善资料
        Bundle bundle = new Bundle();
        // Without a registration reply the bundle carries no "SerializableBean", and the guide
        // still starts.
        if (mDataBean != null) {
            ProfileMsgBean profileMsgBean = new ProfileMsgBean();
            profileMsgBean.setUserId(mDataBean.getUserId());
            profileMsgBean.setToken(mDataBean.getToken());
            bundle.putSerializable("SerializableBean", profileMsgBean);
        }
        startFragment(this, new GuideSexFragment(), bundle);
    }

    @Override
    public void dialogCancel() {
    }

    @OnClick({R.id.tv_message_get_verify_code, R.id.textView_Service, R.id.btn_regist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_message_get_verify_code:
                // The phone number is read straight from the user name field; setVerifyCode checks
                // it.
                setVerifyCode(etUserName.getText().toString());
                break;
            case R.id.textView_Service:
                closeKeyBoard();
                Bundle bundle = new Bundle();
                bundle.putString("URL", "http://www.app-host.example/releaseControl.do?showAgreement");
                bundle.putString("title", "服务协议");
                startFragment(this, new InformationDetailFragment(), bundle);
                break;
            case R.id.btn_regist:
                // Registration goes ahead only when the agreement box is checked; otherwise a
                // reminder message is shown.
                if (cbRegister.isChecked()) {


                    if (checkParam(etUserName.getText().toString(), etPwd.getText().toString(),
                            etPwdConfirm.getText().toString(), mEdtVerifyCode.getText().toString())) {
                        RegisterMsgBean msgBean = new RegisterMsgBean();
                        msgBean.setUserName(etUserName.getText().toString());
                        msgBean.setPassword(etPwd.getText().toString());
                        msgBean.setVerifyCode(mEdtVerifyCode.getText().toString());

                        // The referrer id is sent only if it is not blank after trimming, but the
                        // untrimmed text is what gets sent.
                        if (!StringUtils.isEmpty(etReferrerId.getText().toString().trim())) {
                            msgBean.setParentId(etReferrerId.getText().toString());
                        }

                        showLoading("正在注册...");

                        // Any running countdown is stopped and the code button reset before the
                        // request, so the user can ask for a new code if registration fails.
                        if (mVerifyCode != null) {
                            mVerifyCode.stopVerify();
                        }

                        initClickVerify();

                        // Only onSuccess is overridden, so this callback adds no handling of its
                        // own for network failures.
                        addBusinessData(msgBean, new ICompleteCallback<RegisterResponseBean>() {
                            @Override
                            public void onSuccess(RegisterResponseBean bean) {
                                // Status "0" means success: the first data entry is kept for
                                // dialogConfirm and the credentials are saved before the dialog
                                // shows.
                                if (bean.getStatus().equals("0")) {
                                    //保存用户名和密码
                                    mDataBean = bean.getData().get(0);
                                    SharedPreferencesHelp.getInstance().saveUserName(etUserName.getText().toString(), etPwd.getText().toString());
                                    showSuccessDialog();
                                    closeLoading();
                                } else {
                                    closeLoading();
                                    showMsg("注册失败");
                                }
                            }
                        });
                    }
                } else {
                    showMsg("请阅读生命守护用户协议");
                }
                break;
        }
    }

    private void setVerifyCode(String mobile) {
        // An invalid number only shows a message; the button stays clickable and no request is
        // made.
        if (!RegulrlyUtils.isCellphone(mobile)) {
            showMsg(getResources().getString(R.string.inputTruePhoneNum));
        } else {
            // The button is locked until the countdown ends or an error comes back.
            mTvGetVerifyCode.setClickable(false);
            isShowing = false;
            mVerifyCode = new VerifyCodeImpl(this);
            mVerifyCode.sendVerifyCode(mobile, "register");
            showLoading("正在发送验证码...");
            // The flag is set after showLoading so that the first countdown callback closes this
            // indicator.
            isShowing = true;
        }
    }

    /**
     * 关闭软键盘
     */
    private void closeKeyBoard() {
        // Hides the soft keyboard attached to this fragment's window before another page opens.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    public void sendVerifyCodeCount(final int count) {
        // Only the first tick after sending closes the loading indicator; later ticks skip it.
        if (isShowing) {
            closeLoading();
            isShowing = false;
        }
        // The label is changed on the UI thread, since this callback may come from another thread.
        // For count 3 the label reads the "isSend" string followed by "3"; at 0 it goes back to
        // the clickable prompt.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvGetVerifyCode.setText(getResources().getString(R.string.isSend) + count);
                if (count == 0) {
                    initClickVerify();
                }
            }
        });
    }

    /**
     * 验证码点击
     */
    private void initClickVerify() {
        mTvGetVerifyCode.setText("点击获取");
        mTvGetVerifyCode.setClickable(true);
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so that it no longer calls back into a fragment that is being
        // destroyed.
        if (mVerifyCode != null) {
            mVerifyCode.stopVerify();
        }
        super.onDestroy();
    }

    @Override
    public void sendCheckVerifyCodeState(int state) {

    }

    @Override
    public void sendVerifyCodeErrorMsg(String msg) {
        closeLoading();
        isShowing = false;
        showMsg(msg);
        // The button becomes clickable again, but its text is left as it was.
        mTvGetVerifyCode.setClickable(true);
    }
}
