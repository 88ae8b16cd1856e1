/*
 * Body fat history chart contract. Its fragment takes a LineDataSet plus mXDataList, a list of
 * strings, and its presenter builds chart data from a list of DataBeans, converts such a list to
 * MultiItemEntity rows and maps a chart position to a DataBean.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBodyfatscaleDataBean;

import java.util.ArrayList;
import java.util.List;

public interface IHistoryBodyfatscaleContract {
    interface IHistoryBodyfatscale_Fragment {
        void setChartData(LineDataSet mLineDataSet, ArrayList<String> mXDataList);
    }

    /**
     * Extends IBasePresenter, so implementations must also satisfy it.
     */
    interface IHistoryBodyfatscalePresenter extends IBasePresenter {
        void getChartData(List<HistoryBodyfatscaleDataBean.DataBean> mDataList);

        ArrayList<MultiItemEntity> getBeanToView(List<HistoryBodyfatscaleDataBean.DataBean> mDataList);

        HistoryBodyfatscaleDataBean.DataBean getDataFromChartPosition(int position);
    }
}
