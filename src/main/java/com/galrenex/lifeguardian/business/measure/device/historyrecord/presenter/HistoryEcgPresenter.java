/*
 * Prepares ECG history records as a day-grouped list and a bar chart of autoSize values.
 * getBeanToView keeps only records whose date passes DataUtils.checkStrNotNull. It copies date,
 * autoSize and activeSize into new items and groups consecutive items by their first ten date
 * characters. getChartData plots every record, including those without a usable date. It stores
 * that unfiltered list for getDataFromChartPosition, so list positions and chart positions can
 * differ when any date is rejected.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryEcgContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBaseOneBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryEcgDataBean;
import com.tool.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryEcgPresenter extends BasePresenter implements IHistoryEcgContract.IHistoryEcgPresenter {

    private IHistoryEcgContract.IHistoryEcgFragment mView;
    private List<HistoryEcgDataBean.DataBean> chartDataBeanList;

    public HistoryEcgPresenter(IHistoryEcgContract.IHistoryEcgFragment mView) {
        this.mView = mView;
    }


    @Override
    public ArrayList<MultiItemEntity> getBeanToView(List<HistoryEcgDataBean.DataBean> dataBeanList) {
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        HistoryBaseOneBean<HistoryEcgDataBean.DataBean> oneBean = null;
        for (int i = 0; i < dataBeanList.size(); i++) {
            HistoryEcgDataBean.DataBean dataBean = dataBeanList.get(i);
            // Records rejected here never reach the grouped list, but getChartData still charts
            // them.
            if (DataUtils.checkStrNotNull(dataBean.getDate())) {
                HistoryEcgDataBean.DataBean rcyBean = new HistoryEcgDataBean.DataBean();
                rcyBean.setTv_timedhm(dataBean.getDate());
                rcyBean.setAutoSize(dataBean.getAutoSize());
                rcyBean.setActiveSize(dataBean.getActiveSize());
                // The day key is the first ten characters of the date, so accepted dates must be
                // at least ten characters long.
                if (oneBean != null && oneBean.getOneTime().equals(rcyBean.getTv_timedhm().substring(0, 10))) {
                    oneBean.addSubItem(rcyBean);
                } else {
                    oneBean = new HistoryBaseOneBean<>();
                    oneBean.setOneTime(rcyBean.getTv_timedhm().substring(0, 10));
                    oneBean.addSubItem(rcyBean);
                    list.add(oneBean);
                }
            }
        }
        return list;
    }

    @Override
    public void getChartData(List<HistoryEcgDataBean.DataBean> dataBeanList) {

        // Chart index i maps to position i of this unfiltered list, not to an item in
        // getBeanToView's result.
        this.chartDataBeanList = dataBeanList;
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<BarEntry> yVals = new ArrayList<>();

        for (int i = 0; i < dataBeanList.size(); i++) {
            HistoryEcgDataBean.DataBean dataBean = dataBeanList.get(i);
            String autoSize = dataBean.getAutoSize();

            // "yyyy-MM-dd..." gives "MM-dd". A null or short date gives an empty label.
            String date = dataBean.getDate();
            String xTime = (date != null && date.length() >= 10) ? date.substring(5, 10) : "";//截取月-日

            // autoSize must parse as a float for every record; activeSize is not charted.
            yVals.add(new BarEntry(Float.parseFloat(autoSize), i));//BarEntry(value,xIndex):value 代表Y轴的值；xIndex表示X轴的值
            xVals.add(xTime);

        }

        // A single bar series with "次" as its legend label.
        BarDataSet dataSet = new BarDataSet(yVals, "次");
        mView.setChartData(dataSet, xVals);
    }

    @Override
    public HistoryEcgDataBean.DataBean getDataFromChartPosition(int position) {
        // Works only after getChartData has stored a list, and only for positions within it.
        return chartDataBeanList.get(position);
    }
}
