/*
 * Shows a user's blood-lipid history inside DeviceHistoryBaseFragment, which gets its adapter,
 * result layout, request name and result bean class from the overrides here. Fetched data arrives
 * in setData. A bean whose withDate is "0" is turned into list rows by the presenter, and any
 * other value hands the records to the presenter to build a chart, which is drawn through
 * setChartData. Tapping a chart point fills five result labels and the circle view from the record
 * at that point. Tapping a list row opens a detail dialog with all five readings of that row.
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

public class HistoryBloodLapidTGFragment extends DeviceHistoryBaseFragment implements IHistoryBloodLipidContract.IHistoryBloodLipidFragment {

    /**
     * Created in initChildBusiness, and every chart and data callback below goes through it, so
     * those callbacks depend on initialisation having run first.
     */
    private IHistoryBloodLipidContract.IHistoryBloodLipidPresenter presenter;
    private View resultView;
    /**
     * Labels inside the result detail view, bound by findResultView; they stay null until
     * initChildBusiness has run.
     */
    private TextView history_lapidRatio;
    private TextView history_tc;
    private TextView history_tg;
    private TextView history_HDL;
    private TextView history_LDL;

    @Override
    protected BaseMultiItemQuickAdapter getAdapter() {
        return new HistoryBloodLipidRcyAdapter(new ArrayList<MultiItemEntity>());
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
        presenter = new HistoryBloodLipidPresenter("HistoryBloodLapidTCFragment", this);
        // The result view must be fetched before findResultView, because every lookup there is
        // made inside it.
        resultView = getResultDetailView();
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
    protected void setChartClickPosition(int position) {
        HistoryBloodLipidDataBean.DataBean data = presenter.getDataFromChartPosition(position);
        // Each call pairs one reading's status code with its value and the label to fill, so all
        // five labels reflect the record behind the tapped point.
        setResultText(data.getLapidRatioStatus(), data.getLapidRatio(), history_lapidRatio);
        setResultText(data.getTCStatus(), data.getTC(), history_tc);
        setResultText(data.getTGStatus(), data.getTG(), history_tg);
        setResultText(data.getHDLStatus(), data.getHDL(), history_HDL);
        setResultText(data.getLDLStatus(), data.getLDL(), history_LDL);
        // The circle shows TG with its status. The TG string must parse as a float, or
        // Float.valueOf throws.
        setCircleViewData(judgeDataNormal(data.getTGStatus()), Float.valueOf(data.getTG()));
    }


    /**
     * 判断数据是否正常
     */
    private boolean judgeDataNormal(String area) {
        // Only a status of exactly "0" counts as normal, and any other code, such as "1", gives
        // false; equals is called on the argument, so it must not be null.
        if (area.equals("0")) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    protected Class getResultDataClass() {
        return HistoryBloodLipidDataBean.class;
    }

    @Override
    protected void setData(Object data) {
        if (data != null) {
            HistoryBloodLipidDataBean bean = (HistoryBloodLipidDataBean) data;
            // withDate picks the output: "0" fills the list, and any other value builds the chart.
            if (bean.getWithDate().equals("0")) {
                ArrayList<MultiItemEntity> mList = presenter.getBeanToView(bean.getData());
                // The second argument is the raw record count, taken from the bean's data list
                // rather than from the converted rows.
                super.setDataToRcy(mList, bean.getData().size());
            } else {
                presenter.getChartData(bean.getData());
            }
        }
    }

    @Override
    public void setChartData(LineDataSet lineDataSet, ArrayList<String> xVal) {
        // The blood pressure fragments pass a stored normal range in the first two numeric places,
        // but all four numbers here are zero.
        super.setChartData(lineDataSet, xVal, 0f, 0f, 0f, 0f);
    }

    @Override
    protected void rcyClickPosition(int position) {
        HistoryBloodLipidRcyAdapter adapter = (HistoryBloodLipidRcyAdapter) getBaseAdapter();
        // Areas and values are read in the same order (ratio, TC, TG, HDL, LDL), so index i in one
        // array refers to the same reading as index i in the other.
        String[] numArea_array = {
                ((HistoryBloodLipidDataBean.DataBean) adapter.getData().get(position)).getLapidRatioArea(),
                ((HistoryBloodLipidDataBean.DataBean) adapter.getData().get(position)).getTCArea(),
                ((HistoryBloodLipidDataBean.DataBean) adapter.getData().get(position)).getTGArea(),
                ((HistoryBloodLipidDataBean.DataBean) adapter.getData().get(position)).getHDLArea(),
                ((HistoryBloodLipidDataBean.DataBean) adapter.getData().get(position)).getLDLArea()
        };
        String[] num_array = {
                ((HistoryBloodLipidDataBean.DataBean) adapter.getData().get(position)).getLapidRatio(),
                ((HistoryBloodLipidDataBean.DataBean) adapter.getData().get(position)).getTC(),
                ((HistoryBloodLipidDataBean.DataBean) adapter.getData().get(position)).getTG(),
                ((HistoryBloodLipidDataBean.DataBean) adapter.getData().get(position)).getHDL(),
                ((HistoryBloodLipidDataBean.DataBean) adapter.getData().get(position)).getLDL()
        };
        // Names and units come from string-array resources and are passed to the dialog after the
        // values.
        super.showDetailDialog(numArea_array, new String[]{}, num_array, getResources().getStringArray(R.array.measureHistoryBloodLipidNames), getResources().getStringArray(R.array.measureHistoryBloodLipidDanwei));
    }
}
