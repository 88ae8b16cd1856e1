/*
 * Pairs a presenter that fetches server data for IM user and group ids and looks one entry up by
 * id with a view that shows messages and a loading state.
 */
package com.galrenex.lifeguardian.business.mine.message;

import com.galrenex.lifeguardian.business.mine.message.model.GetServeDataByHuanxinAcountDataBean;

import java.util.List;

public interface IConversationContact {
    public interface IConversationPresenter {
         void getConversationInfo(List<String> hxUserId,List<String> hxGroupId);

        GetServeDataByHuanxinAcountDataBean.DataBean getUserInfo(String userId);
    }
    public interface IConversationFragment {
        void showMsg(String msg);
        void showLoading();
        void closeLoading();
    }
}
