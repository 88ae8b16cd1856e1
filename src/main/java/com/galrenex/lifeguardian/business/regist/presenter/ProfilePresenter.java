/*
 * Presenter for the tag step of the guide: each of its three requests shows a loading indicator on
 * the view, runs one network call through BasePresenter, and on every outcome closes the loading
 * before reporting back to the view.
 */
package com.galrenex.lifeguardian.business.regist.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.regist.IGuideContact;
import com.galrenex.lifeguardian.business.regist.model.MarkBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

public class ProfilePresenter extends BasePresenter implements IGuideContact.IPresenter {

    private IGuideContact.IGuideMarkFragment guideMarkFragment;

    /**
     * The enum slots passed to the base class pick the request that getBusinessData,
     * setBusinessData and addBusinessData send: GET_LISTHOBBY, SET_LISTHOBBY and ADD_PROFILE.
     */
    public ProfilePresenter(IGuideContact.IGuideMarkFragment guideMarkFragment) {
        super(null, NetRequestMethodNameEnum.GET_LISTHOBBY, NetRequestMethodNameEnum.SET_LISTHOBBY,
                NetRequestMethodNameEnum.ADD_PROFILE, null);
        this.guideMarkFragment = guideMarkFragment;
    }

    @Override
    public void requestMarksData() {
        // Fetches the list of tags; only a non-empty result reaches setMarksData.
        guideMarkFragment.showLoading("loading...");
        getBusinessData(null, new NetResultCallBack<MarkBean>() {
            @Override
            public void onSuccess(MarkBean bean, String actionName) {
                guideMarkFragment.closeLoading();
                guideMarkFragment.setMarksData(bean);
            }

            @Override
            public void onFailure(int statusCode, String msg, String actionName) {
                guideMarkFragment.closeLoading();
                guideMarkFragment.requestFail(msg, actionName);
            }

            @Override
            public void onDataEmpty(String data, String actionName) {
                guideMarkFragment.closeLoading();
                guideMarkFragment.requestSuccess(actionName);
            }

        });
    }

    @Override
    public <B> void upProfileData(B bean) {
        guideMarkFragment.showLoading("loading");
        addBusinessData(bean, new NetResultCallBack<String>() {
            @Override
            public void onSuccess(String bean, String actionName) {
                guideMarkFragment.closeLoading();
                guideMarkFragment.requestSuccess(actionName);
            }

            @Override
            public void onFailure(int statusCode, String msg, String actionName) {
                guideMarkFragment.closeLoading();
                guideMarkFragment.requestFail(msg, actionName);
            }

            @Override
            public void onDataEmpty(String data, String actionName) {
                guideMarkFragment.closeLoading();
                guideMarkFragment.requestSuccess(actionName);
            }

        });
    }

    @Override
    public <K> void upMarks(K markBean) {
        guideMarkFragment.showLoading("loading");
        setBusinessData(markBean, new NetResultCallBack<String>() {
            @Override
            public void onSuccess(String bean, String actionName) {
                guideMarkFragment.closeLoading();
                guideMarkFragment.requestSuccess(actionName);
            }

            @Override
            public void onFailure(int statusCode, String msg, String actionName) {
                guideMarkFragment.closeLoading();
                guideMarkFragment.requestFail(msg, actionName);
            }

            @Override
            public void onDataEmpty(String data, String actionName) {
                guideMarkFragment.closeLoading();
                guideMarkFragment.requestSuccess(actionName);
            }

        });
    }


}
