/*
 * Prepares wrist band sleep history. getBeanToView turns each record's sleep, deep, shallow and
 * wake durations in minutes into zero-padded hour and minute strings and groups the rows under
 * headers keyed on the first 7 characters of the date. getChartData plots total sleep in hours per
 * record and passes the data set and date labels to the view. getChartData keeps its input list so
 * getDataFromChartPosition can return the record behind a chart point, and that lookup depends on
 * getChartData having run first.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryWristBandSleepContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBaseOneBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGetBandDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryWristBandSleepRcyBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryWristBandSleepPresenter extends BasePresenter implements IHistoryWristBandSleepContract.IHistoryWristBandSleepPresenter {

    private IHistoryWristBandSleepContract.IHistoryWristBandSleepFragment mView;

    /**
     * The list last passed to getChartData, held by reference so chart x index i maps to element
     * i.
     */
    private List<HistoryGetBandDataBean.DataBean> chartDataBeanList;

    public HistoryWristBandSleepPresenter(IHistoryWristBandSleepContract.IHistoryWristBandSleepFragment view) {
        mView = view;
    }

    @Override
    public ArrayList<MultiItemEntity> getBeanToView(List<HistoryGetBandDataBean.DataBean> dataBeanList) {

        ArrayList<MultiItemEntity> list = new ArrayList<>();
        HistoryBaseOneBean<HistoryWristBandSleepRcyBean> oneBean = null;
        for (int i = 0; i < dataBeanList.size(); i++) {

            HistoryGetBandDataBean.DataBean dataBean = dataBeanList.get(i);
            HistoryWristBandSleepRcyBean rcyBean = new HistoryWristBandSleepRcyBean();

            rcyBean.setTv_timedhm(dataBean.getDate());

            // Minutes are split by integer division: 135 gives 135 / 60 = 2 and 135 % 60 = 15,
            // shown as "02" and "15". An empty or null value leaves both fields unset, and a
            // non-numeric one throws NumberFormatException.
            String sleeptime = dataBean.getSleepDuration();
            if (!TextUtils.isEmpty(sleeptime)) {
                int Hourvalue = Integer.parseInt(sleeptime) / 60;
                int Minuvalue = Integer.parseInt(sleeptime) % 60;
                String Hour = String.format("%02d", Hourvalue);
                String Fen = String.format("%02d", Minuvalue);
                rcyBean.setTv_NumHour(Hour);
                rcyBean.setTv_shuimianFen(Fen);
            }

            // The deep, shallow and wake durations below go through the same split into separate
            // hour and minute fields.
            String deepsleeptime = dataBean.getDeepDuration();
            if (!TextUtils.isEmpty(deepsleeptime)) {
                int Hourvalue = Integer.parseInt(deepsleeptime) / 60;
                int Minuvalue = Integer.parseInt(deepsleeptime) % 60;
                String Hour = String.format("%02d", Hourvalue);
                String Fen = String.format("%02d", Minuvalue);
                rcyBean.setTv_HourShen(Hour);
                rcyBean.setTv_HourFen(Fen);
            }

            String FdSleeptime = dataBean.getShallowDuration();
            if (!TextUtils.isEmpty(FdSleeptime)) {
                int Hourvalue = Integer.parseInt(FdSleeptime) / 60;
                int Minuvalue = Integer.parseInt(FdSleeptime) % 60;
                String Hour = String.format("%02d", Hourvalue);
                String Fen = String.format("%02d", Minuvalue);
                rcyBean.setTv_QianHour(Hour);
                rcyBean.setTv_HourQian(Fen);
            }

            String jsReal = dataBean.getWakeupDuration();
            if (!TextUtils.isEmpty(jsReal)) {
                int Hourvalue = Integer.parseInt(jsReal) / 60;
                int Minuvalue = Integer.parseInt(jsReal) % 60;
                String Hour = String.format("%02d", Hourvalue);
                String Fen = String.format("%02d", Minuvalue);
                rcyBean.setTv_SuHour(Hour);
                rcyBean.setTv_SuFen(Fen);
            }

            // Headers use the first 7 characters of the date, a coarser key than the 10 used by
            // the heart rate and uric acid lists. Only consecutive records merge, so the input
            // must already be ordered.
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
            String measureData = dataBean.getSleepDuration();
            String xTime = dataBean.getDate().substring(5, 10);
            // An empty duration plots as 0 instead of failing to parse, but a null one throws on
            // equals.
            if (measureData.equals("")) {
                measureData = "0";
            }
            // The plotted value is the duration in minutes converted to hours.
            float yValues = Float.parseFloat(measureData) / 60f;
            // With 450 minutes the point is 7.5, placed at x index i so it lines up with the i-th
            // label added next.
            yVals.add(new Entry(yValues, i));
            xVals.add(xTime);
        }

        LineDataSet dataSet = new LineDataSet(yVals, "小时");

        mView.setChartData(dataSet, xVals);
    }

    @Override
    public HistoryGetBandDataBean.DataBean getDataFromChartPosition(int position) {
        return chartDataBeanList.get(position);
    }

}
