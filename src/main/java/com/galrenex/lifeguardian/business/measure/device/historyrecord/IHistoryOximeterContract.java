/*
 * Oximeter history chart contract. The fragment receives a LineDataSet with a list of strings. The
 * presenter builds that chart data from a list of DataBeans, maps such a list to MultiItemEntity
 * rows and returns the DataBean for a given chart position.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryOximeterDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 血氧监测 ---->>  chart contract 定义
 */

public interface IHistoryOximeterContract {

    interface IOximeterFragment {
        void setChartData(LineDataSet mLineDataSet, ArrayList<String> mDataList);
    }

    interface IOximeterPresenter extends IBasePresenter {
        void getChartData(List<HistoryOximeterDataBean.DataBean> mDataList);

        ArrayList<MultiItemEntity> getBeanToView(List<HistoryOximeterDataBean.DataBean> mDataList);

        HistoryOximeterDataBean.DataBean getDataFromChartPosition(int position);
    }

}
