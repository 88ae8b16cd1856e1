/*
 * Gives DeviceHistoryBaseFragment the blood-lipid details for the lipid-ratio tab: its list
 * adapter, result layout, request name, response class, and handlers for chart and list taps.
 * setData sends a response either to the list or to HistoryBloodLipidPresenter for chart data. A
 * chart tap fills five result TextViews for the record at that x index and drives the circle view
 * with the lipid ratio. A list tap opens a detail dialog for the same five values.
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

public class HistoryBloodLapidRatioFragment extends DeviceHistoryBaseFragment implements IHistoryBloodLipidContract.IHistoryBloodLipidFragment {
    /**
     * Result views for lipid ratio, TC, TG, HDL and LDL, found in the result detail view by
     * findResultView.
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
        // The presenter and the result views are set up here; setData and setChartClickPosition
        // use both, so this must have run before either.
        presenter = new HistoryBloodLipidPresenter("HistoryBloodLapidRatioFragment",this);
        resultView = getResultDetailView();
        // Must follow getResultDetailView, whose returned view is the one searched.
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
        // The presenter maps the tapped x index back to its record; each value below is shown with
        // its own status.
        HistoryBloodLipidDataBean.DataBean dataBean = presenter.getDataFromChartPosition(xIndex);
        setResultText(dataBean.getLapidRatioStatus(), dataBean.getLapidRatio(), history_lapidRatio);
        setResultText(dataBean.getTCStatus(), dataBean.getTC(), history_tc);
        setResultText(dataBean.getTGStatus(), dataBean.getTG(), history_tg);
        setResultText(dataBean.getHDLStatus(), dataBean.getHDL(), history_HDL);
        setResultText(dataBean.getLDLStatus(), dataBean.getLDL(), history_LDL);
        // The circle shows the lipid ratio; its status decides normal, and its string must parse
        // as a float, otherwise Float.valueOf throws.
        setCircleViewData(judgeDataNormal(dataBean.getLapidRatioStatus()),Float.valueOf(dataBean.getLapidRatio()));
    }

    private boolean judgeDataNormal(String status) {
        // Only the exact string "0" counts as normal; any other status is not, and a null status
        // throws.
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
            // withDate "0" sends the records to the list, passing the raw record count with the
            // entities the presenter builds; any other value hands them to the presenter for the
            // chart.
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
        // Forwards the chart set and x labels to the base class, with all four extra arguments
        // zero.
        super.setChartData(dataSet, xValues, 0, 0, 0, 0);
    }

    @Override
    protected void rcyClickPosition(int position) {
        HistoryBloodLipidRcyAdapter adapter = (HistoryBloodLipidRcyAdapter) getBaseAdapter();
        // Each item is cast to DataBean, so the item at a clicked position must be one. Ranges and
        // values share one order, ratio, TC, TG, HDL, LDL, which must match
        // measureHistoryBloodLipidNames and measureHistoryBloodLipidDanwei; index 1 of every array
        // describes TC.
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
        // The second array passed is empty.
        super.showDetailDialog(numAreaArray, new String[]{}, numArray
                , getResources().getStringArray(R.array.measureHistoryBloodLipidNames),
                getResources().getStringArray(R.array.measureHistoryBloodLipidDanwei));
    }
}
