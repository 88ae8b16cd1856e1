/*
 * Wristband heart rate history chart contract. Its presenter, unlike most history presenters here,
 * does not extend IBasePresenter. It builds a LineDataSet and string list for the fragment from
 * heart rate DataBeans, converts them to MultiItemEntity rows and maps a chart position to one
 * bean.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGetHeartRateDataBean;

import java.util.ArrayList;
import java.util.List;

public interface IHistoryWristBandHeartRateContract {

    interface IHistoryWristBandHeartRataFragment {
        void setChartData(LineDataSet mLineDataSet, ArrayList<String> mDataList);
    }

    interface IHistoryWristBandHeartRatePresenter {
        void getChartData(List<HistoryGetHeartRateDataBean.DataBean> mDataList);

        ArrayList<MultiItemEntity> getBeanToView(List<HistoryGetHeartRateDataBean.DataBean> mDataList);

        HistoryGetHeartRateDataBean.DataBean getDataFromChartPosition(int position);
    }

}
