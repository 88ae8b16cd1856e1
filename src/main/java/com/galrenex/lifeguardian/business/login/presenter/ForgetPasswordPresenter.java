/*
 * Drives the password-recovery screen by combining a verification-code helper with a network call
 * that sets the new password. Sending and checking codes is delegated to a VerifyCodeImpl, which
 * reports back through the IVerifyCodeResultCallBack methods here; these relay countdown ticks,
 * errors and a passed check to the view. The reset itself goes through the base presenter under
 * the SET_PASSWORD method name fixed in the constructor.
 */
package com.galrenex.lifeguardian.business.login.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.business.login.IForgetPasswordContract;
import com.galrenex.lifeguardian.business.login.model.GetFindPasswordMsgBean;
import com.galrenex.lifeguardian.business.verifycode.IVerifyCode;
import com.galrenex.lifeguardian.business.verifycode.IVerifyCodeResultCallBack;
import com.galrenex.lifeguardian.business.verifycode.VerifyCodeImpl;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

public class ForgetPasswordPresenter extends BasePresenter implements IForgetPasswordContract.IForgetPasswordPresenter, IVerifyCodeResultCallBack {

    private IForgetPasswordContract.IForgetPasswordView mIForgetPasswordView;
    private IVerifyCode codePresenter;

    public ForgetPasswordPresenter(IBaseFragment view) {
        super(view, null, NetRequestMethodNameEnum.SET_PASSWORD, null, null);
        // The fragment must also implement IForgetPasswordView, or this cast throws
        // ClassCastException at construction.
        mIForgetPasswordView =  (IForgetPasswordContract.IForgetPasswordView) view;
        codePresenter = new VerifyCodeImpl(this);
    }

    @Override
    public void resetPassword(GetFindPasswordMsgBean bean) {
        setBusinessData(bean, new NetResultCallBack<Object>() {
            @Override
            public void onSuccess(Object response, String methodName) {
                mIForgetPasswordView.resetPasswordSuccess();
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                mIForgetPasswordView.showMsg(errorMes);
                // After a failed reset the view is told it may send a code again, so the user can
                // request a fresh code.
                mIForgetPasswordView.canSendVerifyCodeAgain();
            }

            @Override
            public void onDataEmpty(String response, String methodName) {

            }
        });
    }

    @Override
    public void sendVerifyCodeCount(int count) {
        mIForgetPasswordView.sendCodeCount(count);
    }

    @Override
    public void sendCheckVerifyCodeState(int state) {
        // Only state 0 is acted on: the resend countdown is closed and the view is told the check
        // passed. Any other value produces no action.
        if (state == 0) {
            codePresenter.closeSendCount();
            mIForgetPasswordView.checkVerifyCodeSuccess();
        }
    }

    @Override
    public void destroy() {
        codePresenter.stopVerify();
        super.destroy();
    }

    @Override
    public void sendVerifyCodeErrorMsg(String msg) {
        mIForgetPasswordView.showMsg(msg);

    }

    @Override
    public void sendVerifyCode(String phone, String type) {
        codePresenter.sendVerifyCode(phone, type);
    }

    @Override
    public void checkVerifyCode(String phone, String verifyCode, String type) {
        codePresenter.checkVerifyCode(phone, verifyCode, type);
    }
}
