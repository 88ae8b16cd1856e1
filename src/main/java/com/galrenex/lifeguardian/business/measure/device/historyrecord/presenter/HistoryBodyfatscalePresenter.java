/*
 * Prepares body-fat-scale records for the history view. getBeanToView copies each record's
 * measurements, range fields and a normal/abnormal text into a HistoryBodyfatscaleRcyBean. It
 * groups consecutive items sharing a ten-character day prefix under one header. getChartData
 * always plots weight as a single line series. It keeps the list it charted so
 * getDataFromChartPosition can return the record behind a chart index, which means getChartData
 * must run before any lookup.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryBodyfatscaleContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBaseOneBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBodyfatscaleDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBodyfatscaleRcyBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryBodyfatscalePresenter extends BasePresenter implements IHistoryBodyfatscaleContract.IHistoryBodyfatscalePresenter {

    private IHistoryBodyfatscaleContract.IHistoryBodyfatscale_Fragment mView;
    /**
     * The exact list passed to getChartData; chart x index i is the record at list position i.
     */
    private List<HistoryBodyfatscaleDataBean.DataBean> chartDataBeanList;

    public HistoryBodyfatscalePresenter(IHistoryBodyfatscaleContract.IHistoryBodyfatscale_Fragment mView) {
        this.mView = mView;
    }

    @Override
    public ArrayList<MultiItemEntity> getBeanToView(List<HistoryBodyfatscaleDataBean.DataBean> dataBeanList) {

        ArrayList<MultiItemEntity> list = new ArrayList<>();
        // Holds the current day header. For records on days A, A, B the list holds two headers:
        // the first with two items, the second with one.
        HistoryBaseOneBean<HistoryBodyfatscaleRcyBean> oneBean = null;
        for (int i = 0; i < dataBeanList.size(); i++) {
            HistoryBodyfatscaleDataBean.DataBean dataBean = dataBeanList.get(i);
            HistoryBodyfatscaleRcyBean rcyBean = new HistoryBodyfatscaleRcyBean();
            rcyBean.setTv_timedhm(dataBean.getMeasureDate());

            // Status "0" maps to normal text and any other value to abnormal text. A null status
            // cannot be handled, since equals is called on it.
            if (dataBean.getStatus().equals("0")) {
                rcyBean.setTv_nomal("正常");
            } else {
                rcyBean.setTv_nomal("异常");
            }
            rcyBean.setWeight(dataBean.getWeight());
            rcyBean.setWeightArea(dataBean.getWeightArea());
            rcyBean.setAxungeRatio(dataBean.getAxungeRatio());
            rcyBean.setAxungeRatioArea(dataBean.getAxungeRatioArea());
            rcyBean.setBmi(dataBean.getBMI());
            rcyBean.setBMIArea(dataBean.getBMIArea());
            rcyBean.setVisceralFat(dataBean.getVisceralFat());
            rcyBean.setVisceralFatArea(dataBean.getVisceralFatArea());
            rcyBean.setBodyage(dataBean.getBodyage());
            rcyBean.setBodyageArea(dataBean.getBodyageArea());
            rcyBean.setWhr(dataBean.getWHR());
            rcyBean.setWHRArea(dataBean.getWHRArea());
            rcyBean.setBodyage(dataBean.getBodyage());
            rcyBean.setBodyageArea(dataBean.getBodyageArea());
            rcyBean.setMoisture(dataBean.getMoisture());
            rcyBean.setMoistureArea(dataBean.getMoistureArea());
            rcyBean.setBaseMetabolism(dataBean.getBaseMetabolism());
            rcyBean.setBaseMetabolismArea(dataBean.getBaseMetabolismArea());
            rcyBean.setBoneWeight(dataBean.getBoneWeight());
            rcyBean.setBoneWeightArea(dataBean.getBoneWeightArea());
            rcyBean.setMuscle(dataBean.getMuscle());
            rcyBean.setMuscleArea(dataBean.getMuscleArea());

            // The day key is the first ten characters of the measure date, so each date must be at
            // least that long.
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
    public void getChartData(List<HistoryBodyfatscaleDataBean.DataBean> datas) {

        this.chartDataBeanList=datas;

        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Entry> yVals = new ArrayList<>();

        for (int i = 0; i < datas.size(); i++) {
            HistoryBodyfatscaleDataBean.DataBean dataBean = datas.get(i);
            String weight = dataBean.getWeight();

            String measureDate = dataBean.getMeasureDate();
            String xTime = measureDate.substring(5,10);//截取月-日

            // Only weight is parsed here, and it must be a valid float string or the chart build
            // stops with NumberFormatException.
            float yValues = Float.parseFloat(weight);

            yVals.add(new Entry(yValues, i));//Entry(value,xIndex):value 代表Y轴的值；xIndex表示X轴的值

            xVals.add(xTime);
        }

        // The series is built and sent even for an empty list, so the view then receives a
        // kg-labelled set with no entries and no labels.
        LineDataSet dataSet = new LineDataSet(yVals, "kg");
        mView.setChartData(dataSet, xVals);
    }

    @Override
    public HistoryBodyfatscaleDataBean.DataBean getDataFromChartPosition(int position) {
        // Needs getChartData to have stored a list first, and position must be inside it.
        return chartDataBeanList.get(position);
    }
}
