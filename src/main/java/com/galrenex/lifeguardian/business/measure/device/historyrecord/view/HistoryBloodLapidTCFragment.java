/*
 * Gives DeviceHistoryBaseFragment the blood-lipid details for the TC tab. It uses the same
 * adapter, result layout, request name and response class as the ratio tab. A response either
 * fills the list directly or goes to HistoryBloodLipidPresenter to build chart data. A chart tap
 * shows all five values for the record at that x index and drives the circle view with TC rather
 * than the lipid ratio. A list tap opens the five-value detail dialog.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryBloodLipidContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter.HistoryBloodLipidRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBloodLipidDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter.HistoryBloodLipidPresenter;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;

import java.util.ArrayList;

public class HistoryBloodLapidTCFragment extends DeviceHistoryBaseFragment implements IHistoryBloodLipidContract.IHistoryBloodLipidFragment {
    /**
     * Result views for lipid ratio, TC, TG, HDL and LDL, located by findResultView in the result
     * detail view.
     */
    private TextView history_lapidRatio, history_tc, history_tg, history_HDL, history_LDL;
    private IHistoryBloodLipidContract.IHistoryBloodLipidPresenter presenter;
    private View resultView;

    @Override
    protected BaseMultiItemQuickAdapter getAdapter() {
        return new HistoryBloodLipidRcyAdapter(new ArrayList<>());
    }

    @Override
    protected int getResultDetailViewId() {
        return R.layout.layout_history_bloodlapid_result;
    }

    @Override
    protected NetRequestMethodNameEnum getNetName() {
        return NetRequestMethodNameEnum.GET_BLOOD_LIPID;
    }

    @Override
    protected void initChildBusiness() {
        // Both the presenter and the result views are used by setData and setChartClickPosition,
        // so this setup has to happen first.
        presenter = new HistoryBloodLipidPresenter("HistoryBloodLapidTCFragment",this);
        resultView = getResultDetailView();
        // Runs after getResultDetailView, since it searches the view that call returns.
        findResultView();
    }

    private void findResultView() {
        history_lapidRatio = (TextView) resultView.findViewById(R.id.historyLapidRatio);
        history_tc = (TextView) resultView.findViewById(R.id.historyTC);
        history_tg = (TextView) resultView.findViewById(R.id.historyTG);
        history_HDL = (TextView) resultView.findViewById(R.id.historyHDL);
        history_LDL = (TextView) resultView.findViewById(R.id.historyLDL);
    }

    @Override
    protected void setChartClickPosition(int xIndex) {
        // The presenter turns the tapped x index into its record; every value is then shown
        // alongside its own status.
        HistoryBloodLipidDataBean.DataBean dataBean = presenter.getDataFromChartPosition(xIndex);
        setResultText(dataBean.getLapidRatioStatus(), dataBean.getLapidRatio(), history_lapidRatio);
        setResultText(dataBean.getTCStatus(), dataBean.getTC(), history_tc);
        setResultText(dataBean.getTGStatus(), dataBean.getTG(), history_tg);
        setResultText(dataBean.getHDLStatus(), dataBean.getHDL(), history_HDL);
        setResultText(dataBean.getLDLStatus(), dataBean.getLDL(), history_LDL);
        // The circle shows TC, judged by TC's status; the TC string must parse as a float or
        // Float.valueOf throws.
        setCircleViewData(judgeDataNormal(dataBean.getTCStatus()),Float.valueOf(dataBean.getTC()));
    }

    private boolean judgeDataNormal(String status) {
        // Status "0" is the single normal value; anything else is abnormal, and null throws on
        // equals.
        if (status.equals("0"))
            return true;
        else
            return false;
    }

    @Override
    protected Class getResultDataClass() {
        return HistoryBloodLipidDataBean.class;
    }

    @Override
    protected void setData(Object response) {
        if (response != null) {
            HistoryBloodLipidDataBean dataBean = (HistoryBloodLipidDataBean) response;
            // "0" routes records to the list along with the raw record count; every other withDate
            // value routes them to the presenter for the chart.
            if (dataBean.getWithDate().equals("0")) {
                ArrayList<MultiItemEntity> list = presenter.getBeanToView(dataBean.getData());
                super.setDataToRcy(list, dataBean.getData().size());
            } else {
                presenter.getChartData(dataBean.getData());
            }
        }
    }

    @Override
    public void setChartData(LineDataSet dataSet, ArrayList<String> xValues) {
        // Passes the data set and x labels on to the base class with four zero arguments.
        super.setChartData(dataSet, xValues, 0, 0, 0, 0);
    }

    @Override
    protected void rcyClickPosition(int position) {
        HistoryBloodLipidRcyAdapter adapter = (HistoryBloodLipidRcyAdapter) getBaseAdapter();
        // The clicked item is cast to DataBean and must be one. Both arrays keep the order ratio,
        // TC, TG, HDL, LDL, matching the names and Danwei arrays below; for example, index 2 of
        // each array is TG.
        String[] numAreaArray = {
                ((HistoryBloodLipidDataBean.DataBean) adapter.getData().get(position)).getLapidRatioArea(),
                ((HistoryBloodLipidDataBean.DataBean) adapter.getData().get(position)).getTCArea(),
                ((HistoryBloodLipidDataBean.DataBean) adapter.getData().get(position)).getTGArea(),
                ((HistoryBloodLipidDataBean.DataBean) adapter.getData().get(position)).getHDLArea(),
                ((HistoryBloodLipidDataBean.DataBean) adapter.getData().get(position)).getLDLArea()};
        String[] numArray = {
                ((HistoryBloodLipidDataBean.DataBean) adapter.getData().get(position)).getLapidRatio(),
                ((HistoryBloodLipidDataBean.DataBean) adapter.getData().get(position)).getTC(),
                ((HistoryBloodLipidDataBean.DataBean) adapter.getData().get(position)).getTG(),
                ((HistoryBloodLipidDataBean.DataBean) adapter.getData().get(position)).getHDL(),
                ((HistoryBloodLipidDataBean.DataBean) adapter.getData().get(position)).getLDL()};
        // An empty array fills the second slot.
        super.showDetailDialog(numAreaArray, new String[]{}, numArray
                , getResources().getStringArray(R.array.measureHistoryBloodLipidNames),
                getResources().getStringArray(R.array.measureHistoryBloodLipidDanwei));
    }
}
