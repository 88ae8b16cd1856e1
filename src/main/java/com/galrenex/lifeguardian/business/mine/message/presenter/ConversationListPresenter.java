/*
 * Fetches server profile data for IM user and group ids and keeps it so conversation rows can be
 * matched later. getConversationInfo shows loading, sends one request with both lists and stores
 * the returned list on success; every outcome closes loading. getUserInfo scans that stored list,
 * returning null before the first successful response or when no entry matches.
 */
package com.galrenex.lifeguardian.business.mine.message.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.mine.message.IConversationContact;
import com.galrenex.lifeguardian.business.mine.message.model.GetServeDataByHuanxinAcountDataBean;
import com.galrenex.lifeguardian.business.mine.message.model.GetServeUserByHuanxinAcountMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.tool.util.CollectionUtils;

import java.util.List;

public class ConversationListPresenter extends BasePresenter implements IConversationContact.IConversationPresenter {
    private IConversationContact.IConversationFragment mView;
   /**
    * Replaced on each successful response and left as is on failure or empty data, so an older
    * list stays in use.
    */
   private List<GetServeDataByHuanxinAcountDataBean.DataBean> dataBeanList;

    public ConversationListPresenter(IConversationContact.IConversationFragment view) {
        this.mView = view;
    }




    @Override
    public void getConversationInfo(List<String> hxUserId, List<String> hxGroupId) {
        // No request and no loading indicator when collectionState reports neither list as
        // COLLECTION_UNEMPTY.
        if (CollectionUtils.collectionState(hxGroupId) == CollectionUtils.COLLECTION_UNEMPTY || CollectionUtils.collectionState(hxUserId) == CollectionUtils.COLLECTION_UNEMPTY) {
            mView.showLoading();
            GetServeUserByHuanxinAcountMsgBean msgBean = new GetServeUserByHuanxinAcountMsgBean();
            msgBean.setHuanxinGroupIds(hxGroupId);
            msgBean.setHuanxinUserNames(hxUserId);

            addBusinessData(NetRequestMethodNameEnum.GET_SERVE_DATA_BY_HUANXIN_ACCOUNT, msgBean, new NetResultCallBack<GetServeDataByHuanxinAcountDataBean>() {
                @Override
                public void onSuccess(GetServeDataByHuanxinAcountDataBean response, String methodName) {
                    dataBeanList = response.getData();
                    mView.closeLoading();
                }

                @Override
                public void onFailure(int errorCode, String errorMes, String methodName) {
                    mView.showMsg(errorMes);
                    mView.closeLoading();
                }

                @Override
                public void onDataEmpty(String response, String methodName) {
                    mView.closeLoading();
                }
            });
        }
    }

    @Override
    public GetServeDataByHuanxinAcountDataBean.DataBean getUserInfo(String hxUserId) {
        if (CollectionUtils.collectionState(dataBeanList) == CollectionUtils.COLLECTION_UNEMPTY) {
            for (GetServeDataByHuanxinAcountDataBean.DataBean bean : dataBeanList) {
                // The lookup id is compared with getHuanxinUserName, for group conversations too;
                // the first match wins.
                if (hxUserId.equals(bean.getHuanxinUserName())) {
                    return bean;
                }
            }
        }
        return null;
    }


}
