/*
 * Loads temperature records for a date and turns each into a display row with its value, the
 * stored normal range, the measure date and a state from DeviceDataHelper. The rows are then given
 * to the view. On success the view receives a list, which is empty when the data is null or empty;
 * an empty response passes null, and a failure passes the error text. checkTemperatureState
 * evaluates one value with the same helper setup, building a new helper on each call.
 */
package com.galrenex.lifeguardian.business.measure.device.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.ITemperatureContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGetTemperatureDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.Instruction_DeviceDataMsgBean;
import com.galrenex.lifeguardian.business.measure.device.model.TemperatureResulDataRcytBean;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.galrenex.lifeguardian.common.dao.greendao.manager.HearthAreaManager;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.tool.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class TemperaturePresenter extends BasePresenter implements ITemperatureContract.ITemperaturePresenter {
    private ITemperatureContract.ITemperatureView mView;
    private NetRequest netRequest;

    public TemperaturePresenter(ITemperatureContract.ITemperatureView view) {
        mView = view;
        netRequest = NetRequest.getInstance();

    }

    @Override
    public void getDataFromServer(String date) {
        // Asks for page 1 with page size 1 for the given date.
        Instruction_DeviceDataMsgBean msgBean = new Instruction_DeviceDataMsgBean();
        msgBean.setPageIndex("1");
        msgBean.setPageSize("1");
        msgBean.setTerminalType("1");
        msgBean.setWithDate(date);
        netRequest.putNet(NetRequestMethodNameEnum.GET_TEMPERATURE, msgBean, new NetResultCallBack<HistoryGetTemperatureDataBean>() {
            @Override
            public void onSuccess(HistoryGetTemperatureDataBean response, String methodName) {
                // The conversion runs on the callback's thread and ends by pushing the rows to the
                // view.
                toRcyData(response);
            }

            @Override
            public void onFailure(int statusCode, String errorMessage, String methodName) {
                mView.showMsg(errorMessage);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                // Here the view gets null, whereas a successful reply with no records gives it an
                // empty list.
                mView.setDataToRcyView(null);
            }
        }, HistoryGetTemperatureDataBean.class);
    }

    private void toRcyData(HistoryGetTemperatureDataBean tempBean) {
        // The range is looked up once per response and the same min-max text is reused for every
        // row.
        HearthArea hearthArea = HearthAreaManager.getInstance().query(HearthParamEnum.temperature.name());
        DeviceDataHelper deviceDataHelper = new DeviceDataHelper(HearthParamEnum.temperature.name());
        List<TemperatureResulDataRcytBean> rcyData = new ArrayList<>();
        // CollectionUtils.collectionState must report COLLECTION_UNEMPTY before the loop runs;
        // otherwise rcyData stays empty.
        if (tempBean != null && CollectionUtils.collectionState(tempBean.getData()) == CollectionUtils.COLLECTION_UNEMPTY) {
            for (HistoryGetTemperatureDataBean.DataBean data : tempBean.getData()) {
                TemperatureResulDataRcytBean resulDataRcytBean = new TemperatureResulDataRcytBean();
                resulDataRcytBean.setResult(data.getTemperature());
                // A stored min "36" and max "37.2" give "36-37.2".
                resulDataRcytBean.setResult_area(hearthArea.getMin() + "-" + hearthArea.getMax());
                resulDataRcytBean.setResult_date(data.getMeasureDate());
                // The temperature text is parsed as a float, so a non-numeric reading throws
                // NumberFormatException.
                resulDataRcytBean.setResult_state(deviceDataHelper.checkDataState(Float.valueOf(data.getTemperature())));
                rcyData.add(resulDataRcytBean);
            }
        }
        // Runs whether or not any rows were added.
        mView.setDataToRcyView(rcyData);
    }

    @Override
    public String checkTemperatureState(float value) {

        // A new helper keyed to temperature is built on each call; the one-argument checkDataState
        // relies on that key.
        DeviceDataHelper helper = new DeviceDataHelper(HearthParamEnum.temperature.name());
        return helper.checkDataState(value);
    }
}
