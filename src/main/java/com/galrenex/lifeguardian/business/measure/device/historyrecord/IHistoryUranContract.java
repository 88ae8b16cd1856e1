/*
 * Uran history chart contract. The fragment takes a LineDataSet and a list of strings to show. The
 * presenter builds chart data from a list of DataBeans, converts that kind of list into
 * MultiItemEntity rows and maps a chart position back to one DataBean.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryUranDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * chart 契约定义
 */

public interface IHistoryUranContract {

    interface IHistoryUranFragment {
        void setChartData(LineDataSet mLineDataSet, ArrayList<String> mDataList);
    }

    interface IHistoryUranPresenter extends IBasePresenter{
        void getChartData(List<HistoryUranDataBean.DataBean> mDataList);

        ArrayList<MultiItemEntity> getBeanToView(List<HistoryUranDataBean.DataBean> mDataList);

        HistoryUranDataBean.DataBean getDataFromChartPosition(int position);
    }

}
