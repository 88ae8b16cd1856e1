/*
 * Shows urine-analyzer history, with eleven readings per record, in the shared device-history
 * screen. The base fragment requests GET_URAN and passes the parsed HistoryUranDataBean to
 * setData. A withDate of "0" sends records to the list, and anything else goes to the presenter
 * for chart data. A chart tap writes all eleven values with their statuses into the result panel,
 * and the circle view reflects the pH value alone. The chart gets zero for every extra limit. A
 * list tap opens an eleven-entry dialog that carries ranges only for SG and pH.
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

public class HistoryUranPHFragment extends DeviceHistoryBaseFragment implements IHistoryUranContract.IHistoryUranFragment {

    /**
     * Set in initChildBusiness. It converts records for the list and chart and maps a chart index
     * back to a record.
     */
    private IHistoryUranContract.IHistoryUranPresenter presenter;
    private View resultView;
    /**
     * One view for each of the eleven readings in layout_history_uran_result, all rewritten on
     * each chart tap.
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
        // Empty at creation; rows arrive through setDataToRcy.
        return new HistoryUranRcyAdapter(new ArrayList<MultiItemEntity>());
    }

    @Override
    protected int getResultDetailViewId() {
        // Unlike the single-value fragments, this uses its own result layout holding all eleven
        // readings.
        return R.layout.layout_history_uran_result;
    }

    @Override
    protected NetRequestMethodNameEnum getNetName() {
        return NetRequestMethodNameEnum.GET_URAN;
    }

    @Override
    protected void initChildBusiness() {
        // resultView must be fetched before findResultView, which looks up every reading view
        // inside it.
        presenter = new HistoryUranPresenter("HistoryUranPHFragment", this);
        resultView = getResultDetailView();
        findResultView();
    }

    private void findResultView() {
        // Every id is looked up in resultView, so the layout from getResultDetailViewId must
        // contain all eleven.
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
    protected void setChartClickPosition(int currentPosition) {
        // Each reading is shown with its own status. For example, a record with PH "6.5" and
        // PHStatus "0" writes 6.5 into history_Ph and marks the circle normal at 6.5f.
        HistoryUranDataBean.DataBean listDestBean = presenter.getDataFromChartPosition(currentPosition);
        setResultText(listDestBean.getSGStatus(), listDestBean.getSG(), history_Sg);
        setResultText(listDestBean.getPHStatus(), listDestBean.getPH(), history_Ph);
        setResultText(listDestBean.getGLUStatus(), listDestBean.getGLU(), history_GLU);
        setResultText(listDestBean.getPROStatus(), listDestBean.getPRO(), history_PRO);
        setResultText(listDestBean.getUBGStatus(), listDestBean.getUBG(), history_UBG);
        setResultText(listDestBean.getBLDStatus(), listDestBean.getBLD(), history_BLD);
        setResultText(listDestBean.getBILStatus(), listDestBean.getBIL(), history_BIL);
        setResultText(listDestBean.getNITStatus(), listDestBean.getNIT(), history_NIT);
        setResultText(listDestBean.getLEUStatus(), listDestBean.getLEU(), history_LEU);
        setResultText(listDestBean.getKETStatus(), listDestBean.getKET(), history_KET);
        setResultText(listDestBean.getVCStatus(), listDestBean.getVC(), history_VC);
        // Only pH drives the circle; a non-numeric PH string throws NumberFormatException.
        setCircleViewData(judgeDataNormal(listDestBean.getPHStatus()), Float.valueOf(listDestBean.getPH()));
    }

    /**
     * True only for an exact "0". The caller passes the pH status.
     */
    private boolean judgeDataNormal(String sgStatus) {
        return sgStatus.equals("0");
    }

    @Override
    protected Class getResultDataClass() {
        return HistoryUranDataBean.class;
    }

    @Override
    protected void setData(Object result) {
        // A null result leaves the current list and chart untouched.
        if (result != null) {
            HistoryUranDataBean bean = (HistoryUranDataBean) result;
            // List mode; the raw record count goes to the base with the converted entities.
            if (bean.getWithDate().equals("0")) {
                ArrayList<MultiItemEntity> entityData = presenter.getBeanToView(bean.getData());
                super.setDataToRcy(entityData, bean.getData().size());
            } else {
                // Chart mode: the presenter calls setChartData back once the chart data is ready.
                presenter.getChartData(bean.getData());
            }

        }
    }


    @Override
    public void setChartData(LineDataSet chartData, ArrayList<String> xVals) {
        // Every extra bound is 0, and no stored range is looked up for urine readings.
        super.setChartData(chartData, xVals, 0, 0, 0, 0);
    }

    @Override
    protected void rcyClickPosition(int rcyPosition) {
        // Rows are cast straight to HistoryUranDataBean.DataBean, not to a separate row bean, so
        // any other row type throws ClassCastException.
        HistoryUranRcyAdapter adapter = (HistoryUranRcyAdapter) getBaseAdapter();

        // Eleven entries, indexed 0 to 10 in the same order as statusArray, numArray and
        // measureUranNames. Only SG and pH supply a range string; the rest pass a fixed "-".
        String[] numAreaArray = new String[]{
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getSGArea(), // 0
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getPHArea(),  // 1
                "-", //2
                "-", //3
                "-", //4
                "-", //5
                "-", //6
                "-", //7
                "-", //8
                "-", //9
                "-", //10
        };
        // Unlike the other device fragments, a status goes to the dialog for every reading.
        String[] statusArray = new String[]{
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getSGStatus(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getPHStatus(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getGLUStatus(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getPROStatus(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getUBGStatus(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getBLDStatus(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getBILStatus(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getNITStatus(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getLEUStatus(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getKETStatus(),
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getVCStatus(),
        };
        // The comment indices show the order the dialog pairs with names and statuses.
        String[] numArray = new String[]{
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getSG(), // 0
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getPH(), // 1
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getGLU(), // 2
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getPRO(), // 3
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getUBG(), // 4
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getBLD(), // 5
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getBIL(), // 6
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getNIT(), // 7
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getLEU(), // 8
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getKET(), // 9
                ((HistoryUranDataBean.DataBean) adapter.getData().get(rcyPosition)).getVC(), // 10
        };

        // An empty units array is passed, so the dialog receives no units here.
        super.showDetailDialog(numAreaArray, statusArray, numArray,
                getResources().getStringArray(R.array.measureUranNames),
                new String[0]);
    }
}
