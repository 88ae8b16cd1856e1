/*
 * Wristband sleep history chart contract built on band DataBeans. The fragment receives a
 * LineDataSet with a list of strings. The presenter builds that chart data, turns the beans into
 * MultiItemEntity rows and returns the bean for a chart position.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGetBandDataBean;

import java.util.ArrayList;
import java.util.List;

public interface IHistoryWristBandSleepContract {

    interface IHistoryWristBandSleepFragment {
        void setChartData(LineDataSet mLineDataSet, ArrayList<String> mDataList);
    }

    /**
     * Extends IBasePresenter, so an implementation must also provide that interface's members.
     */
    interface IHistoryWristBandSleepPresenter extends IBasePresenter {
        void getChartData(List<HistoryGetBandDataBean.DataBean> mDataList);

        ArrayList<MultiItemEntity> getBeanToView(List<HistoryGetBandDataBean.DataBean> mDataList);

        HistoryGetBandDataBean.DataBean getDataFromChartPosition(int position);
    }
}
