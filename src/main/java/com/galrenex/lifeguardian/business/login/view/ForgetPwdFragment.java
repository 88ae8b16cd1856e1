/*
 * Runs the forgot-password flow in one layout with two pages: a verify page for the phone number
 * and SMS code, and a password page for the new password and its confirmation. The next button's
 * text doubles as the page state, "下一步" on the verify page and "完成" on the password page, and
 * onClickNext branches on it. ForgetPasswordPresenter does the requests and reports back through
 * the view callbacks, which switch pages, drive the get-code countdown and close the activity on
 * success. The phone and code are copied into fields at the page switch, and those copies go into
 * the reset request.
 */
package com.galrenex.lifeguardian.business.login.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseSinglePresenterFragment;
import com.galrenex.lifeguardian.business.login.IForgetPasswordContract;
import com.galrenex.lifeguardian.business.login.model.GetFindPasswordMsgBean;
import com.galrenex.lifeguardian.business.login.presenter.ForgetPasswordPresenter;
import com.galrenex.lifeguardian.customview.CustomTitleBar;
import com.galrenex.lifeguardian.customview.EditTextWithDel;
import com.tool.util.RegulrlyUtils;

/**
 * Desc 忘记密码详情
 */
public class ForgetPwdFragment extends BaseSinglePresenterFragment<ForgetPasswordPresenter> implements IForgetPasswordContract.IForgetPasswordView{

    @BindView(R.id.et_phone_num)
    EditTextWithDel etPhoneNum;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(R.id.et_verifyCode)
    EditTextWithDel etVerifyCode;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.btn_next)
    Button nextButton;

    //输入密码view
    @BindView(R.id.page_pwd)
    protected LinearLayout pagePwdLayout;
    //验证码view
    @BindView(R.id.page_verify)
    protected LinearLayout pageVerifyLayout;

    @BindView(R.id.et_pwd)
    protected EditTextWithDel pwdEditText;
    @BindView(R.id.et_confirm_password)
    protected EditTextWithDel confirmPwdEditText;


    /**
     * These are set only in showEnterPasswordPage and stay empty until the code check succeeds.
     */
    private String phoneNum = "";
    private String verifyCode = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setViewResource(R.layout.fragment_forget_pwd, inflater, container, savedInstanceState, true);
        setPresenter(new ForgetPasswordPresenter(this));
        // Binding comes before initView because initView uses bound fields, which stay null until
        // bind assigns them.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * 初始化视图
     */
    private void initView() {
        titleBar.setTitle(R.string.forget_password);
        pageVerifyLayout.setVisibility(View.VISIBLE);
        pagePwdLayout.setVisibility(View.GONE);
        // This text has to differ from "完成", because onClickNext treats any other text as the
        // verify page.
        nextButton.setText("下一步");
    }

    /**
     * 获取验证码
     */
    @OnClick({R.id.tv_get_verify_code})
    protected void onClickGetVerifyCode() {
        //发送验证码
        if (!TextUtils.isEmpty(etPhoneNum.getText())) {
            getPresenter().sendVerifyCode(etPhoneNum.getText().toString().trim(), "setPassword");
            // The link stays disabled until the countdown reaches 0 in sendCodeCount,
            // canSendVerifyCodeAgain runs, or any message passes through showMsg.
            tvGetVerifyCode.setClickable(false);
        }else showMsg("请输入手机号码");
    }

    /**
     * 下一步  或者  完成
     */
    @OnClick({R.id.btn_next})
    protected void onClickNext(){
        //判断 跳转到输入密码页面  还是调用修改密码接口
            if (nextButton.getText().toString().trim().equals("完成")){
                //调用修改密码接口
                if (TextUtils.isEmpty(pwdEditText.getText().toString()) || TextUtils.isEmpty(confirmPwdEditText.getText().toString())) {
                    showMsg("密码或确认密码为空");
                } else {
                    // Both inputs are trimmed before comparing, so "abc " and "abc" match and
                    // "abc" is what gets sent.
                    if (!pwdEditText.getText().toString().trim().equals(confirmPwdEditText.getText().toString().trim())) {
                        showMsg("密码和确认密码不一致");
                    } else {
                        GetFindPasswordMsgBean bean = new GetFindPasswordMsgBean();
                        // phoneNum and verifyCode are the values captured when the page switched,
                        // not what the hidden verify inputs hold now.
                        bean.setMobile(phoneNum);
                        bean.setPassword(pwdEditText.getText().toString().trim());
                        bean.setVerifyCode(verifyCode);
                        getPresenter().resetPassword(bean);
                    }
                }
            } else {
                //检查验证码  成功==》进入输入密码界面
                checkVerifyCode(etPhoneNum.getText().toString().trim(), etVerifyCode.getText().toString().trim());
            }
    }

    /**
     * 接口回调---重置密码成功
     */
    @Override
    public void resetPasswordSuccess() {
        closeLoading();
        showMsg(getResources().getString(R.string.resetPasswordSuccess));
        getActivity().finish();
    }

    /**
     * 接口回调---查看验证码成功
     */
    @Override
    public void checkVerifyCodeSuccess() {
        showEnterPasswordPage();
    }

    /**
     * 接口回调---服务器回调相应信息
     * @param msg
     */
    @Override
    public void showMsg(String msg) {
        // Every message re-enables the get-code link, including validation errors shown
        // mid-countdown, not only server replies.
        super.showMsg(msg);
        tvGetVerifyCode.setClickable(true);
    }

    /**
     * 接口回调---更新显示验证码
     * @param data
     */
    @Override
    public void sendCodeCount(final int data) {
        // Posting to the UI thread lets this callback be called from any thread while still
        // touching views.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With data 59 the link reads the isSend string followed by 59; at 0 it resets to
                // "获取验证码" and becomes clickable again.
                tvGetVerifyCode.setText(getResources().getString(R.string.isSend) + data);
                if (data == 0) {
                    tvGetVerifyCode.setText("获取验证码");
                    tvGetVerifyCode.setClickable(true);
                }
            }
        });
    }

    /**
     * 接口回调---可以发送验证码
     */
    @Override
    public void canSendVerifyCodeAgain() {
        // The null check covers calls that arrive after the views have been unbound.
        if (tvGetVerifyCode != null && !tvGetVerifyCode.isClickable()) {
            tvGetVerifyCode.setClickable(true);
        }
    }

    //下一步的 点击
    protected void showEnterPasswordPage(){
        // These are captured here so the reset uses the phone and code that passed the check, even
        // though the verify page is then hidden.
        phoneNum = etPhoneNum.getText().toString().trim();
        verifyCode = etVerifyCode.getText().toString().trim();
        nextButton.setText("完成");
        pageVerifyLayout.setVisibility(View.GONE);
        pagePwdLayout.setVisibility(View.VISIBLE);
    }

    private boolean checkPhoneAndCode(String phone, String code) {
        boolean b = false;
        // The phone is checked first, so when both are invalid only the phone message shows; the
        // result is true only when the number passes isCellphone and the code is non-empty.
        if (!RegulrlyUtils.isCellphone(phone)) {
            showMsg(getResources().getString(R.string.inputTruePhoneNum));
        } else if (TextUtils.isEmpty(code)) {
            showMsg(getResources().getString(R.string.codeNoEmpty));
        } else b = true;

        return b;
    }

    private void checkVerifyCode(String phone, String code) {
        // The presenter is called only after local validation passes; checkVerifyCodeSuccess is
        // the callback that moves to the password page.
        if (checkPhoneAndCode(phone, code))
            getPresenter().checkVerifyCode(phone, code, "setPassword");
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the base class handles destruction.
        getPresenter().destroy();
        super.onDestroy();
    }
}
