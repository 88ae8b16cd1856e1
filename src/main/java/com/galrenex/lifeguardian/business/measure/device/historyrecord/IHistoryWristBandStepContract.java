/*
 * Declares the contract between a step-history presenter and its fragment. The presenter turns
 * band data beans into chart data and list entities, and maps a chart position back to a bean. The
 * fragment is handed a line data set plus its x-axis labels.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGetBandDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类功能: 历史步数
 */

public interface IHistoryWristBandStepContract {

    interface IHistoryWristBandStepPresenter {

        void getChartData(List<HistoryGetBandDataBean.DataBean> dataBeanList);

        HistoryGetBandDataBean.DataBean getDataFromChartPosition(int position);

        ArrayList<MultiItemEntity> getBeanToView(List<HistoryGetBandDataBean.DataBean> dataBeanList);
    }

    interface IHistoryWristBandStepFragment {

        void setChartData(LineDataSet lineDataSet1, ArrayList<String> xVals);
    }

}
