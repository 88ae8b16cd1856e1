/*
 * First step of registering a new family member account. After the agreement box is ticked, the
 * typed username and password are checked locally. A name that passes is sent to the
 * username-exists request, and the reply arrives in isExistUser. A free name passes the username
 * and password on to FamilyUserInfoFragment through the host activity; a taken name clears the
 * username field. The service-agreement link opens an information page instead.
 */
package com.galrenex.lifeguardian.business.family.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.base.IStartFragmentActivity;
import com.galrenex.lifeguardian.business.family.model.IsUserNameExistDataBean;
import com.galrenex.lifeguardian.business.family.model.IsUserNameExistMsgBean;
import com.galrenex.lifeguardian.business.information.view.InformationDetailFragment;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.customview.EditTextWithDel;
import com.tool.util.RegulrlyUtils;

/**
 * @desc：家庭组新用户注册View
 */
public class FamilyNewUserFragment extends BaseNonPresenterFragment implements View.OnClickListener {

    @BindView(R.id.cb_register)
    CheckBox cbRegister;
    @BindView(R.id.et_registerPhone)
    EditTextWithDel etRegisterPhone;
    @BindView(R.id.et_registerPwd)
    EditTextWithDel etRegisterPwd;
    @BindView(R.id.et_registerPwd_confirm)
    EditTextWithDel etRegisterPwdConfirm;

    /**
     * Host activity that opens the next registration step; assigned in onAttach.
     */
    private IStartFragmentActivity listener;
    /**
     * Captured when Next is tapped and read again when the name-check reply reaches isExistUser.
     */
    private String userName = "";
    private String pwd = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement IStartFragmentActivity, or this cast throws
        // ClassCastException.
        listener = (IStartFragmentActivity) activity;
    }

    public FamilyNewUserFragment() {
        // Binds this fragment's requests to the username-exists method, which getBusinessData in
        // onClick then calls.
        super(NetRequestMethodNameEnum.IS_USER_NAME_EXIST, null, null, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setViewResource(R.layout.fragment_family_regist, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        titleBar.setTitle("新用户");

        return view;
    }

    /**
     * 检查用户名和密码
     *
     * @param userName
     * @param pwd
     * @param pwdConfirm
     * @return 用户名和密码检测结果
     */
    private boolean checkUserNameAndPwd(String userName, String pwd, String pwdConfirm) {
        // The checks run in this order, and only the first failure is reported: empty name, name
        // format, empty password, empty confirmation, mismatch, password format. For example, with
        // a valid name, password abc123 and confirmation abc124, the mismatch message is shown and
        // false is returned.
        boolean z = false;
        if (userName.equals("")) {
            showMsg("用户名不能为空");
        } else if (!RegulrlyUtils.checkUserNameReg(userName)) {
            etRegisterPhone.setError("用户名不能包含特殊字符且长度6-16位");
        } else if (pwd.equals("")) {
            showMsg("密码不能为空");
        } else if (pwdConfirm.equals("")) {
            etRegisterPwdConfirm.setError("请确认密码");
        } else if (!pwd.equals(pwdConfirm)) {
            showMsg("密码输入不一致，请重新输入");
        } else if (!RegulrlyUtils.checkPwdReg(etRegisterPwd.getText().toString())) {
            etRegisterPwd.setError("密码只能包含小写英文和数字且长度6-16位");
        } else {
            z = true;
        }
        return z;
    }

    public void isExistUser(IsUserNameExistDataBean dataBean) {
        // Only the first data entry is read. An isExist of "0" means the name is free, so the
        // stored username and password go to FamilyUserInfoFragment. Any other value keeps the
        // user on this page.
        if (dataBean.getData().get(0).getIsExist().equals("0")) {
            Bundle bundle = new Bundle();
            bundle.putString("userName", userName);
            bundle.putString("pwd", pwd);
            listener.startFragment(FamilyNewUserFragment.this, new FamilyUserInfoFragment(), bundle);
        } else {
            showMsg("用户名已存在,请重新输入用户名");
            etRegisterPhone.getText().clear();
        }
    }

    @Override
    @OnClick({R.id.textView_Service, R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView_Service://服务协议
                // Hides the keyboard before the agreement page opens over this one.
                closeKeyBoard();
                Bundle bundle = new Bundle();
                bundle.putString("URL", "http://www.app.example/releaseControl.do?showAgreement");
                bundle.putString("title", "服务协议");
                startFragment(this, new InformationDetailFragment(), bundle);
                break;
            case R.id.btn_register: //注册下一步
                // Nothing is checked or sent until the agreement box is ticked.
                if (cbRegister.isChecked()) {
                    userName = etRegisterPhone.getText().toString();
                    pwd = etRegisterPwd.getText().toString();
                    String pwdConfirm = etRegisterPwdConfirm.getText().toString();

                    // Only input that passes the local checks reaches the server.
                    if (checkUserNameAndPwd(userName, pwd, pwdConfirm)) {
                        IsUserNameExistMsgBean msgBean = new IsUserNameExistMsgBean();
                        msgBean.setUserName(userName);
                        getBusinessData(msgBean, new NetResultCallBack<IsUserNameExistDataBean>() {
                            @Override
                            public void onSuccess(IsUserNameExistDataBean dataBean, String methodName) {
                                isExistUser(dataBean);
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMes, String methodName) {

                            }

                            @Override
                            public void onDataEmpty(String response, String methodName) {

                            }
                        });
                    }
                } else {
                    String agreement = "请阅读" + getResources().getString(R.string.register_agreement);
                    showMsg(agreement);
                }
                break;
        }
    }

    /**
     * 关闭软键盘
     */
    private void closeKeyBoard() {
        // Hides the soft keyboard attached to the window of this fragment's root view.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
