/*
 * Prepares wrist band heart rate history for display. getBeanToView groups copied records under
 * per-day headers with a normal or abnormal label, and getChartData plots each heart rate against
 * its index and passes the data set and date labels to the view. The list given to getChartData is
 * kept so getDataFromChartPosition can return the record behind a chart point, which needs
 * getChartData to have run first.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryWristBandHeartRateContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBaseOneBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGetHeartRateDataBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryWristBandHeartRatePresenter extends BasePresenter implements IHistoryWristBandHeartRateContract.IHistoryWristBandHeartRatePresenter {

    private IHistoryWristBandHeartRateContract.IHistoryWristBandHeartRataFragment mView;

    private List<HistoryGetHeartRateDataBean.DataBean> chartDataBeanList;

    public HistoryWristBandHeartRatePresenter(IHistoryWristBandHeartRateContract.IHistoryWristBandHeartRataFragment mView) {
        this.mView = mView;
    }

    @Override
    public ArrayList<MultiItemEntity> getBeanToView(List<HistoryGetHeartRateDataBean.DataBean> dataBeanList) {

        ArrayList<MultiItemEntity> list = new ArrayList<>();
        HistoryBaseOneBean<HistoryGetHeartRateDataBean.DataBean> oneBean = null;
        for (int i = 0; i < dataBeanList.size(); i++) {

            HistoryGetHeartRateDataBean.DataBean dataBean = dataBeanList.get(i);
            HistoryGetHeartRateDataBean.DataBean rcyBean = new HistoryGetHeartRateDataBean.DataBean();

            rcyBean.setTv_timedhm(dataBean.getMeasureDate());
            rcyBean.setHeartRate(dataBean.getHeartRate());
            rcyBean.setHeartRateArea(dataBean.getHeartRateArea());
            // Unlike the uric acid presenter, only status "0" versus anything else is checked, so
            // rows never get a high or low label.
            if (dataBean.getStatus().equals("0")) {
                rcyBean.setTv_nomal("正常");
            } else {
                rcyBean.setTv_nomal("异常");
            }

            // Headers are keyed on the first 10 characters of the measure date, and only adjacent
            // records merge, so input ordered by day gives one header per day.
            if (oneBean != null && oneBean.getOneTime().equals(rcyBean.getTv_timedhm().substring(0, 10))) {
                oneBean.addSubItem(rcyBean);
            } else {
                oneBean = new HistoryBaseOneBean<>();
                oneBean.setOneTime(rcyBean.getTv_timedhm().substring(0, 10));
                oneBean.addSubItem(rcyBean);
                list.add(oneBean);
            }

        }
        return list;
    }

    @Override
    public void getChartData(List<HistoryGetHeartRateDataBean.DataBean> dataBeanList) {

        chartDataBeanList = dataBeanList;

        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Entry> yVals = new ArrayList<>();
        // xVals , yVals to MPAndroidChart
        for (int i = 0; i < dataBeanList.size(); i++) {

            HistoryGetHeartRateDataBean.DataBean dataBean = dataBeanList.get(i);
            String measureData = dataBean.getHeartRate();
            // Characters at index 5 to 9 become the x label; on a yyyy-MM-dd prefix this is MM-dd.
            String xTime = dataBean.getMeasureDate().substring(5, 10);
            // Heart rate is parsed with no empty check, unlike the step and sleep charts, so an
            // empty or non-numeric value throws NumberFormatException.
            float yValues = Float.parseFloat(measureData);
            yVals.add(new Entry(yValues, i));
            xVals.add(xTime);
        }

        LineDataSet dataSet = new LineDataSet(yVals, "bmp");

        mView.setChartData(dataSet, xVals);
    }

    @Override
    public HistoryGetHeartRateDataBean.DataBean getDataFromChartPosition(int position) {
        return chartDataBeanList.get(position);
    }

}
