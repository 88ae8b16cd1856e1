/*
 * Lunginstrument history chart contract. The fragment is handed a LineDataSet and a list of
 * strings. The presenter turns a list of DataBeans into that chart data and into MultiItemEntity
 * rows, and looks up one DataBean by chart position.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryLunginstrumentDataBean;

import java.util.ArrayList;
import java.util.List;

public interface IHistoryLunginstrumentContract {

    interface IHistoryLunginstrumentFragment {
        void setChartData(LineDataSet mLineDataSet, ArrayList<String> mDataList);
    }

    /**
     * Extends IBasePresenter, so an implementation must provide its members too.
     */
    interface IHistoryLunginstrumentPresenter extends IBasePresenter {
        void getChartData(List<HistoryLunginstrumentDataBean.DataBean> mDataList);

        ArrayList<MultiItemEntity> getBeanToView(List<HistoryLunginstrumentDataBean.DataBean> mDataList);

        HistoryLunginstrumentDataBean.DataBean getDataFromChartPosition(int position);
    }
}
