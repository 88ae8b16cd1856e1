/*
 * Fetches settings for one id through the GET_LESSON_SETTING request and hands the group user list
 * to the view. The view is supplied at construction and kept for the callback. Only a success
 * response reaches the view; failure and empty results are just logged under the tag AA.
 */
package com.galrenex.lifeguardian.business.service.chat.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.service.chat.IGroupChatContact;
import com.galrenex.lifeguardian.business.service.chat.model.GetLessonSettingDataBean;
import com.galrenex.lifeguardian.business.service.chat.model.GetLessonSettingMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.util.LogUtil;

public class GroupChatPresenter extends BasePresenter implements IGroupChatContact.IGroupChatPresenter {
    private IGroupChatContact.IGroupChatView mView;

    public GroupChatPresenter(IGroupChatContact.IGroupChatView view) {
        mView = view;
    }


    @Override
    public void getDoctorInfo(String id) {
        GetLessonSettingMsgBean msgBean = new GetLessonSettingMsgBean();
        msgBean.setId(id);
        executeBusinessData(NetRequestMethodNameEnum.GET_LESSON_SETTING, msgBean, new NetResultCallBack<GetLessonSettingDataBean>() {

            @Override
            public void onSuccess(GetLessonSettingDataBean response, String id) {
                LogUtil.i("AA",response.toString());
                // Takes the group users of the first element in the response data list only; any
                // further elements are ignored.
                mView.getAllInfo(response.getData().get(0).getGroupUsers());

            }

            @Override
            public void onFailure(int errorCode, String errorMes, String id) {
                // Only logs code, message and id; the view gets no notice of the failure.
                LogUtil.i("AA",errorCode+"--"+errorMes.toString()+"--"+id);

            }

            @Override
            public void onDataEmpty(String response, String id) {
                LogUtil.i("AA","--"+response.toString()+"--"+id);

            }
        });
    }


}
