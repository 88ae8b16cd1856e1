/*
 * Presenter for the family member screen, handling three server requests: load the member list,
 * delete a member, and switch to a member's account. All three share one callback that works out
 * which request answered by comparing the returned method name. A successful switch runs saveData,
 * which stores the new session token, user id, user code and IM credentials. It then logs in to
 * the IM service with this presenter as the login callback, posts a UserIdEvent, and rewrites the
 * local user and body records. After that the view is updated. getGreenDaoDataToView needs no
 * request, because it reads the locally stored profile.
 */
package com.galrenex.lifeguardian.business.family.presenter;

import com.google.gson.Gson;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.business.family.IFamilyMemberContract;
import com.galrenex.lifeguardian.business.family.model.DelFamilyMemberMsgBean;
import com.galrenex.lifeguardian.business.family.model.GetFamilyMemberListDataBean;
import com.galrenex.lifeguardian.business.family.model.GetFamilyMemberListMsgBean;
import com.galrenex.lifeguardian.business.family.model.SwitchFamilyAccountDataBean;
import com.galrenex.lifeguardian.business.family.model.SwitchFamilyAccountMsgBean;
import com.galrenex.lifeguardian.business.login.model.UserIdEvent;
import com.galrenex.lifeguardian.business.version.VersionHelp;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBodyFile;
import com.galrenex.lifeguardian.common.dao.greendao.manager.DaoManagerFactory;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;
import com.galrenex.lifeguardian.im.ImHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class FamilyMemberListPresenter extends BasePresenter implements IFamilyMemberContract.FamilyMemberPresenter, ImHelper.ImLoginCallBack {

    private IFamilyMemberContract.FamilyGroupView familyGroupView;
    private IBaseFragment mView;
    private ImHelper imHelper;

    public FamilyMemberListPresenter(IBaseFragment view) {
        // The cast throws ClassCastException if the view passed in does not also implement
        // FamilyGroupView.
        familyGroupView = (IFamilyMemberContract.FamilyGroupView) view;
        this.mView = view;
    }

    @Override
    public void getFamilyMemberList(String[] strs) {
        mView.showLoading("加载中...");
        GetFamilyMemberListMsgBean msgBean = new GetFamilyMemberListMsgBean();
        msgBean.setStr(strs);
        getBusinessData(NetRequestMethodNameEnum.GET_FAMILY_MEMBER_LIST, msgBean, callBack);
    }

    /**
     * This one callback serves the list, delete and switch requests. Each branch closes the
     * loading indicator first and then matches methodName against the enum's method name. A name
     * that matches none of the branches only closes the loading indicator.
     */
    NetResultCallBack callBack = new NetResultCallBack<String>() {
        @Override
        public void onSuccess(String response, String methodName) {
            mView.closeLoading();
            if (methodName.equals(NetRequestMethodNameEnum.GET_FAMILY_MEMBER_LIST.getMethodName())) {
                // The list response is parsed with Gson, and its data list is handed to the view.
                GetFamilyMemberListDataBean dataBean = new Gson().fromJson(response, GetFamilyMemberListDataBean.class);
                familyGroupView.setFamilyMemberList(dataBean.getData());
            } else if (methodName.equals(NetRequestMethodNameEnum.DEL_FAMILY_MEMBER.getMethodName())) {
                familyGroupView.delFamilySuccess();
            } else if (methodName.equals(NetRequestMethodNameEnum.SWITCH_FAMILY_ACCOUNT.getMethodName())) {
                // Only the first element of the returned data list is read, both here and in
                // saveData.
                SwitchFamilyAccountDataBean dataBean = new Gson().fromJson(response, SwitchFamilyAccountDataBean.class);
                saveData(dataBean);
                // The nickname comes from the name field set in switchFamilyAccount, not from the
                // response. The photo, mobile and birthday come from the response.
                familyGroupView.getSwitchFamilyAccountDataSuccess(dataBean.getData().get(0).getPhoto(), name, dataBean.getData().get(0).getMobile(), dataBean.getData().get(0).getBirthday());
            }
        }

        @Override
        public void onDataEmpty(String response, String methodName) {
            mView.closeLoading();
            // An empty list result still reaches the view as an empty list, so the screen is told
            // there are no members. Empty results for delete or switch only close the loading
            // indicator.
            if (methodName.equals(NetRequestMethodNameEnum.GET_FAMILY_MEMBER_LIST.getMethodName())) {
                familyGroupView.setFamilyMemberList(new ArrayList<>());
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMes, String methodName) {
            // A failure from any of the three requests is reported the same way, by showing the
            // server's error message.
            mView.closeLoading();
            mView.showMsg(errorMes);
        }
    };

    /**
     * Runs before the view is notified of a successful switch, so the new token and user id are
     * already saved when the view reacts.
     */
    private void saveData(SwitchFamilyAccountDataBean dataBean) {
        //保存userId和token到sp
        SharedPreferencesHelp.getInstance().save_Token_UserId(dataBean.getData().get(0).getUserId(), dataBean.getData().get(0).getToken());
        //用户名
        SharedPreferencesHelp.getInstance().saveUserName(dataBean.getData().get(0).getUserName(), "");
        //保存UserCode
        MyApplication.getInstance().setUserCode(dataBean.getData().get(0).getUserCode());
        //保存环信用户名和密码
        MyApplication.getInstance().setImUserName(dataBean.getData().get(0).getHuanxinUserName(), dataBean.getData().get(0).getHuanxinPwd());
        //登录环信
        ImHelper imHelper = ImHelper.getInstance();
        // This presenter is the login callback, so the outcome shows up as a toast-style message
        // through imLoginSuccess or imLoginErr.
        imHelper.loginToHuanXin(dataBean.getData().get(0).getHuanxinUserName(), dataBean.getData().get(0).getHuanxinPwd(), this);
        //发送用户ID事件
        EventBus.getDefault().post(new UserIdEvent(dataBean.getData().get(0).getUserId()));
        //用户信息
        DaoManagerFactory userManager = UserManager.getInstance();
        // A new entity is built and filled with the response fields copied below, then passed to
        // update.
        UserBaseInfo userBaseInfoBean = new UserBaseInfo();
        userBaseInfoBean.setMobile(dataBean.getData().get(0).getMobile());
        userBaseInfoBean.setPhoto(dataBean.getData().get(0).getPhoto());
        userBaseInfoBean.setName(dataBean.getData().get(0).getName());
        userBaseInfoBean.setSex(dataBean.getData().get(0).getSex());
        userBaseInfoBean.setBirthday(dataBean.getData().get(0).getBirthday());
        // The address fields are read from a nested address object in the response.
        userBaseInfoBean.setProvince(dataBean.getData().get(0).getAddress().getProvince());
        userBaseInfoBean.setCity(dataBean.getData().get(0).getAddress().getCity());
        userBaseInfoBean.setCounty(dataBean.getData().get(0).getAddress().getCounty());
        userBaseInfoBean.setStreet(dataBean.getData().get(0).getAddress().getStreet());
        userManager.update(userBaseInfoBean);

        //用户身体信息
        UserBodyFile userBodyFileBean = new UserBodyFile();
        // Body measurements are written in a separate entity, with a second update call after the
        // base info.
        userBodyFileBean.setBust(dataBean.getData().get(0).getBust());
        userBodyFileBean.setHeight(dataBean.getData().get(0).getHeight());
        userBodyFileBean.setHip(dataBean.getData().get(0).getHip());
        userBodyFileBean.setWaist(dataBean.getData().get(0).getWaist());
        userBodyFileBean.setWeight(dataBean.getData().get(0).getWeight());
        userManager.update(userBodyFileBean);


    }

    @Override
    public void delFamilyMember(String userId) {

        DelFamilyMemberMsgBean msgBean = new DelFamilyMemberMsgBean();
        msgBean.setUserId(userId);
        // Uses the shared callback. On success, delFamilySuccess is called without reading the
        // response body.
        delBusinessData(NetRequestMethodNameEnum.DEL_FAMILY_MEMBER, msgBean, callBack);


    }

    /**
     * 从本地获取自己的头像、昵称、手机号和生日
     */
    @Override
    public void getGreenDaoDataToView() {
        // Reads the stored base info of the current account, so the values reflect the last
        // saveData or login write.
        UserBaseInfo info = UserManager.getInstance().queryBaseInfo();
        String url = info.getPhoto();
        String nickName = info.getName();
        String phoneNum = info.getMobile();
        String birthday = info.getBirthday();
        familyGroupView.sendGreenDaoToView(url, nickName, phoneNum, birthday);
    }


    /**
     * Name of the member being switched to. It is kept between the request and its callback and
     * starts as an empty string.
     */
    private String name = "";

    @Override
    public void switchFamilyAccount(String userId, String name) {
        // Stored before the request is sent so the success branch can read it. A second switch
        // sent before the first one answers overwrites it.
        this.name = name;
        SwitchFamilyAccountMsgBean msgBean = new SwitchFamilyAccountMsgBean();
        msgBean.setUserId(userId);
        // The device token and the app version name are sent along with the target user id.
        msgBean.setDeviceToken(MyApplication.deviceToken);
        msgBean.setCurrentVersion(VersionHelp.getSystemVersionName());
        setBusinessData(NetRequestMethodNameEnum.SWITCH_FAMILY_ACCOUNT, msgBean, callBack);
    }


    @Override
    public void imLoginSuccess() {
        // Shows a fixed success text once the IM login started in saveData reports back.
        mView.showMsg("登录成功");
    }

    @Override
    public void imLoginErr(String msg) {
        mView.showMsg(msg);
    }
}
