/*
 * Ecg history chart contract. Unlike the line chart contracts, it hands the fragment a BarDataSet
 * with x-axis label strings, and its presenter does not extend IBasePresenter. The presenter still
 * converts DataBeans to MultiItemEntity rows and maps chart positions to beans.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.BarDataSet;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryEcgDataBean;

import java.util.ArrayList;
import java.util.List;

public interface IHistoryEcgContract {
    interface IHistoryEcgFragment {
        void setChartData(BarDataSet dataSet, ArrayList<String> xAxisLabel);
    }

    interface IHistoryEcgPresenter {
        void getChartData(List<HistoryEcgDataBean.DataBean> dataList);

        ArrayList<MultiItemEntity> getBeanToView(List<HistoryEcgDataBean.DataBean> dataList);

        HistoryEcgDataBean.DataBean getDataFromChartPosition(int position);
    }
}
