/*
 * Blood pressure history chart contract. The fragment is handed a LineDataSet with a list of
 * strings, and the presenter builds chart data from DataBeans, converts them to MultiItemEntity
 * rows and maps a chart position to one DataBean.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBloodPressureMeterDataBean;

import java.util.ArrayList;
import java.util.List;

public interface IHistoryBloodPressureContract {

    interface IHistoryBloodPressure_Fragment {
        void setChartData(LineDataSet mLineDataSet,ArrayList<String> mDataList);
    }

    /**
     * Also extends IBasePresenter, so an implementation carries that interface's members as well.
     */
    interface IHistoryBloodPressurePresenter  extends IBasePresenter{
        void getChartData(List<HistoryBloodPressureMeterDataBean.DataBean> mDataList);

        ArrayList<MultiItemEntity> getBeanToView(List<HistoryBloodPressureMeterDataBean.DataBean> mDataList);

        HistoryBloodPressureMeterDataBean.DataBean getDataFromChartPosition(int position);
    }
}
