/*
 * Shows urine-analysis history built around the SG value, with ten further urine items shown
 * alongside it. The overrides below supply the base fragment with the list adapter, the detail
 * layout, the request name and the result class. setData receives the parsed HistoryUranDataBean
 * and either fills the list or hands the records to the presenter for the chart. initChildBusiness
 * must run before any data or chart tap arrives, because it creates the presenter and binds the
 * eleven result TextViews that setChartClickPosition fills.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryUranContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter.HistoryUranRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryUranDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter.HistoryUranPresenter;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;

import java.util.ArrayList;

public class HistoryUranSGFragment extends DeviceHistoryBaseFragment implements IHistoryUranContract.IHistoryUranFragment {

    /**
     * Created in initChildBusiness; setData and setChartClickPosition both dereference it, so
     * neither may run before initialisation.
     */
    private IHistoryUranContract.IHistoryUranPresenter presenter;
    /**
     * Holds the view returned by getResultDetailView; the result TextViews are looked up inside
     * it, not in the fragment's root view.
     */
    private View resultView;
    /**
     * One TextView per urine item; setChartClickPosition fills each one through setResultText with
     * that item's status and value.
     */
    private TextView history_Sg;
    private TextView history_Ph;
    private TextView history_GLU;
    private TextView history_PRO;
    private TextView history_UBG;
    private TextView history_BLD;
    private TextView history_BIL;
    private TextView history_NIT;
    private TextView history_LEU;
    private TextView history_KET;
    private TextView history_VC;

    @Override
    protected BaseMultiItemQuickAdapter getAdapter() {
        // Starts empty; rows arrive later through setDataToRcy in setData.
        return new HistoryUranRcyAdapter(new ArrayList<MultiItemEntity>());
    }

    @Override
    protected int getResultDetailViewId() {
        return R.layout.layout_history_uran_result;
    }

    @Override
    protected NetRequestMethodNameEnum getNetName() {
        return NetRequestMethodNameEnum.GET_URAN;
    }

    @Override
    protected void initChildBusiness() {
        // The fragment is passed in as the contract's view, so the presenter has a way back to
        // this screen.
        presenter = new HistoryUranPresenter("HistoryUranSGFragment", this);
        // Order matters: findResultView dereferences resultView, so resultView must be fetched
        // first.
        resultView = getResultDetailView();
        findResultView();
    }


    /**
     * Every id is resolved inside the result detail layout, so each id must exist in
     * layout_history_uran_result.
     */
    private void findResultView() {
        history_Sg = (TextView) resultView.findViewById(R.id.history_Sg);
        history_Ph = (TextView) resultView.findViewById(R.id.history_Ph);
        history_GLU = (TextView) resultView.findViewById(R.id.history_GLU);
        history_PRO = (TextView) resultView.findViewById(R.id.history_PRO);
        history_UBG = (TextView) resultView.findViewById(R.id.history_UBG);
        history_BLD = (TextView) resultView.findViewById(R.id.history_BLD);
        history_BIL = (TextView) resultView.findViewById(R.id.history_BIL);
        history_NIT = (TextView) resultView.findViewById(R.id.history_NIT);
        history_LEU = (TextView) resultView.findViewById(R.id.history_LEU);
        history_KET = (TextView) resultView.findViewById(R.id.history_KET);
        history_VC = (TextView) resultView.findViewById(R.id.history_VC);
    }

    @Override
    protected void setChartClickPosition(int position) {
        // Maps the tapped chart position to its record through the presenter, which holds the
        // chart's source list.
        HistoryUranDataBean.DataBean dataBean = presenter.getDataFromChartPosition(position);
        // Each item gets its status string together with its value, so setResultText can style the
        // value by its status.
        setResultText(dataBean.getSGStatus(), dataBean.getSG(), history_Sg);
        setResultText(dataBean.getPHStatus(), dataBean.getPH(), history_Ph);
        setResultText(dataBean.getGLUStatus(), dataBean.getGLU(), history_GLU);
        setResultText(dataBean.getPROStatus(), dataBean.getPRO(), history_PRO);
        setResultText(dataBean.getUBGStatus(), dataBean.getUBG(), history_UBG);
        setResultText(dataBean.getBLDStatus(), dataBean.getBLD(), history_BLD);
        setResultText(dataBean.getBILStatus(), dataBean.getBIL(), history_BIL);
        setResultText(dataBean.getNITStatus(), dataBean.getNIT(), history_NIT);
        setResultText(dataBean.getLEUStatus(), dataBean.getLEU(), history_LEU);
        setResultText(dataBean.getKETStatus(), dataBean.getKET(), history_KET);
        setResultText(dataBean.getVCStatus(), dataBean.getVC(), history_VC);
        // Only SG drives the circle view. It counts as normal when SGStatus is "0", and the SG
        // text must parse as a float: "1.015" gives 1.015f, while a non-numeric value makes
        // Float.valueOf throw.
        setCircleViewData(judgeDataNormal(dataBean.getSGStatus()), Float.valueOf(dataBean.getSG()));
    }


    /**
     * "0" means normal and any other string means abnormal; a null status throws here.
     */
    private boolean judgeDataNormal(String status) {
        return status.equals("0");
    }


    @Override
    protected Class getResultDataClass() {
        return HistoryUranDataBean.class;
    }


    @Override
    protected void setData(Object o) {
        if (o != null) {
            HistoryUranDataBean history = (HistoryUranDataBean) o;
            // A withDate of "0" selects the list branch, and any other value selects the chart
            // branch; a null withDate throws.
            if (history.getWithDate().equals("0")) {
                //list数据
                ArrayList<MultiItemEntity> datas = presenter.getBeanToView(history.getData());
                // The raw record count is passed separately from the converted rows.
                super.setDataToRcy(datas, history.getData().size());
            } else {
                //折线数据
                presenter.getChartData(history.getData());
            }
        }
    }

    @Override
    public void setChartData(LineDataSet lineDataSet, ArrayList<String> x) {
        // All four extra numeric arguments are 0f here; the uric-acid screen passes 1f as the last
        // one.
        super.setChartData(lineDataSet, x, 0f, 0f, 0f, 0f);
    }

    @Override
    protected void rcyClickPosition(int position) {
        // The cast matches the adapter created in getAdapter, and every list item is treated as a
        // DataBean record.
        HistoryUranRcyAdapter adapter = (HistoryUranRcyAdapter) getBaseAdapter();
        // Only SG and PH have range strings. The other nine slots hold "-" so that all three
        // arrays keep eleven entries in the same order: SG, PH, GLU, PRO, UBG, BLD, BIL, NIT, LEU,
        // KET, VC.
        String[] measureNumAreaString = {((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getSGArea(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getPHArea(),
                "-", "-", "-", "-", "-",
                "-", "-", "-", "-"};
        // Status per item, index-aligned with the range and value arrays.
        String[] measureNumAreaStatue = {((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getSGStatus(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getPHStatus(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getGLUStatus(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getPROStatus(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getUBGStatus(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getBLDStatus(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getBILStatus(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getNITStatus(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getLEUStatus(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getKETStatus(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getVCStatus(),};
        // The raw value strings, in the same order as the statuses above.
        String[] measureNumArray = {((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getSG(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getPH(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getGLU(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getPRO(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getUBG(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getBLD(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getBIL(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getNIT(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getLEU(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getKET(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(position)).getVC(),};
        //其他数据
        String[] measureNumNames = getResources().getStringArray(R.array.measureUranNames);
        // The unit array is empty here, whereas the uric-acid and heart-rate screens pass a unit
        // array from resources.
        super.showDetailDialog(measureNumAreaString, measureNumAreaStatue, measureNumArray, measureNumNames, new String[]{});

    }
}
