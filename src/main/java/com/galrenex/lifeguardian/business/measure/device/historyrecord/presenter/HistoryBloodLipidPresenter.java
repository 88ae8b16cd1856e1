/*
 * Turns blood-lipid records into two view forms: a list grouped under day headers, and a line
 * chart of one chosen measure. getBeanToView copies each record's values, status text and range
 * fields into a new item, then groups runs of items by the first ten characters of their date.
 * getChartData picks the plotted value from the fragmentType given at construction. It keeps the
 * list it received so that getDataFromChartPosition can map a chart index back to its record.
 * getChartData must therefore run before any lookup.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryBloodLipidContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBaseOneBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBloodLipidDataBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryBloodLipidPresenter extends BasePresenter implements IHistoryBloodLipidContract.IHistoryBloodLipidPresenter {

    private IHistoryBloodLipidContract.IHistoryBloodLipidFragment mView;

    /**
     * Selects the plotted series. Only the three fragment names matched in getChartData produce a
     * chart; with any other value, getChartData sends nothing to the view.
     */
    private String fragmentType;

    /**
     * Holds the very list object passed to getChartData, not a copy. Chart x index i is the record
     * at list position i.
     */
    private List<HistoryBloodLipidDataBean.DataBean> chartDataBeanList;

    public HistoryBloodLipidPresenter(String fragmentType,IHistoryBloodLipidContract.IHistoryBloodLipidFragment mView) {
        this.mView = mView;
        this.fragmentType = fragmentType;
    }

    @Override
    public ArrayList<MultiItemEntity> getBeanToView(List<HistoryBloodLipidDataBean.DataBean> dataBeanList) {

        ArrayList<MultiItemEntity> list = new ArrayList<>();
        // Holds the current day header. A new header starts whenever the date prefix changes, so
        // only neighbouring records share one. For records on days A, A, B, A, the result is three
        // headers holding two, one and one items.
        HistoryBaseOneBean<HistoryBloodLipidDataBean.DataBean> oneBean = null;
        for (int i = 0; i < dataBeanList.size(); i++) {
            HistoryBloodLipidDataBean.DataBean dataBean = dataBeanList.get(i);
            HistoryBloodLipidDataBean.DataBean rcyBean = new HistoryBloodLipidDataBean.DataBean();
            rcyBean.setTv_timedhm(dataBean.getMeasureDate());
            rcyBean.setLapidRatio(dataBean.getLapidRatio());
            rcyBean.setLapidRatioStatus(dataBean.getLapidRatioStatus());
            rcyBean.setLapidRatioArea(dataBean.getLapidRatioArea());
            rcyBean.setTC(dataBean.getTC());
            rcyBean.setTCStatus(dataBean.getTCStatus());
            rcyBean.setTCArea(dataBean.getTCArea());
            rcyBean.setTG(dataBean.getTG());
            rcyBean.setTGStatus(dataBean.getTGStatus());
            rcyBean.setTGArea(dataBean.getTGArea());
            rcyBean.setHDL(dataBean.getHDL());
            rcyBean.setHDLStatus(dataBean.getHDLStatus());
            rcyBean.setHDLArea(dataBean.getHDLArea());
            rcyBean.setLDL(dataBean.getLDL());
            rcyBean.setLDLStatus(dataBean.getLDLStatus());
            rcyBean.setLDLArea(dataBean.getLDLArea());
            // A status of "0" is shown as normal and any other value as abnormal. The status must
            // not be null, since equals is called on it.
            if (dataBean.getStatus().equals("0")) {
                rcyBean.setTv_nomal("正常");
            } else {
                rcyBean.setTv_nomal("异常");
            }
            // The first ten characters of the measure date are the day key, so every measure date
            // must be at least ten characters long.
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
    public void getChartData(List<HistoryBloodLipidDataBean.DataBean> dataBeanList) {
        this.chartDataBeanList = dataBeanList;

        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Entry> yVals = new ArrayList<>();

        for (int i = 0; i < dataBeanList.size(); i++) {
            HistoryBloodLipidDataBean.DataBean dataBean = dataBeanList.get(i);
            String lapidRatio = dataBean.getLapidRatio();
            String tc = dataBean.getTC();
            String tg = dataBean.getTG();

            String measureDate = dataBean.getMeasureDate();
            String xTime = measureDate.substring(5, 10);//截取月-日

            // All three values are parsed for every record, whichever one is plotted. Each must be
            // a valid float string, or the whole chart build fails with NumberFormatException.
            float yValuesLapidRatio = Float.parseFloat(lapidRatio);
            float yValuesTC = Float.parseFloat(tc);
            float yValuesTG = Float.parseFloat(tg);

            switch (fragmentType) {
                //血脂/脂比
                case "HistoryBloodLapidRatioFragment":
                    yVals.add(new Entry(yValuesLapidRatio, i));//Entry(value,xIndex):value 代表Y轴的值；xIndex表示X轴的值
                    break;
                //总胆固醇
                case "HistoryBloodLapidTCFragment":
                    yVals.add(new Entry(yValuesTC, i));//Entry(value,xIndex):value 代表Y轴的值；xIndex表示X轴的值
                    break;
                //甘油三脂
                case "HistoryBloodLapidTGFragment":
                    yVals.add(new Entry(yValuesTG, i));//Entry(value,xIndex):value 代表Y轴的值；xIndex表示X轴的值
                    break;
            }
            // A label is added for every record, even when no entry was added for an unmatched
            // fragmentType, so xVals stays aligned with the record list.
            xVals.add(xTime);
        }
        switch (fragmentType) {
            //血脂/脂比
            case "HistoryBloodLapidRatioFragment":
                // The ratio series gets an empty legend label, while TC and TG use the mmol/L unit
                // string resource.
                LineDataSet dataSetLapidRatio = new LineDataSet(yVals, "");
                mView.setChartData(dataSetLapidRatio, xVals);
                break;
            //总胆固醇
            case "HistoryBloodLapidTCFragment":
                LineDataSet dataTc = new LineDataSet(yVals, MyApplication.getInstance().getString(R.string.mmol_l_unit));//label:描述信息,显示在比例图上
                mView.setChartData(dataTc, xVals);
                break;
            //甘油三脂
            case "HistoryBloodLapidTGFragment":
                LineDataSet dataSetTg = new LineDataSet(yVals, MyApplication.getInstance().getString(R.string.mmol_l_unit));//label:描述信息,显示在比例图上
                mView.setChartData(dataSetTg, xVals);
                break;
        }
    }

    @Override
    public HistoryBloodLipidDataBean.DataBean getDataFromChartPosition(int position) {
        // getChartData must already have stored a list, and position must lie inside it. Chart
        // indices equal list positions, so a tapped entry's x index can be passed straight in.
        return chartDataBeanList.get(position);
    }
}
