/*
 * Presenter for changing the bound mobile number. Sending and checking verification codes are
 * delegated to a VerifyCodeImpl. That object reports back through the IVerifyCodeResultCallBack
 * methods here, which then update the fragment. modifyPhone submits the request through
 * setBusinessData. On success it saves the new number locally and then tells the fragment. The
 * view passed in must implement IBindPhone_Fragment, because the constructor casts it.
 */
package com.galrenex.lifeguardian.business.mine.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.mine.IBindPhoneContract;
import com.galrenex.lifeguardian.business.mine.model.ModifyMobileMsgBean;
import com.galrenex.lifeguardian.business.verifycode.IVerifyCode;
import com.galrenex.lifeguardian.business.verifycode.IVerifyCodeResultCallBack;
import com.galrenex.lifeguardian.business.verifycode.VerifyCodeImpl;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;

public class PhoneBoundPresent extends BasePresenter implements IBindPhoneContract.IBindPhonePresenter, IVerifyCodeResultCallBack {

    private IBindPhoneContract.IBindPhone_Fragment phoneFragment;
    private IVerifyCode codePresenter;
    private String phone;

    public PhoneBoundPresent(IBaseFragment view) {
        super(view, null, NetRequestMethodNameEnum.MODIFY_MOBILE,NetRequestMethodNameEnum.SET_NEW_MOBILE,null);
        phoneFragment = (IBindPhoneContract.IBindPhone_Fragment) view;
        // Passing this routes the verifier's results back into sendVerifyCodeCount,
        // sendCheckVerifyCodeState and sendVerifyCodeErrorMsg below.
        codePresenter = new VerifyCodeImpl(this);
    }


    @Override
    public void modifyPhone(ModifyMobileMsgBean msgBean) {
        // Kept in a field because the callback reads it later. A second call before the first
        // succeeds would overwrite it.
        phone = msgBean.getNwMobile();
        setBusinessData(msgBean, new ICompleteCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                // The new UserBaseInfo has only its mobile set before it is handed to update.
                UserBaseInfo userBaseInfo = new UserBaseInfo();
                userBaseInfo.setMobile(phone);
                UserManager.getInstance().update(userBaseInfo);
                phoneFragment.modifySuccess();
            }
        });
    }

    @Override
    public void sendVerifyCode(String phone, String type) {
        codePresenter.sendVerifyCode(phone,type);
    }

    @Override
    public void checkVerifyCode(String phone, String verifyCode, String type) {
        codePresenter.checkVerifyCode(phone,verifyCode,type);
    }

    @Override
    public void sendVerifyCodeCount(int count) {
        // Only this callback checks for a missing fragment. The others call it directly.
        if (phoneFragment != null){
            phoneFragment.sendCodeCount(count);
        }
    }

    @Override
    public void sendCheckVerifyCodeState(int state) {
        // Only state 0 counts as a passed check: it stops the countdown and then notifies the
        // fragment. Any other state is ignored here.
        if (state == 0){
            codePresenter.closeSendCount();
            phoneFragment.checkVerifyCodeSuccess();
        }

    }

    @Override
    public void sendVerifyCodeErrorMsg(String msg) {
        phoneFragment.checkVerifyCodeFaile();
        phoneFragment.showMsg(msg);
    }

    @Override
    public void destroy() {
        // Stops the verifier before the base cleanup runs.
        codePresenter.stopVerify();
        super.destroy();
    }
}
