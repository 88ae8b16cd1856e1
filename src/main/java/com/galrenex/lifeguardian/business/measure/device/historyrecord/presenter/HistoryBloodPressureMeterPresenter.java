/*
 * Shapes blood-pressure-meter records for the history screen: a list grouped under day headers,
 * and a line chart of systolic, diastolic or heart-rate values. getBeanToView copies the three
 * readings, their range fields and a normal/abnormal text into a row item per record, and opens a
 * new header whenever the day prefix changes. getChartData chooses the series from the
 * fragmentType fixed at construction and stores the list it charted. That stored list lets
 * getDataFromChartPosition return the record behind a chart point, so getChartData must be called
 * first.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryBloodPressureContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBaseOneBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBloodPressureMeterDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBloodPressureMeterSystolicRcyBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryBloodPressureMeterPresenter extends BasePresenter implements IHistoryBloodPressureContract.IHistoryBloodPressurePresenter {

    /**
     * Names the chart series. Only "Xyj_ssy_Fragment", "Xyj_szy_Fragment" and "Xyj_xinlv_Fragment"
     * lead to a chart; any other value leaves the view without chart data.
     */
    private String fragmentType;
    private IHistoryBloodPressureContract.IHistoryBloodPressure_Fragment mView;
    /**
     * The list last given to getChartData; list position i is chart x index i.
     */
    private List<HistoryBloodPressureMeterDataBean.DataBean> chartDataBeanList;

    public HistoryBloodPressureMeterPresenter(String fragmentType,IHistoryBloodPressureContract.IHistoryBloodPressure_Fragment mView) {
        this.fragmentType = fragmentType;
        this.mView = mView;

    }


    @Override
    public ArrayList<MultiItemEntity> getBeanToView(List<HistoryBloodPressureMeterDataBean.DataBean> dataBeanList) {
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        // Holds the current day header. Only consecutive records with the same first ten date
        // characters share it, so a day that appears again after another day gets a second header.
        HistoryBaseOneBean<HistoryBloodPressureMeterSystolicRcyBean> oneBean = null;
        for (int i = 0; i < dataBeanList.size(); i++) {
            HistoryBloodPressureMeterDataBean.DataBean dataBean = dataBeanList.get(i);
            HistoryBloodPressureMeterSystolicRcyBean rcyBean = new HistoryBloodPressureMeterSystolicRcyBean();
            rcyBean.setTv_timedhm(dataBean.getMeasureDate());
            rcyBean.setTv_ssy(dataBean.getSystolic());
            rcyBean.setTv_szy(dataBean.getDiastolic());
            rcyBean.setTv_xinlv(dataBean.getHeartRate());
            rcyBean.setSystolicArea(dataBean.getSystolicArea());
            rcyBean.setDiastolicArea(dataBean.getDiastolicArea());
            rcyBean.setHeartRateArea(dataBean.getHeartRateArea());
            // Status "0" becomes normal text and anything else abnormal text. A null status is not
            // allowed, because equals is called on it.
            if (dataBean.getStatus().equals("0")) {
                rcyBean.setTv_nomal("正常");
            } else {
                rcyBean.setTv_nomal("异常");
            }
            // Takes characters 0 to 9 of the measure date as the day key, which requires dates of
            // at least ten characters.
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
    public void getChartData(List<HistoryBloodPressureMeterDataBean.DataBean> dataBeanList) {
        this.chartDataBeanList = dataBeanList;
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Entry> yVals = new ArrayList<>();

        for (int i = 0; i < dataBeanList.size(); i++) {
            HistoryBloodPressureMeterDataBean.DataBean dataBean = dataBeanList.get(i);
            String systolic = dataBean.getSystolic();
            String diastolic = dataBean.getDiastolic();
            String heartRate = dataBean.getHeartRate();
            String measureDate = dataBean.getMeasureDate();
            String xTime = measureDate.substring(5, 10);//截取月-日

            // Systolic, diastolic and heart rate are all parsed on every pass, not only the
            // plotted one, so one non-numeric reading stops the whole chart with
            // NumberFormatException.
            float yValuesSystolic = Float.parseFloat(systolic);
            float yValuesDiastolic = Float.parseFloat(diastolic);
            float yValuesHeartRate = Float.parseFloat(heartRate);

            switch (fragmentType) {
                //收缩压
                case "Xyj_ssy_Fragment":
                    yVals.add(new Entry(yValuesSystolic, i));//Entry(value,xIndex):value 代表Y轴的值；xIndex表示X轴的值
                    break;
                //舒张压
                case "Xyj_szy_Fragment":
                    yVals.add(new Entry(yValuesDiastolic, i));//Entry(value,xIndex):value 代表Y轴的值；xIndex表示X轴的值
                    break;
                //心率
                case "Xyj_xinlv_Fragment":
                    yVals.add(new Entry(yValuesHeartRate, i));//Entry(value,xIndex):value 代表Y轴的值；xIndex表示X轴的值
                    break;
            }
            // One label per record keeps label index and record index equal.
            xVals.add(xTime);
        }
        switch (fragmentType) {
            //收缩压
            case "Xyj_ssy_Fragment":
                // The legend shows mmHg for both pressure series and bpm for heart rate.
                LineDataSet dataSetSystolic = new LineDataSet(yVals, "mmHg");
                mView.setChartData(dataSetSystolic, xVals);
                break;
            //舒张压
            case "Xyj_szy_Fragment":
                LineDataSet dataSetDiastolic = new LineDataSet(yVals, "mmHg");
                mView.setChartData(dataSetDiastolic, xVals);
                break;
            //心率
            case "Xyj_xinlv_Fragment":
                LineDataSet dataSetHeartRate = new LineDataSet(yVals, "bpm");
                mView.setChartData(dataSetHeartRate, xVals);
                break;
        }

    }

    @Override
    public HistoryBloodPressureMeterDataBean.DataBean getDataFromChartPosition(int position) {
        // Requires an earlier getChartData call and a position within that list; otherwise the
        // lookup throws.
        return chartDataBeanList.get(position);
    }
}
