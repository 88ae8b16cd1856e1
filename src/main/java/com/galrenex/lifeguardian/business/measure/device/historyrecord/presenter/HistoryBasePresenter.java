/*
 * Sends history-record requests through the shared NetRequest singleton and hands the outcome to
 * the view held since construction. Both public entry points end in addDataToWeb. One passes a
 * message bean built by the caller; the other first packs date and paging strings into an
 * Instruction_DeviceDataMsgBean. The view's loading indicator is shown before the request and
 * closed on each of the three callback paths, after the success data, failure message or empty
 * response has been passed on.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryBaseContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.Instruction_DeviceDataMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

public class HistoryBasePresenter extends BasePresenter implements
        IHistoryBaseContract.IHistoryBasePresenter {

    /**
     * Every callback writes to this view. It is set once in the constructor and must still be
     * usable when the request answers, since the callbacks call it with no check.
     */
    private IHistoryBaseContract.IHistoryBaseFragment mView;

    public HistoryBasePresenter(IHistoryBaseContract.IHistoryBaseFragment view) {
        mView = view;
    }


    @Override
    public <T,K> void getDataFormServer(NetRequestMethodNameEnum nameEnum, T msgBean, final Class<K> dataBeanClass) {
        addDataToWeb(nameEnum, msgBean, dataBeanClass);
    }

    @Override
    public <K> void getDataFormServer(NetRequestMethodNameEnum nameEnum,String withDate,String pageIndex,String pageSize, String terminalType, Class<K> dataBeanClass) {
        // The four strings are copied exactly as given, with no parsing or checking, so the
        // request carries whatever values the caller passed.
        Instruction_DeviceDataMsgBean msgBean = new Instruction_DeviceDataMsgBean();
        msgBean.setWithDate(withDate);
        msgBean.setPageIndex(pageIndex);
        msgBean.setPageSize(pageSize);
        msgBean.setTerminalType(terminalType);
        addDataToWeb(nameEnum,msgBean,dataBeanClass);
    }

    /**
     * mClass is passed through to putNet so that a successful response arrives typed as K, ready
     * for toChildData.
     */
    private <T,K> void addDataToWeb(NetRequestMethodNameEnum nameEnum,T msgBean, Class<K> mClass){
        mView.showLoading();
        NetRequest.getInstance().putNet(nameEnum, msgBean, new NetResultCallBack<K>() {
            @Override
            public void onSuccess(K response, String methodName) {
                // In each branch the result is delivered before closeLoading, so the view receives
                // it while the indicator is still on screen.
                mView.toChildData(response);
                mView.closeLoading();
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                mView.onFailureCallBack(errorMes);
                mView.closeLoading();
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                mView.onDataEmptyCallBack(response);
                mView.closeLoading();
            }
        },mClass);
    }
}
