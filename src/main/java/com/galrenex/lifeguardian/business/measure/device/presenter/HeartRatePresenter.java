/*
 * Loads the latest heart-rate record for a date from the server and evaluates heart-rate values
 * against a stored normal range. A DeviceDataHelper keyed by a parameter name is built in the
 * constructor and reused by getHeartRateLimit and getHeartRateState. The one-argument constructor
 * uses heartRate, and the two-argument one lets a screen key the same logic to another parameter.
 * Server results go straight to the view, and an empty response passes null.
 */
package com.galrenex.lifeguardian.business.measure.device.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.IHeartRateContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGetHeartRateDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.Instruction_DeviceDataMsgBean;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class HeartRatePresenter extends BasePresenter implements IHeartRateContract.IHeartRatePresenter {
    private IHeartRateContract.IHeartRateView mView;
    /**
     * Built once per presenter, keyed by the parameter name given to the constructor.
     */
    private DeviceDataHelper helper;
    private NetRequest netRequest;

    public HeartRatePresenter(IHeartRateContract.IHeartRateView view) {
        mView = view;
        netRequest = NetRequest.getInstance();
        LogUtil.e("NetRequest ***", HearthParamEnum.heartRate.name() + "");
        helper = new DeviceDataHelper(HearthParamEnum.heartRate.name());
    }

    public HeartRatePresenter(IHeartRateContract.IHeartRateView view, String name) {
        mView = view;
        netRequest = NetRequest.getInstance();
        LogUtil.e("NetRequest ***", name + "");
        helper = new DeviceDataHelper(name);
    }


    @Override
    public void getHeartRateData(String date) {
        // Requests page 1 with page size 1 for the given date, so at most one record per page
        // comes back.
        Instruction_DeviceDataMsgBean msgBean = new Instruction_DeviceDataMsgBean();
        msgBean.setPageIndex("1");
        msgBean.setPageSize("1");
        msgBean.setWithDate(date);
        msgBean.setTerminalType("1");
        netRequest.putNet(NetRequestMethodNameEnum.GET_HEART_RATE, msgBean, new NetResultCallBack<HistoryGetHeartRateDataBean>() {
            @Override
            public void onSuccess(HistoryGetHeartRateDataBean response, String methodName) {
                // The data list is handed over unchanged; the view deals with it.
                mView.showHeartRateData(response.getData());
            }

            @Override
            public void onFailure(int statusCode, String errorMessage, String methodName) {
                mView.showMsg(errorMessage);

            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                // An empty response becomes null, so the view must accept null.
                mView.showHeartRateData(null);
            }
        }, HistoryGetHeartRateDataBean.class);
    }

    @Override
    public List<Float> getHeartRateLimit() {
        // The list always holds two entries, min first and max second; "60" and "100" give [60.0,
        // 100.0].
        List<Float> area = new ArrayList<>();

        HearthArea hearthArea = helper.getHearthArea();
        LogUtil.e("数据库min是：" + hearthArea.getMin() + "   max是 " + hearthArea.getMax());
        // Stored bounds are text, so a missing or non-numeric bound throws here.
        area.add(Float.valueOf(hearthArea.getMin()));
        area.add(Float.valueOf(hearthArea.getMax()));

        return area;
    }

    @Override
    public String getHeartRateState(float heartRate) {
        // Uses the one-argument checkDataState, which takes only the value and relies on the
        // parameter name the helper was built with.
        return helper.checkDataState(heartRate);
    }
}
