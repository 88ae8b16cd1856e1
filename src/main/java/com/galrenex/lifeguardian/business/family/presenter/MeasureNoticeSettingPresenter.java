/*
 * Sends add and update requests for a measurement reminder and tells the settings fragment when
 * either one succeeds. Both requests carry the reminder time, repeat cycle and devices strings
 * exactly as given, and both fix the status at "1". Add also sends the user id, and update sends
 * the reminder detail id instead. One shared callback tells the two apart by method name. Any
 * failure shows the server's error message.
 */
package com.galrenex.lifeguardian.business.family.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.business.family.IMeasureNoticeSettingContact;
import com.galrenex.lifeguardian.business.family.model.AddUserMeasurementReminderDetailMsgBean;
import com.galrenex.lifeguardian.business.family.model.UpdateUserMeasurementReminderDetailMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

public class MeasureNoticeSettingPresenter extends BasePresenter implements IMeasureNoticeSettingContact.IMeasureNoticeSetPresenter {
    private IBaseFragment mView;
    private IMeasureNoticeSettingContact.IMeasureNoticeSetFragment fragment;

    public MeasureNoticeSettingPresenter(IBaseFragment view) {
        this.mView = view;
        // The view must also implement IMeasureNoticeSetFragment, or this cast throws
        // ClassCastException.
        fragment = (IMeasureNoticeSettingContact.IMeasureNoticeSetFragment) view;
    }

    @Override
    public void addUserMeasurementData(String times, String userId, String repeatCycle, String devices) {
        mView.showLoading("添加中...");

        AddUserMeasurementReminderDetailMsgBean msgBean = new AddUserMeasurementReminderDetailMsgBean();
        msgBean.setReminderTime(times);
        msgBean.setUserId(userId);
        msgBean.setRepeatCycle(repeatCycle);
        msgBean.setDevices(devices);
        // The status is fixed at "1" rather than taken from the caller.
        msgBean.setReminderStatus("1");

        // Add uses addBusinessData, while update below uses setBusinessData, and both share the
        // same callback.
        addBusinessData(NetRequestMethodNameEnum.ADD_USER_MEASUREMENT_REMINDER_DETAIL, msgBean, callBack);
    }

    @Override
    public void updateUserMeasurementData(String times, String repeatCycle, String devices, String reminderDetailId) {
        mView.showLoading("修改中...");

        UpdateUserMeasurementReminderDetailMsgBean msgBean = new UpdateUserMeasurementReminderDetailMsgBean();
        msgBean.setReminderTime(times);
        msgBean.setRepeatCycle(repeatCycle);
        msgBean.setDevices(devices);
        // Saving an edit also sets the status back to "1", whatever status the reminder had
        // before.
        msgBean.setReminderStatus("1");
        msgBean.setReminderDetailId(reminderDetailId);

        setBusinessData(NetRequestMethodNameEnum.UPDATE_USER_MEASUREMENT_REMINDER_DETAIL, msgBean, callBack);
    }


    /**
     * Each branch closes the loading indicator before notifying the fragment. A method name that
     * matches neither request only closes the indicator.
     */
    NetResultCallBack callBack = new NetResultCallBack<String>() {
        @Override
        public void onSuccess(String response, String methodName) {
            mView.closeLoading();
            if (methodName.equals(NetRequestMethodNameEnum.ADD_USER_MEASUREMENT_REMINDER_DETAIL.getMethodName())) {
                fragment.addUserMeasurementSuccess();
            } else if (methodName.equals(NetRequestMethodNameEnum.UPDATE_USER_MEASUREMENT_REMINDER_DETAIL.getMethodName())) {
                fragment.updateUserMeasurementSuccess();
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMes, String methodName) {
            mView.closeLoading();
            mView.showMsg(errorMes);
        }

        @Override
        public void onDataEmpty(String response, String methodName) {
            // An empty result closes the loading indicator without telling the fragment that the
            // add or update finished.
            mView.closeLoading();
        }

    };
}
