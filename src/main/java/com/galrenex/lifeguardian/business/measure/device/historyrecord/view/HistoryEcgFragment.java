/*
 * Shows ECG history as a list and a bar chart, with no result panel. It supplies a zero result
 * layout id, hides the result area, and swaps in its own bar-chart layout. Results go to the list
 * when withDate is "0" and to the presenter otherwise. Bar data then arrives through setChartData,
 * which draws into the chart view captured in initChildBusiness.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryEcgContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter.HistoryEcgRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryEcgDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter.HistoryEcgPresenter;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;

import java.util.ArrayList;

public class HistoryEcgFragment extends DeviceHistoryBaseFragment implements IHistoryEcgContract.IHistoryEcgFragment {

    private IHistoryEcgContract.IHistoryEcgPresenter presenter;
    private View barChartView;

    @Override
    protected BaseMultiItemQuickAdapter getAdapter() {
        return new HistoryEcgRcyAdapter(new ArrayList<MultiItemEntity>());
    }

    @Override
    protected int getResultDetailViewId() {
        // Zero means no result layout; the result area is also hidden in initChildBusiness.
        return 0;
    }

    @Override
    protected int getChartViewId() {
        return R.layout.item_history_ecg_barchart;
    }

    @Override
    protected NetRequestMethodNameEnum getNetName() {
        return NetRequestMethodNameEnum.GET_ECG;
    }

    @Override
    protected void initChildBusiness() {
        setTitle("心电仪");
        presenter = new HistoryEcgPresenter(this);
        getLayout_result().setVisibility(View.GONE);
        // Must be captured here, before any setChartData call looks the bar chart up inside it.
        barChartView = getChartView();
    }


    /**
     * Chart taps do nothing, since there is no result panel to fill.
     */
    @Override
    protected void setChartClickPosition(int position) {
    }

    @Override
    protected Class getResultDataClass() {
        return HistoryEcgDataBean.class;
    }

    @Override
    protected void setData(Object o) {
        if (o != null) {
            HistoryEcgDataBean bean = (HistoryEcgDataBean) o;
            if (bean.getWithDate().equals("0")) {
                ArrayList<MultiItemEntity> beanData = presenter.getBeanToView(bean.getData());
                super.setDataToRcy(beanData, bean.getData().size());
            } else {
                presenter.getChartData(bean.getData());
            }
        }
    }

    @Override
    public void setChartData(BarDataSet barData, ArrayList<String> timeList) {
        BarChart barChart = (BarChart) barChartView.findViewById(R.id.barchartEcg);
        // The chart is found inside the stored chart view on each call, and all four trailing
        // numeric arguments are passed as zero.
        super.setOneBarChartData(barChart, barData, timeList, 0f, 0f, 0f, 0f);
    }
}
