/*
 * Hosts the step of password recovery that checks a user name. Finishing a drag on the verify
 * slider calls checkUserNameToService, which asks the server whether the typed name exists. If it
 * does, the name is passed to ForgetPwdFragment; otherwise a custom Snackbar shows the reason. The
 * isSnackBarDiss flag is shared between showSnackbar's callbacks and the check, so a new request
 * is refused while a message is still on screen. Every outcome moves the slider back to its start
 * so the user can drag again.
 */
package com.galrenex.lifeguardian.business.login.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.business.family.model.IsUserNameExistDataBean;
import com.galrenex.lifeguardian.business.family.model.IsUserNameExistMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.customview.Custom_SnackBarView;
import com.galrenex.lifeguardian.customview.VerifyView;
import com.galrenex.lifeguardian.util.InputMethodManagerUtil;
import com.tool.util.DataUtils;

public class VerifyUserNameFragment extends BaseNonPresenterFragment {

    Unbinder unbinder;
    @BindView(R.id.ed_inputName)
    EditText edInputName;
    @BindView(R.id.verifyView)
    VerifyView verifyView;
    /**
     * True when no Snackbar from this fragment is showing. It starts true so the first drag can
     * send a request.
     */
    private boolean isSnackBarDiss = true;

    //构造参数初始化
    public VerifyUserNameFragment() {
        // Registers IS_USER_NAME_EXIST as this fragment's request method with the base class, so
        // setBusinessData below sends that request.
        super(null, NetRequestMethodNameEnum.IS_USER_NAME_EXIST, null, null);
    }

    //View创建
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_verify_user_name, inflater, container, savedInstanceState, true);
        // Runs after setViewResource because it binds fields from `view`, the root used throughout
        // this fragment.
        unbinder = ButterKnife.bind(this, view);
        initTitle();
        // The slider drives the flow: finishing a drag starts the check, and starting a drag hides
        // the keyboard so it does not cover the slider.
        verifyView.setListener(new VerifyView.VerifyListener() {
            @Override
            public void onVerifyFinish() {
                checkUserNameToService();
            }

            @Override
            public void onVerifyIng() {

            }

            @Override
            public void onStartTrack() {
                InputMethodManagerUtil.closeInput(edInputName);
            }
        });
        return view;
    }

    /**
     * Resets the slider and returns early while a Snackbar is visible, so repeated drags do not
     * stack requests or messages.
     */
    private void checkUserNameToService() {
        if (!isSnackBarDiss) {
            verifyView.scrollToStart();
            return;
        }
        //非空校验
        if (DataUtils.checkStrNotNull(edInputName.getText().toString())) {
            showLoading("loading");
            IsUserNameExistMsgBean msgBean = new IsUserNameExistMsgBean();
            msgBean.setUserName(edInputName.getText().toString());
            // Each of the three callbacks closes the loading indicator and resets the slider; only
            // success and failure show a message.
            setBusinessData(msgBean, new NetResultCallBack<IsUserNameExistDataBean>() {

                @Override
                public void onSuccess(IsUserNameExistDataBean response, String methodName) {
                    closeLoading();
                    // The server answers with a list, and only its first entry's isExist flag is
                    // read. A value of "1" means the name exists; any other value shows the "user
                    // does not exist or number not bound" message.
                    if (response.getData().get(0).getIsExist().equals("1")) {
                        Bundle bundle = new Bundle();
                        // The typed name goes to ForgetPwdFragment under the key "type".
                        bundle.putString("type", edInputName.getText().toString());
                        startFragment(VerifyUserNameFragment.this, new ForgetPwdFragment(), bundle);
                    } else {
                        showSnackbar("用户不存在或该号码未绑定");
                    }
                    verifyView.scrollToStart();
                }

                @Override
                public void onFailure(int errorCode, String errorMes, String methodName) {
                    verifyView.scrollToStart();
                    closeLoading();
                    showSnackbar(errorMes);
                }

                @Override
                public void onDataEmpty(String response, String methodName) {
                    verifyView.scrollToStart();
                    closeLoading();
                }

            });
        } else {
            showSnackbar("请输入用户名");
            verifyView.scrollToStart();
        }
    }

    /**
     * The same text is passed to Snackbar.make and also set on tv_verify_result inside the custom
     * layout_snack_bar view.
     */
    private void showSnackbar(String text) {
        //弹出自定义的SnackBar
        Snackbar snackbar = Snackbar.make(view.findViewById(R.id.layout_verify), text, Snackbar.LENGTH_SHORT);
        View snackBarView = Custom_SnackBarView.SnackbarAddView(snackbar, R.layout.layout_snack_bar, 0);
        TextView tv_content = (TextView) snackBarView.findViewById(R.id.tv_verify_result);
        tv_content.setText(text);
        // onShown and onDismissed keep isSnackBarDiss in step with the Snackbar's visibility,
        // which unlocks checkUserNameToService again once the message is gone.
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                isSnackBarDiss = true;
            }

            @Override
            public void onShown(Snackbar snackbar) {
                isSnackBarDiss = false;
            }
        });
        snackbar.show();
    }

    //设置title
    private void initTitle() {
        titleBar.setTitle("找回密码");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding object throws IllegalStateException if unbind
        // is called a second time.
        unbinder.unbind();
    }
}
