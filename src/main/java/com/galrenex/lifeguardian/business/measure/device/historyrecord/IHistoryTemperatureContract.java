/*
 * Temperature history chart contract. The fragment gets a LineDataSet with a list of strings. The
 * presenter derives that chart from a list of DataBeans, converts such a list into MultiItemEntity
 * rows and returns one DataBean for a chart position.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGetTemperatureDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP presenter contract
 */

public interface IHistoryTemperatureContract {
    interface IHistoryTemperatureFragment {
        void setChartData(LineDataSet mLineDataSet, ArrayList<String> mDataList);
    }

    /**
     * Extends IBasePresenter, so an implementation must also fulfil that interface.
     */
    interface IHistoryTemperaturePresenter extends IBasePresenter {
        void getChartData(List<HistoryGetTemperatureDataBean.DataBean> mDataList);

        ArrayList<MultiItemEntity> getBeanToView(List<HistoryGetTemperatureDataBean.DataBean> mDataList);

        HistoryGetTemperatureDataBean.DataBean getDataFromChartPosition(int position);
    }
}
