/*
 * Password change screen. On creation it binds the three password fields and the confirm button,
 * then asks ModifyPwdPresenter for the user's login type to decide whether the old-password field
 * is shown. Pressing confirm checks the new and confirm entries locally. Only if every check
 * passes does it send a ModifyPwsBean through a second presenter built with the password-change
 * callback. On success it shows a message and returns to the previous page; a server error message
 * is shown as received.
 */
package com.galrenex.lifeguardian.business.mine.setting.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.mine.setting.model.ModifyPwsBean;
import com.galrenex.lifeguardian.business.mine.setting.model.UserLoginTypeResponseBean;
import com.galrenex.lifeguardian.business.mine.setting.presenter.ModifyPwdPresenter;
import com.galrenex.lifeguardian.customview.EditTextWithDel;

public class ModifyPwdFragment extends BaseFragment {

    @BindView(R.id.etCode)
    EditTextWithDel etCode;
    @BindView(R.id.etNewCode)
    EditTextWithDel etNewCode;
    @BindView(R.id.etConfirmCode)
    EditTextWithDel etConfirmCode;
    @BindView(R.id.llConfirm)
    TextView llConfirm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_mine_setting_modifypwd, inflater, container,
                savedInstanceState, true);

        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initData() {
        // A presenter built with UserLoginTypeCallBack can only serve userLoginType, so the
        // password change later uses a separate instance.
        ModifyPwdPresenter presenter = new ModifyPwdPresenter(new ModifyPwdPresenter.UserLoginTypeCallBack() {
            @Override
            public void userLoginTypeSuccess(String response) {
                Gson gson = new Gson();
                // Only the first entry of the response data is read. An empty list leaves the
                // old-password field visible.
                UserLoginTypeResponseBean responseBean = gson.fromJson(response, UserLoginTypeResponseBean.class);
                if (responseBean.getData().size() > 0) {
                    String firstModify = responseBean.getData().get(0).getFirstModify();
                    String oauthLogin = responseBean.getData().get(0).getOauthLogin();
                    // third-party login without a password yet: no old password to enter
                    if (firstModify.equals("1") && oauthLogin.equals("1")) {
                        etCode.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void userLoginTypeErr(int errCode, String msg) {
                showMsg(msg);
            }
        });
        presenter.userLoginType();
    }

    private void initView() {
        titleBar.setTitle("修改密码");
    }

    @OnClick({R.id.llConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llConfirm:
                // The old password is taken untrimmed, unlike the new and confirm entries, and it
                // goes into the bean even when its field is hidden.
                String oldCode = etCode.getText().toString();
                String newCode = etNewCode.getText().toString().trim();
                String confirmCode = etConfirmCode.getText().toString().trim();
                // The checks run in order and stop at the first failure: empty new password, empty
                // confirm, length outside 6 to 16 after trimming, then mismatch. For example,
                // "abc12" is rejected by the length check before the two entries are compared.
                if (newCode.equals("")) {
                    showMsg("新密码不能为空");
                } else if (confirmCode.equals("")) {
                    showMsg("确认密码不能为空");
                } else if (newCode.length() < 6 || newCode.length() > 16) {
                    showMsg("请输入6到16位长度的密码");
                } else if (!newCode.equals(confirmCode)) {
                    showMsg("请输入相同密码");
                } else if (newCode != null && confirmCode != null) {
                ModifyPwsBean bean = new ModifyPwsBean();
                bean.setNwPsw(newCode);
                bean.setOldPsw(oldCode);
                ModifyPwdPresenter presenter = new ModifyPwdPresenter(new ModifyPwdPresenter.ModifyPasswordCallBack() {
                    @Override
                    public void modifyPasswordSuccess(String response) {
                        showMsg("密码修改成功！");
                        // returnBack runs only after a successful change, so a failed request
                        // leaves the entered values on screen.
                        returnBack();
                    }

                    @Override
                    public void modifyPasswordErr(int errCode, String msg) {
                        showMsg(msg);
                    }
                });
                presenter.modifyPassword(bean);
            }
            break;

        }
    }
}
