/*
 * Drives the measurement reminder list with three requests: load a user's reminders, delete one
 * reminder, and change one reminder's status. All three go through a single callback that tells
 * them apart by the returned method name. Only the list response is parsed, with Gson. Delete and
 * status success just call the matching fragment method. Any failure closes the loading indicator
 * and shows the server's error message.
 */
package com.galrenex.lifeguardian.business.family.presenter;

import com.google.gson.Gson;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.business.family.IMeasureNoticeListContract;
import com.galrenex.lifeguardian.business.family.model.DelUserMeasurementReminderDetailMsgBean;
import com.galrenex.lifeguardian.business.family.model.GetUserMeasurementReminderDetailListDataBean;
import com.galrenex.lifeguardian.business.family.model.GetUserMeasurementReminderDetailListMsgBean;
import com.galrenex.lifeguardian.business.family.model.SetUserMeasurementReminderDetailStatusMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

/**
 * 测量提醒列表的Presenter
 */

public class MeasureNoticeListPresenter extends BasePresenter implements IMeasureNoticeListContract.IMeasureNoticeListPresenter{

    private IBaseFragment mView;
    private IMeasureNoticeListContract.IMeasureNoticeListFragment fragment;
    public MeasureNoticeListPresenter(IBaseFragment mView) {
        this.mView = mView;
        // The view must also implement IMeasureNoticeListFragment, or this cast throws
        // ClassCastException.
        fragment = (IMeasureNoticeListContract.IMeasureNoticeListFragment) mView;
    }

    @Override
    public void getUserMeasurementReminderDetailList(String userId) {
        // The loading indicator shown here is closed by the shared callback on success, empty
        // result or failure.
        mView.showLoading("正在加载...");

        GetUserMeasurementReminderDetailListMsgBean msgBean = new GetUserMeasurementReminderDetailListMsgBean();
        msgBean.setUserId(userId);

        getBusinessData(NetRequestMethodNameEnum.GET_USER_MEASUREMENT_REMINDER_DETAIL_LIST,msgBean,callBack);
    }

    @Override
    public void delUserMeasurementReminderDetail(String reminderDetailId) {
        mView.showLoading("删除中...");

        DelUserMeasurementReminderDetailMsgBean msgBean = new DelUserMeasurementReminderDetailMsgBean();
        msgBean.setReminderDetailId(reminderDetailId);

        // Uses the shared callback. On success the fragment is notified without any response data.
        delBusinessData(NetRequestMethodNameEnum.DEL_USER_MEASUREMENT_REMINDER_DETAIL,msgBean,callBack);
    }

    @Override
    public void setUserMeasurementReminderDetailStatus(String reminderDetailId, String reminderStatus) {
        SetUserMeasurementReminderDetailStatusMsgBean msgBean = new SetUserMeasurementReminderDetailStatusMsgBean();
        msgBean.setReminderDetailId(reminderDetailId);
        msgBean.setReminderStatus(reminderStatus);

        // Unlike the list and delete requests, no loading indicator is shown before a status
        // change is sent.
        setBusinessData(NetRequestMethodNameEnum.SET_USER_MEASUREMENT_REMINDER_DETAIL_STATUS,msgBean,callBack);
    }


    /**
     * One callback serves all three requests, so every branch begins with closeLoading and then
     * matches methodName against the enum's method name.
     */
    NetResultCallBack callBack = new NetResultCallBack<String>() {
        @Override
        public void onSuccess(String response, String methodName) {
            mView.closeLoading();
            if (methodName.equals(NetRequestMethodNameEnum.GET_USER_MEASUREMENT_REMINDER_DETAIL_LIST.getMethodName())) {
                // The raw response string is turned into the list data bean before it is handed to
                // the fragment.
                GetUserMeasurementReminderDetailListDataBean dataBean = new Gson().fromJson(response, GetUserMeasurementReminderDetailListDataBean.class);
                fragment.setUserMeasurementReminderDetailList(dataBean);
            } else if(methodName.equals(NetRequestMethodNameEnum.DEL_USER_MEASUREMENT_REMINDER_DETAIL.getMethodName())){
                // The delete and status-change responses are not read. The fragment is only told
                // that the call succeeded.
                fragment.delUserMeasurementReminderDetail();
            } else if(methodName.equals(NetRequestMethodNameEnum.SET_USER_MEASUREMENT_REMINDER_DETAIL_STATUS.getMethodName())){
                fragment.setUserMeasurementReminderDetailStatus();
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMes, String methodName) {
            mView.closeLoading();
            mView.showMsg(errorMes);
        }

        @Override
        public void onDataEmpty(String response, String methodName) {
            // An empty result for delete or status change only closes the loading indicator, and
            // the fragment is not notified.
            mView.closeLoading();
            if (methodName.equals(NetRequestMethodNameEnum.GET_USER_MEASUREMENT_REMINDER_DETAIL_LIST.getMethodName())) {
                // An empty list result gives the fragment a newly constructed data bean instead of
                // null, so it goes through the same setter as a normal result.
                fragment.setUserMeasurementReminderDetailList(new GetUserMeasurementReminderDetailListDataBean());
            }
        }

    };
}
