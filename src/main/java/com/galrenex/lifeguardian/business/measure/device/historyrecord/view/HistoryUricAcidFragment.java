/*
 * Shows uric-acid history, one UA value per record, on the shared device-history screen.
 * initChildBusiness sets the title, creates the presenter and relabels a generic one-value result
 * layout, keeping its number field for chart taps. setData routes the parsed
 * HistoryUricAcidDataBean by withDate, either to list rows or to the presenter for the chart. A
 * list tap opens the detail dialog with one-entry range, value, name and unit arrays.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryUricAcidContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter.HistoryUricAcidRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryUricAcidDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter.HistoryUricAcidePresenter;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;

import java.util.ArrayList;

public class HistoryUricAcidFragment extends DeviceHistoryBaseFragment implements IHistoryUricAcidContract.uricAcidFragment {
    private IHistoryUricAcidContract.uricAcidPresenter presenter;
    private TextView history_ua;
    private View resultView;

    @Override
    protected BaseMultiItemQuickAdapter getAdapter() {
        return new HistoryUricAcidRcyAdapter(new ArrayList<MultiItemEntity>());
    }

    @Override
    protected int getResultDetailViewId() {
        // This generic one-value layout is also used by the heart-rate screen; findResultView
        // overwrites its label and unit text.
        return R.layout.layout_history_lunginstrument_result;
    }

    @Override
    protected NetRequestMethodNameEnum getNetName() {
        return NetRequestMethodNameEnum.GET_UA;
    }

    @Override
    protected void initChildBusiness() {
        setTitle("尿酸分析仪");
        // The presenter must exist before setData or a chart tap, because both call it.
        presenter = new HistoryUricAcidePresenter(this);
        // Fetched before findResultView, which looks up all three fields inside it.
        resultView = getResultDetailView();
        findResultView();
    }

    private void findResultView() {
        TextView historyDescribe = (TextView) resultView.findViewById(R.id.historyDescribe);
        historyDescribe.setText("尿酸：");
        // The layout's number field becomes the UA display that setChartClickPosition writes to.
        history_ua = (TextView) resultView.findViewById(R.id.historyNum);
        TextView historyUnit = (TextView) resultView.findViewById(R.id.historyUnit);
        historyUnit.setText(getString(R.string.mmol_l_unit));
    }


    @Override
    protected void setChartClickPosition(int position) {
        HistoryUricAcidDataBean.DataBean dataBean = presenter.getDataFromChartPosition(position);
        setResultText(dataBean.getStatus(), dataBean.getUA(), history_ua);
        // The record is normal only when its status is "0". The UA text must parse as a float, so
        // "350" gives 350f, while a non-numeric value makes Float.valueOf throw.
        setCircleViewData(judgeDataNomal(dataBean.getStatus()), Float.valueOf(dataBean.getUA()));
    }


    private boolean judgeDataNomal(String status) {
        // Any status other than "0" counts as abnormal; a null status throws.
        if (status.equals("0")) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    protected Class getResultDataClass() {
        return HistoryUricAcidDataBean.class;
    }


    @Override
    protected void setData(Object o) {
        if (o != null) {
            HistoryUricAcidDataBean lunginstrument = (HistoryUricAcidDataBean) o;
            // Same routing rule as the other history screens: withDate "0" builds list rows, and
            // anything else becomes chart data.
            if (lunginstrument.getWithDate().equals("0")) {
                //list数据
                ArrayList<MultiItemEntity> datas = presenter.getBeanToView(lunginstrument.getData());
                super.setDataToRcy(datas, lunginstrument.getData().size());
            } else {
                //折线数据
                presenter.getChartData(lunginstrument.getData());
            }
        }
    }


    @Override
    public void setChartData(LineDataSet lineDataSet, ArrayList<String> x) {
        // The last argument is 1f here, where the urine and heart-rate screens pass 0f.
        super.setChartData(lineDataSet, x, 0f, 0f, 0f, 1f);
    }


    @Override
    protected void rcyClickPosition(int position) {
        HistoryUricAcidRcyAdapter adapter = (HistoryUricAcidRcyAdapter) getBaseAdapter();
        //判断数据
        String[] measureNumAreaString = {((HistoryUricAcidDataBean.DataBean) adapter.getData().get(position)).getUAArea()};
        // No status entries are passed, so the dialog gets one range and one value but an empty
        // status array.
        String[] measureNumAreaStatue = {};
        String[] measureNumArray = {((HistoryUricAcidDataBean.DataBean) adapter.getData().get(position)).getUA()};
        //其他数据
        String[] measureNumNames = getResources().getStringArray(R.array.measureHistoryUricAcidNames);
        // Unit strings come from resources, index-aligned with the name array.
        String[] measureNumAreas = getResources().getStringArray(R.array.measureHistoryUricAcidDanwei);
        super.showDetailDialog(measureNumAreaString, measureNumAreaStatue, measureNumArray, measureNumNames, measureNumAreas);
    }
}
