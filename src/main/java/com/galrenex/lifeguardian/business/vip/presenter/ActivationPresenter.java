/*
 * Sends an activation code with a package id and reports the outcome to the activation-card view.
 * The request method name SET_ACTIVATION is handed to the base constructor, and activatedCode
 * passes setBusinessData no name of its own. Each of the three callback paths makes the view's
 * button clickable again.
 */
package com.galrenex.lifeguardian.business.vip.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.vip.IServicePackageContact;
import com.galrenex.lifeguardian.business.vip.model.ActivationBean;
import com.galrenex.lifeguardian.business.vip.model.ActivationMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

public class ActivationPresenter extends BasePresenter {
    private IServicePackageContact.IActivationCardFragment activationCardFragment;
    public ActivationPresenter(IServicePackageContact.IActivationCardFragment activationCardFragment) {
        super(activationCardFragment, null, NetRequestMethodNameEnum.SET_ACTIVATION, null, null);
        this.activationCardFragment = activationCardFragment;
    }

    public void activatedCode(String number,String serPackageId){
        ActivationMsgBean activationMsgBean = new ActivationMsgBean(number,serPackageId);
        // The response is typed as ActivationBean, though onSuccess never reads its content.
        setBusinessData(activationMsgBean, new NetResultCallBack<ActivationBean>() {
            @Override
            public void onSuccess(ActivationBean response, String methodName) {
                activationCardFragment.activatedSuccess();
                activationCardFragment.setButtonClickable(true);
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                activationCardFragment.activatedFail();
                activationCardFragment.setButtonClickable(true);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                // An empty response body is reported as success, not failure, so the view shows
                // the same result as in onSuccess.
                activationCardFragment.activatedSuccess();
                activationCardFragment.setButtonClickable(true);
            }
        });
    }
}
