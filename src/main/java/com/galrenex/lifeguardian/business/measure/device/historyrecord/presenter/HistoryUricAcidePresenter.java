/*
 * Turns uric acid history records into two views for the history fragment. getBeanToView builds an
 * expandable list of day headers, each holding copied child rows with a status label. getChartData
 * builds a line data set plus x-axis labels and hands both to the view through setChartData.
 * getChartData also keeps the list it was given, so getDataFromChartPosition can map a tapped
 * chart point back to its record. It must run before that lookup, which otherwise reads a null
 * list.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryUricAcidContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBaseOneBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryUricAcidDataBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryUricAcidePresenter extends BasePresenter implements IHistoryUricAcidContract.uricAcidPresenter {

    private IHistoryUricAcidContract.uricAcidFragment mView;

    /**
     * Set by getChartData and read by getDataFromChartPosition. It is the caller's list itself, so
     * index i here matches x index i of the chart entries.
     */
    private List<HistoryUricAcidDataBean.DataBean> chartDataBeanList;

    public HistoryUricAcidePresenter(IHistoryUricAcidContract.uricAcidFragment mView) {
        this.mView = mView;
    }

    @Override
    public ArrayList<MultiItemEntity> getBeanToView(List<HistoryUricAcidDataBean.DataBean> dataBeanList) {

        ArrayList<MultiItemEntity> list = new ArrayList<>();
        HistoryBaseOneBean<HistoryUricAcidDataBean.DataBean> oneBean = null;
        for (int i = 0; i < dataBeanList.size(); i++) {

            HistoryUricAcidDataBean.DataBean dataBean = dataBeanList.get(i);
            // Each row is a fresh bean with only the displayed fields copied, so the input records
            // are left unchanged.
            HistoryUricAcidDataBean.DataBean rcyBean = new HistoryUricAcidDataBean.DataBean();

            rcyBean.setTv_timedhm(dataBean.getMeasureDate());
            rcyBean.setUA(dataBean.getUA());
            rcyBean.setUAArea(dataBean.getUAArea());
            rcyBean.setUAStatus(dataBean.getUAStatus());

            // A status of "0" gives the normal label and any other value gives the abnormal label,
            // which is refined below when the area range can be read. A null status throws here.
            if (dataBean.getStatus().equals("0")) {
                rcyBean.setTv_nomal("正常");
            } else {
                rcyBean.setTv_nomal("异常");
                //偏高偏低
                String bloodSugarArea = dataBean.getUAArea();
                // The range is parsed only when it has a dash that is neither first nor last, so
                // both sides of the split are present. An area with a leading minus sign is
                // skipped and keeps the abnormal label.
                if (bloodSugarArea != null && bloodSugarArea.contains("-")
                        && dataBean.getUA() != null
                        && !bloodSugarArea.startsWith("-")
                        && !bloodSugarArea.endsWith("-")) {
                    String[] split = bloodSugarArea.split("-");
                    // Any value not below the lower bound is labelled high. With area "3-7": UA
                    // "2.5" gets the low label and UA "8" the high label.
                    // If either number fails to parse, the abnormal label set above stays.
                    try {
                        Float bloodSugarF = Float.valueOf(dataBean.getUA());
                        Float bloodSugarAreaF = Float.valueOf(split[0]);
                        if (bloodSugarF < bloodSugarAreaF) {
                            rcyBean.setTv_nomal("偏低");
                        } else {
                            rcyBean.setTv_nomal("偏高");
                        }
                    } catch (Exception e) {
                    }
                }
            }

            // Rows join the current header only while consecutive records share their first 10
            // characters, so records must arrive grouped by day. The same day appearing again
            // after another day starts a second header, and a date shorter than 10 characters
            // throws.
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
    public void getChartData(List<HistoryUricAcidDataBean.DataBean> dataBeanList) {

        chartDataBeanList = dataBeanList;
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Entry> yVals = new ArrayList<>();
        // xVals , yVals to MPAndroidChart
        for (int i = 0; i < dataBeanList.size(); i++) {

            HistoryUricAcidDataBean.DataBean dataBean = dataBeanList.get(i);
            String measureData = dataBean.getUA();
            String xTime = dataBean.getMeasureDate().substring(5, 10);
            float yValues = Float.parseFloat(measureData);
            yVals.add(new Entry(yValues, i));
            xVals.add(xTime);
        }

        LineDataSet dataSet = new LineDataSet(yVals, MyApplication.getInstance().getString(R.string.mmol_l_unit));

        mView.setChartData(dataSet, xVals);
    }

    @Override
    public HistoryUricAcidDataBean.DataBean getDataFromChartPosition(int position) {
        return chartDataBeanList.get(position);
    }

}
