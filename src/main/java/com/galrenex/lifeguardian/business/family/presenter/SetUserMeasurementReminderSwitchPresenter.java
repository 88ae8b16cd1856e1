/*
 * Builds and sends four network requests for the measurement-reminder settings screen and routes
 * every reply through one shared callback that branches on the reply tag. Each request method
 * fills a message bean (none for the SMS count) and hands it to a BasePresenter request method
 * together with that callback. The callback compares the tag with each enum method name to choose
 * which fragment method gets the result. Only the two read requests show a loading indicator, but
 * every callback outcome closes it.
 */
package com.galrenex.lifeguardian.business.family.presenter;

import com.google.gson.Gson;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.business.family.ISetUserMeasurementReminderSwitchContract;
import com.galrenex.lifeguardian.business.family.model.GetUserMeasurementReminderDataBean;
import com.galrenex.lifeguardian.business.family.model.GetUserMeasurementReminderMsgBean;
import com.galrenex.lifeguardian.business.family.model.SetUserMeasurementReminderPushSwitchMsgBean;
import com.galrenex.lifeguardian.business.family.model.SetUserMeasurementReminderSmsSwitchMsgBean;
import com.galrenex.lifeguardian.business.mine.smsrecharge.model.GetSMSRemainDataBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

public class SetUserMeasurementReminderSwitchPresenter extends BasePresenter implements ISetUserMeasurementReminderSwitchContract.ISetUserMeasureReminderSwitchPresenter {

    private IBaseFragment mView;
    /**
     * Same object as mView, cast to the screen's contract so the callback can hand it results; the
     * view passed to the constructor must implement that contract or the cast throws
     * ClassCastException.
     */
    private ISetUserMeasurementReminderSwitchContract.ISetUserMeasureReminderSwitchFragment fragment;

    public SetUserMeasurementReminderSwitchPresenter(IBaseFragment mView) {
        this.mView = mView;
        fragment = (ISetUserMeasurementReminderSwitchContract.ISetUserMeasureReminderSwitchFragment) mView;
    }

    @Override
    public void getSMSRemainNum() {
        mView.showLoading("获取短信数量");
        // No message bean is sent; the reply is matched back by the GET_SMS_REMAIN tag.
        getBusinessData(NetRequestMethodNameEnum.GET_SMS_REMAIN,null,callBack);
    }

    @Override
    public void getUserMeasurementReminder(String userId) {
        mView.showLoading("获取开关状态");
        GetUserMeasurementReminderMsgBean msgBean = new GetUserMeasurementReminderMsgBean();
        msgBean.setUserId(userId);
        setBusinessData(NetRequestMethodNameEnum.GET_USER_MEASUREMENT_REMINDER,msgBean,callBack);
    }

    @Override
    public void getUserMeasurementReminderSmsSwitch(String userId, String smsSwitch) {
        // The flag is sent as the caller's string unchanged; no value is checked here.
        SetUserMeasurementReminderSmsSwitchMsgBean msgBean = new SetUserMeasurementReminderSmsSwitchMsgBean();
        msgBean.setUserId(userId);
        msgBean.setSmsSwitch(smsSwitch);
        addBusinessData(NetRequestMethodNameEnum.SET_USER_MEASUREMENT_REMINDER_SMSSWITCH,msgBean,callBack);
    }

    @Override
    public void setUserMeasurementReminderPushSwitch(String userId, String pushSwitch) {
        SetUserMeasurementReminderPushSwitchMsgBean msgBean = new SetUserMeasurementReminderPushSwitchMsgBean();
        msgBean.setUserId(userId);
        msgBean.setPushSwitch(pushSwitch);
        delBusinessData(NetRequestMethodNameEnum.SET_USER_MEASUREMENT_REMINDER_PUSH_SWITCH,msgBean,callBack);
    }

    /**
     * Shared by all four requests, so a reply is told apart only by its tag; a tag matching none
     * of the four names just closes loading.
     */
    NetResultCallBack callBack = new NetResultCallBack<String>() {
        @Override
        public void onSuccess(String response, String tag) {
            mView.closeLoading();
            if (tag.equals(NetRequestMethodNameEnum.GET_SMS_REMAIN.getMethodName())){
                // The response is raw JSON text, parsed here with a fresh Gson into the bean the
                // fragment expects.
                GetSMSRemainDataBean msgBean = new Gson().fromJson(response,GetSMSRemainDataBean.class);
                fragment.setSMSRemainNum(msgBean);
            }else if (tag.equals(NetRequestMethodNameEnum.GET_USER_MEASUREMENT_REMINDER.getMethodName())){
                GetUserMeasurementReminderDataBean dataBean = new Gson().fromJson(response,GetUserMeasurementReminderDataBean.class);
                fragment.setUserMeasurementReminder(dataBean);
            }else if (tag.equals(NetRequestMethodNameEnum.SET_USER_MEASUREMENT_REMINDER_SMSSWITCH.getMethodName())){
                // The two switch writes parse no body; the fragment is only told the change went
                // through.
                fragment.setUserMeasurementReminderSmsSwitch();
            }else if (tag.equals(NetRequestMethodNameEnum.SET_USER_MEASUREMENT_REMINDER_PUSH_SWITCH.getMethodName())){
                fragment.setUserMeasurementReminderPushSwitch();
            }
        }
        @Override
        public void onFailure(int errorCode, String message, String tag) {
            mView.closeLoading();
            // Failures of any of the four requests are handled alike: the server message is shown,
            // and the fragment gets no call.
            mView.showMsg(message);
        }
        @Override
        public void onDataEmpty(String response, String tag) {
            // An empty reply only hides the loading indicator, so the fragment keeps whatever
            // state it already shows.
            mView.closeLoading();
        }
    };
}
