/*
 * Blood lipid history chart contract. The fragment receives a LineDataSet and a list of strings to
 * draw. The presenter builds that chart data from a list of DataBeans, turns such a list into
 * MultiItemEntity rows and returns the DataBean for a chart position.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBloodLipidDataBean;

import java.util.ArrayList;
import java.util.List;

public interface IHistoryBloodLipidContract {
    interface IHistoryBloodLipidFragment {
        void setChartData(LineDataSet mLineDataSet, ArrayList<String> mDataList);
    }

    interface IHistoryBloodLipidPresenter extends IBasePresenter {
        void getChartData(List<HistoryBloodLipidDataBean.DataBean> mDataList);

        ArrayList<MultiItemEntity> getBeanToView(List<HistoryBloodLipidDataBean.DataBean> mDataList);

        HistoryBloodLipidDataBean.DataBean getDataFromChartPosition(int position);
    }
}
