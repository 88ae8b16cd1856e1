/*
 * Converts history records that carry vital capacity, af and pef into grouped list rows and a
 * one-series vital capacity chart. getBeanToView makes one row per DataBean and scores its vital
 * capacity through DeviceDataHelper. It then groups consecutive rows under day headers keyed by
 * the first ten characters of the measure date. getChartData plots one point per DataBean and
 * keeps the list for getDataFromChartPosition, so that lookup needs getChartData to run first.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryLunginstrumentContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBaseOneBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryLunginstrumentDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryLunginstrumentRcyBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryLunginstrumentPresenter extends BasePresenter implements IHistoryLunginstrumentContract.IHistoryLunginstrumentPresenter{

    private IHistoryLunginstrumentContract.IHistoryLunginstrumentFragment mView;
    /**
     * The list reference last passed to getChartData. It is null before that call.
     */
    private List<HistoryLunginstrumentDataBean.DataBean> chartDataBeanList;
    public HistoryLunginstrumentPresenter(IHistoryLunginstrumentContract.IHistoryLunginstrumentFragment mView) {
        this.mView = mView;
    }

    @Override
    public ArrayList<MultiItemEntity> getBeanToView(List<HistoryLunginstrumentDataBean.DataBean> dataBeanList) {

        ArrayList<MultiItemEntity> list = new ArrayList<>();

        // The header is replaced only when the day key changes from the previous row, so records
        // of one day must be adjacent to share a header.
        HistoryBaseOneBean<HistoryLunginstrumentRcyBean> oneBean = null;

        for (int i = 0; i < dataBeanList.size(); i++) {
            
            HistoryLunginstrumentDataBean.DataBean dataBean =  dataBeanList.get(i);

            HistoryLunginstrumentRcyBean rcyBean = new HistoryLunginstrumentRcyBean();

            rcyBean.setTv_timedhm(dataBean.getMeasureDate());
            rcyBean.setVitalCapacity(dataBean.getVitalCapacity());
            rcyBean.setAf(dataBean.getAf());
            rcyBean.setPef(dataBean.getPef());

            // A new helper is made for each record. The vital capacity must parse as a float, or
            // Float.valueOf throws. The returned score, with the 分 suffix, becomes the row's
            // tv_nomal text.
            DeviceDataHelper dataUtils = new DeviceDataHelper();
            rcyBean.setTv_nomal(dataUtils.getVitalCapacityNum(Float.valueOf(dataBean.getVitalCapacity())) +"分");

            //将记录进行分类并添加
            if(oneBean==null||!oneBean.getOneTime().equals(rcyBean.getTv_timedhm().substring(0,10))){
                oneBean = new HistoryBaseOneBean<>();
                oneBean.setOneTime(rcyBean.getTv_timedhm().substring(0,10));
                oneBean.addSubItem(rcyBean);
                list.add(oneBean);
            }
            else {
                oneBean.addSubItem(rcyBean);
            }

        }

        
        return list;
    }

    @Override
    public void getChartData(List<HistoryLunginstrumentDataBean.DataBean> dataBeanList) {

        chartDataBeanList = dataBeanList;

        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();

        for(int i = 0;i<dataBeanList.size();i++){

            HistoryLunginstrumentDataBean.DataBean dataBean = dataBeanList.get(i);

            String systolic = "";//肺活量
            String xTime = "";//x轴显示的时间
            float yValues = 0;//肺活量存入y轴值

            systolic = dataBean.getVitalCapacity();
            xTime = dataBean.getMeasureDate().substring(5,10);
            // A non-numeric value throws NumberFormatException here, which stops the chart build
            // before the view is called.
            yValues = Float.parseFloat(systolic);
            //存入y轴值
            yVals.add(new Entry(yValues, i));
            //存入x轴值
            xVals.add(xTime);
        }

        // This is built once after the loop, so the view gets a single data set labelled "ml".
        // Empty input still produces one call, with an empty set and no labels.
        LineDataSet dataSet = new LineDataSet(yVals, "ml");
        mView.setChartData(dataSet,xVals);
    }

    @Override
    public HistoryLunginstrumentDataBean.DataBean getDataFromChartPosition(int position) {
        // Throws if getChartData has not run yet or if position is outside the list.
        return chartDataBeanList.get(position);
    }

}
