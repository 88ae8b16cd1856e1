/*
 * Drives the login screen: it reads the bound input views, checks them locally and hands every
 * network step to LoginPresenter, which answers through the ILoginView callbacks such as
 * loginSuccess, sendCodeCount and getOpenIdSuccess. The screen toggles between password login and
 * SMS-code login, and the text of switchLogin is the only record of which mode is active, so
 * onClickLogin, onClickSwitchLogin and onActivityResult all compare it with R.string.verify_login.
 * QQ and WeChat login go through UMShareAPI: the clicked platform is kept in temp_type, and for QQ
 * the partly filled bean waits in tempOauthMsgBean until the presenter returns an openId.
 * onCreateView binds the views and sets the presenter before anything calls getPresenter().
 */
package com.galrenex.lifeguardian.business.login.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseSinglePresenterFragment;
import com.galrenex.lifeguardian.business.login.ILoginContract;
import com.galrenex.lifeguardian.business.login.model.GetMessageLoginMsgBean;
import com.galrenex.lifeguardian.business.login.model.GetOauthMsgBean;
import com.galrenex.lifeguardian.business.login.presenter.LoginPresenter;
import com.galrenex.lifeguardian.business.main.view.MainActivity;
import com.galrenex.lifeguardian.business.regist.fragment.GuideSexFragment;
import com.galrenex.lifeguardian.business.regist.model.ProfileMsgBean;
import com.galrenex.lifeguardian.business.regist.view.RegisterActivity;
import com.galrenex.lifeguardian.business.version.VersionHelp;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;
import com.galrenex.lifeguardian.customview.EditText_input;
import com.tool.util.DataUtils;
import com.tool.util.RegulrlyUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Description:    登录接口
 *
 */
public class LoginFragment extends BaseSinglePresenterFragment<LoginPresenter> implements ILoginContract.ILoginView {

    /**
     * One field serves both modes: the account name in password mode and the phone number in SMS
     * mode. onClickSwitchLogin changes its input type and hint, and clears it.
     */
    @BindView(R.id.et_phone_number)
    EditText_input usernameOrPhone;

    @BindView(R.id.et_password)
    EditText_input password;

    @BindView(R.id.iv_control_visible_password)
    protected ImageView controlVisiblePassword;

    @BindView(R.id.tv_switch_login)
    protected TextView switchLogin;

    @BindView(R.id.tv_forget_password)
    protected TextView forgetPassword;

    @BindView(R.id.frame_layout_verify_code)
    protected FrameLayout frameLayoutVerifyCode;

    @BindView(R.id.frame_layout_password)
    protected FrameLayout frameLayoutPassword;

    @BindView(R.id.et_message_verify_code)
    protected EditText verifyCode;

    @BindView(R.id.tv_message_get_verify_code)
    protected TextView verifyCodeSign;

    /**
     * True while the password is shown as plain text. initView resets it to false, which matches
     * the masked state the toggle handler assumes.
     */
    private boolean isVisiblePassword;

    /**
     * Holds the QQ login bean between onComplete and getOpenIdSuccess, because for QQ the openId
     * comes from a separate presenter request.
     */
    private GetOauthMsgBean tempOauthMsgBean;

    /**
     * Platform of the last QQ or WeChat click. onComplete branches on this field rather than on
     * its share_media argument, and deleteOauth uses it too.
     */
    private SHARE_MEDIA temp_type = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout into the base class's view field. ButterKnife.bind and the return
        // value both use that field, so this step must come first.
        setViewResource(R.layout.fragment_name_password_login, inflater, container, savedInstanceState, false);
        ButterKnife.bind(this, view);

        // The presenter is set before setViewData, which calls getPresenter() to load saved
        // credentials.
        setPresenter(new LoginPresenter(this));
        initView();
        setViewData();
        return view;
    }


    private void setViewData() {
        // The stored user name and password come back through setUserName.
        getPresenter().getUserNamePwd();
    }

    private void initView() {
        isVisiblePassword = false;
    }

    /**
     * Hides the soft keyboard for the window; on newer systems the EditText is
     * told through reflection whether to show it when it gets focus.
     */
    private void getKeyBoardFocus(EditText editText) {
        // At API level 10 or lower, the field's input type is set to TYPE_NULL instead of changing
        // the window's soft-input mode.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> editTextClass = EditText.class;
                // The method is looked up by reflection, so any failure to find or invoke it only
                // prints a stack trace.
                Method setShowSoftInputOnFocus = editTextClass.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.iv_control_visible_password)
    protected void onClickControlVisiblePassword() {
        // HideReturnsTransformationMethod shows the characters and PasswordTransformationMethod
        // masks them. The eye icon and the flag change together with the method, so all three stay
        // in step.
        if (!isVisiblePassword) {
            password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            controlVisiblePassword.setBackground(getActivity().getResources().getDrawable(R.drawable.login_icon_visible));
            isVisiblePassword = true;
        } else {
            password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            controlVisiblePassword.setBackground(getActivity().getResources().getDrawable(R.drawable.login_icon_invisible));
            isVisiblePassword = false;
        }
    }

    @OnClick(R.id.iv_login_qq)
    protected void onClickLoginQq() {
        showLoading("请求QQ登录");
        // temp_type is set before the request so that onComplete knows which platform answered.
        temp_type = SHARE_MEDIA.QQ;
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), temp_type, umAuthListener);
    }

    @OnClick(R.id.iv_login_wechat)
    protected void onClickLoginWechat() {
        showLoading("请求微信登录");
        temp_type = SHARE_MEDIA.WEIXIN;
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), temp_type, umAuthListener);
    }

    /**
     * Receives UMShareAPI's result for getPlatformInfo. On error or cancel the loading dialog
     * closes here. On completion it stays open until loginSuccess, loginImErr or showErrMsg closes
     * it.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Copies uid, name and iconurl from the platform's map into a new bean. A key that is
            // missing from the map yields null.
            GetOauthMsgBean getOauthMsgBean = new GetOauthMsgBean();
            getOauthMsgBean.setuId(map.get("uid"));
            getOauthMsgBean.setName(map.get("name"));
            getOauthMsgBean.setPhotoUrl(map.get("iconurl"));
            // For QQ the openid is not read from the map: the bean is parked and the access token
            // is sent to the presenter, and getOpenIdSuccess finishes the login. WeChat reads
            // openid directly and logs in at once.
            if (temp_type.equals(SHARE_MEDIA.QQ)) {
                getOauthMsgBean.setOauthType("qq");
                tempOauthMsgBean = getOauthMsgBean;
                getPresenter().getOpenId(map.get("accessToken"));
            } else if (temp_type.equals(SHARE_MEDIA.WEIXIN)) {
                getOauthMsgBean.setOpenId(map.get("openid"));
                getOauthMsgBean.setOauthType("weixin");
                getOauthMsgBean.setDeviceToken(MyApplication.deviceToken);
                getOauthMsgBean.setCurrentVersion(VersionHelp.getSystemVersionName());
                getPresenter().loginOauth(getOauthMsgBean);
            } else {
                getOauthMsgBean.setOpenId(map.get("openid"));
                getOauthMsgBean.setOauthType("my_set_erweima");
                getOauthMsgBean.setDeviceToken(MyApplication.deviceToken);
                getOauthMsgBean.setCurrentVersion(VersionHelp.getSystemVersionName());
                getPresenter().loginOauth(getOauthMsgBean);
            }
            // Removes the stored authorization for the platform once its data has been read.
            UMShareAPI.get(getActivity()).deleteOauth(getActivity(), temp_type, null);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            showMsg("第三方登录失败");
            closeLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            closeLoading();
        }
    };

    @OnClick(R.id.tv_message_get_verify_code)
    protected void onClickVerifyCode() {
        // Empty input gets a prompt and a non-phone value gets the inputTruePhoneNum message. Only
        // a valid cellphone number triggers sendVerifyCode with the purpose "login".
        if (!TextUtils.isEmpty(usernameOrPhone.getText())) {
            if (!RegulrlyUtils.isCellphone(usernameOrPhone.getText().toString().trim())) {
                showMsg(getResources().getString(R.string.inputTruePhoneNum));
            } else {
                getPresenter().sendVerifyCode(usernameOrPhone.getText().toString().trim(), "login");
                // The label stays unclickable until sendCodeCount reaches 0 or canSendVerifyCode
                // re-enables it, so no second request starts during the countdown.
                verifyCodeSign.setClickable(false);
            }
        } else {
            showMsg("请输入手机号码");
        }

    }

    @OnClick(R.id.btn_login)
    protected void onClickLogin() {
        // When the label reads verify_login, password mode is active, because the label offers the
        // other mode. This branch sends the user name and password untrimmed; the SMS path
        // validates its input first.
        if (switchLogin.getText().toString().trim().equals(getActivity().getResources().getString(R.string.verify_login))) {
            getPresenter().login(usernameOrPhone.getText().toString(), password.getText().toString());
        } else {
            verifyCodeLogin();
        }
    }

    @OnClick(R.id.tv_forget_password)
    protected void onClickForgetPassword() {
        // Opens ForgetPasswordActivity hosting VerifyUserNameFragment through the base class's
        // goActivity.
        goActivity(VerifyUserNameFragment.class.getName(), ForgetPasswordActivity.class, null);
    }

    @OnClick(R.id.tv_register)
    protected void onClickRegister() {
        // onActivityResult matches request code 100 to log in automatically with the credentials
        // that registration returns.
        startActivityForResult(new Intent(getActivity(), RegisterActivity.class), 100);
    }

    @OnClick(R.id.tv_switch_login)
    protected void onClickSwitchLogin() {
        // Switching to SMS mode hides the password frame and the forgot-password link and sets a
        // phone keyboard. Switching back restores them with a text keyboard.
        if (switchLogin.getText().toString().trim().equals(getActivity().getResources().getString(R.string.verify_login))) {
            switchLogin.setText(getActivity().getResources().getString(R.string.password_login));
            forgetPassword.setVisibility(View.INVISIBLE);
            frameLayoutPassword.setVisibility(View.GONE);
            frameLayoutVerifyCode.setVisibility(View.VISIBLE);
            usernameOrPhone.setInputType(InputType.TYPE_CLASS_PHONE);
            usernameOrPhone.setHint("手机号码");
        } else {
            switchLogin.setText(getActivity().getResources().getString(R.string.verify_login));
            forgetPassword.setVisibility(View.VISIBLE);
            frameLayoutPassword.setVisibility(View.VISIBLE);
            frameLayoutVerifyCode.setVisibility(View.GONE);
            usernameOrPhone.setInputType(InputType.TYPE_CLASS_TEXT);
            usernameOrPhone.setHint("账号");
        }

        // All three fields are cleared on every switch, so text from one mode never carries over
        // into the other.
        usernameOrPhone.setText("");
        password.setText("");
        verifyCode.setText("");
    }

    protected void verifyCodeLogin() {
        // The loading dialog is shown and the request bean built only after checkPhoneAndCode
        // passes. The bean uses the trimmed phone and code plus the device token and app version.
        if (checkPhoneAndCode(usernameOrPhone.getText().toString().trim(), verifyCode.getText().toString().trim())) {
            showLoading("登录中...");

            GetMessageLoginMsgBean getMessageLoginMsgBean = new GetMessageLoginMsgBean();
            getMessageLoginMsgBean.setMobile(usernameOrPhone.getText().toString().trim());
            getMessageLoginMsgBean.setVerifyCode(verifyCode.getText().toString().trim());
            getMessageLoginMsgBean.setDeviceToken(MyApplication.deviceToken);
            getMessageLoginMsgBean.setCurrentVersion(VersionHelp.getSystemVersionName());

            getPresenter().loginByVerifyCode(getMessageLoginMsgBean);
        }
    }

    /**
     * Returns true only for a valid cellphone number and a non-empty code, showing one message for
     * the first failed check. The phone check runs first, so an empty phone with an empty code
     * reports the phone error.
     */
    private boolean checkPhoneAndCode(String phone, String code) {
        boolean flag = false;
        if (!RegulrlyUtils.isCellphone(phone)) {
            showMsg(getResources().getString(R.string.inputTruePhoneNum));
        } else if (TextUtils.isEmpty(code)) {
            showMsg(getResources().getString(R.string.codeNoEmpty));
        } else {
            flag = true;
        }

        return flag;
    }

    @Override
    public void checkVerifyCodeSuccess() {
    }

    @Override
    public void sendCodeCount(final int count) {
        // The view updates run on the UI thread, so the presenter can call this method from any
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                verifyCode.setFocusable(true);
                verifyCode.setFocusableInTouchMode(true);

                // Each tick shows the isSend text followed by the count and keeps the code field
                // focusable. For example, a count of 5 gives the isSend text plus "5".
                verifyCodeSign.setText(getResources().getString(R.string.isSend) + count);
                // At 0 the label returns to its prompt and becomes clickable again, and the code
                // field stops taking focus until a new code is requested.
                if (count == 0) {
                    verifyCodeSign.setText("点击获取");
                    verifyCodeSign.setClickable(true);
                    verifyCode.setFocusable(false);
                    verifyCode.setFocusableInTouchMode(false);
                }
            }
        });
    }

    @Override
    public void getOpenIdSuccess(String openId) {
        // Completes the QQ bean that onComplete parked, adding the openId from the presenter plus
        // the device token and app version. It then sends the same oauth login that WeChat uses.
        tempOauthMsgBean.setOpenId(openId);
        tempOauthMsgBean.setDeviceToken(MyApplication.deviceToken);
        tempOauthMsgBean.setCurrentVersion(VersionHelp.getSystemVersionName());
        getPresenter().loginOauth(tempOauthMsgBean);
    }


    @Override
    public void setUserName(String userName, String pwd) {
        // Each saved value is filled in only when DataUtils.checkStrNotNull accepts it; otherwise
        // the field is left as it is.
        if (DataUtils.checkStrNotNull(userName)) {
            usernameOrPhone.setText(userName);
        }

        if (DataUtils.checkStrNotNull(pwd)) {
            password.setText(pwd);
        }
    }

    @Override
    public void loginSuccess(String isExist, String improveProfileToken) {
        closeLoading();
        // Any isExist other than "0" goes straight to MainActivity. For "0", a stored user id plus
        // an improveProfileToken leads to profile completion starting at GuideSexFragment;
        // otherwise MainActivity opens anyway.
        if (isExist(isExist)) {
            goActivity(isExist);
        } else {
            String userId = SharedPreferencesHelp.getInstance().getUserId();
            if (DataUtils.checkStrNotNull(userId) &&
                    DataUtils.checkStrNotNull(improveProfileToken)) {
                Bundle bundle = new Bundle();
                ProfileMsgBean profileMsgBean = new ProfileMsgBean();
                profileMsgBean.setUserId(userId);
                profileMsgBean.setToken(improveProfileToken);
                bundle.putSerializable("SerializableBean", profileMsgBean);
                goActivity(GuideSexFragment.class.getName(), RegisterActivity.class, bundle);
            } else {
                goActivity(isExist);
            }
        }
    }

    private boolean isExist(String isExist) {
        // Only the exact string "0" gives false. Null or any other value, such as "1", counts as
        // existing.
        return "0".equals(isExist) ? false : true;
    }

    @Override
    public void loginImErr(String errMsg, String isExist) {
        // Even when IM login fails, the user still moves on to MainActivity with the same isExist
        // flag.
        closeLoading();
        goActivity(isExist);
    }

    /**
     * Passes isExist to MainActivity and finishes the host activity, so the back button does not
     * return to login.
     */
    private void goActivity(String isExist) {
        Bundle bundle = new Bundle();
        bundle.putString("isExist", isExist);
        goActivity(null, MainActivity.class, bundle);
        getActivity().finish();
    }

    @Override
    public void canSendVerifyCode() {
        // verifyCodeSign is null once the bindings are cleared, so this check keeps a late call
        // from failing.
        if (verifyCodeSign != null && !verifyCodeSign.isClickable()) {
            verifyCodeSign.setClickable(true);
        }
    }


    @Override
    public void showErrMsg(String msg) {
        // Unlike showMsg, errors close the loading dialog before the message is shown.
        closeLoading();
        super.showMsg(msg);
    }

    @Override
    public void showMsg(String msg) {
        super.showMsg(msg);
    }

    @Override
    public void closeLoading() {
        super.closeLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 100 with result code 100 counts. The returned user name and password are
        // used for an immediate login, but only while password mode is active and the intent is
        // non-null.
        if (requestCode == 100 && resultCode == 100) {
            if (switchLogin.getText().toString().trim().equals(getActivity().getResources().getString(R.string.verify_login))) {
                if (null != data) {
                    usernameOrPhone.setText(data.getStringExtra("userName"));
                    password.setText(data.getStringExtra("pwd"));
                    getPresenter().login(usernameOrPhone.getText().toString(), password.getText().toString());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the fragment itself is destroyed.
        getPresenter().destroy();
        super.onDestroy();
    }
}
