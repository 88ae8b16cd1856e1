/*
 * Uric acid history chart contract. The fragment receives a LineDataSet with a list of strings.
 * The presenter builds chart data from DataBeans, turns such a list into MultiItemEntity rows and
 * returns the DataBean for a chart position.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryUricAcidDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 尿酸  ---->>   chart图表页面 契约接口定义
 */

public interface IHistoryUricAcidContract {

    interface uricAcidFragment {
        void setChartData(LineDataSet mLineDataSet, ArrayList<String> mDataList);
    }

    /**
     * Extends IBasePresenter, so implementations also carry its members.
     */
    interface uricAcidPresenter extends IBasePresenter{
        void getChartData(List<HistoryUricAcidDataBean.DataBean> mDataList);

        ArrayList<MultiItemEntity> getBeanToView(List<HistoryUricAcidDataBean.DataBean> mDataList);

        HistoryUricAcidDataBean.DataBean getDataFromChartPosition(int position);
    }

}
