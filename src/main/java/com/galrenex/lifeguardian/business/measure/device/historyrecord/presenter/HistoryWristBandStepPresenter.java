/*
 * Prepares wrist band step history. getBeanToView copies steps, kcal and mileage into row beans
 * grouped under headers keyed on the start of the date, and getChartData plots step counts by
 * index and hands the data set and date labels to the view. The list given to getChartData is kept
 * for getDataFromChartPosition, which returns the record at a tapped chart index and needs
 * getChartData to have run first.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryWristBandStepContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBaseOneBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGetBandDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryWristBandStepRcyBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryWristBandStepPresenter extends BasePresenter implements IHistoryWristBandStepContract.IHistoryWristBandStepPresenter {

    private IHistoryWristBandStepContract.IHistoryWristBandStepFragment mView;

    private List<HistoryGetBandDataBean.DataBean> chartDataBeanList;

    public HistoryWristBandStepPresenter(IHistoryWristBandStepContract.IHistoryWristBandStepFragment view) {
        mView = view;
    }

    @Override
    public ArrayList<MultiItemEntity> getBeanToView(List<HistoryGetBandDataBean.DataBean> dataBeanList) {

        ArrayList<MultiItemEntity> list = new ArrayList<>();
        HistoryBaseOneBean<HistoryWristBandStepRcyBean> oneBean = null;
        for (int i = 0; i < dataBeanList.size(); i++) {

            HistoryGetBandDataBean.DataBean dataBean = dataBeanList.get(i);
            HistoryWristBandStepRcyBean rcyBean = new HistoryWristBandStepRcyBean();

            // The day suffix is appended after the date, so the 7-character group key below is
            // unaffected as long as the date itself has at least 7 characters.
            rcyBean.setTv_timedhm(dataBean.getDate() + "日");
            rcyBean.setTv_bushu(dataBean.getSteps());
            rcyBean.setTv_kcal(dataBean.getKcal());
            rcyBean.setTv_kiml(dataBean.getMileage());

            // Only adjacent rows sharing that key merge, and a key seen again after a different
            // one starts a new header.
            if (oneBean != null && oneBean.getOneTime().equals(rcyBean.getTv_timedhm().substring(0, 7))) {
                oneBean.addSubItem(rcyBean);
            } else {
                oneBean = new HistoryBaseOneBean<>();
                oneBean.setOneTime(rcyBean.getTv_timedhm().substring(0, 7));
                oneBean.addSubItem(rcyBean);
                list.add(oneBean);
            }

        }
        return list;
    }

    @Override
    public void getChartData(List<HistoryGetBandDataBean.DataBean> dataBeanList) {

        chartDataBeanList = dataBeanList;

        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Entry> yVals = new ArrayList<>();
        // xVals , yVals to MPAndroidChart
        for (int i = 0; i < dataBeanList.size(); i++) {

            HistoryGetBandDataBean.DataBean dataBean = dataBeanList.get(i);
            String measureData = dataBean.getSteps();
            String xTime = dataBean.getDate().substring(5, 10);
            // Empty step values plot as 0, while a null one throws on equals and a non-numeric one
            // throws in parseFloat.
            if (measureData.equals("")) {
                measureData = "0";
            }
            float yValues = Float.parseFloat(measureData);
            // Entries and labels are built in the same loop, so xVals entry i labels the entry at
            // x index i when the view receives both together.
            yVals.add(new Entry(yValues, i));
            xVals.add(xTime);
        }

        LineDataSet dataSet = new LineDataSet(yVals, "步数");

        mView.setChartData(dataSet, xVals);
    }

    @Override
    public HistoryGetBandDataBean.DataBean getDataFromChartPosition(int position) {
        return chartDataBeanList.get(position);
    }

}
