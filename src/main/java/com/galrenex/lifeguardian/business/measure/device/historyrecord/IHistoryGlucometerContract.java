/*
 * Glucometer history chart contract. The fragment receives a LineDataSet with a list of strings.
 * The presenter builds that chart from a list of DataBeans, converts the same kind of list into
 * MultiItemEntity rows for display and returns the DataBean at a chart position.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGlucometerDataBean;

import java.util.ArrayList;
import java.util.List;

public interface IHistoryGlucometerContract {
    interface IHistoryGlucometerFragment {
        void setChartData(LineDataSet mLineDataSet, ArrayList<String> mDataList);
    }

    interface IHistoryGlucometerPresenter extends IBasePresenter {
        void getChartData(List<HistoryGlucometerDataBean.DataBean> mDataList);

        ArrayList<MultiItemEntity> getBeanToView(List<HistoryGlucometerDataBean.DataBean> mDataList);

        HistoryGlucometerDataBean.DataBean getDataFromChartPosition(int position);
    }
}
