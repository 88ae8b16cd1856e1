/*
 * Shows wristband heart-rate history in the shared device-history screen. Like the uric-acid
 * screen, it reuses the one-value result layout, relabelling it with a heart-rate caption and a
 * unit string. setData routes the parsed HistoryGetHeartRateDataBean to list rows or to presenter
 * chart data according to withDate. Unlike the other screens, setChartData passes the stored
 * heart-rate range from DeviceDataHelper into the chart, defaulting to 0 when no range is stored.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryWristBandHeartRateContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter.HistoryWristBandHeartRateRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGetHeartRateDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter.HistoryWristBandHeartRatePresenter;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;

import java.util.ArrayList;

public class HistoryWristBandHeartRateFragment extends DeviceHistoryBaseFragment
        implements IHistoryWristBandHeartRateContract.IHistoryWristBandHeartRataFragment {

    private IHistoryWristBandHeartRateContract.IHistoryWristBandHeartRatePresenter presenter;
    private View resultView;
    /**
     * The layout's number field, which setChartClickPosition writes the selected heart rate into.
     */
    private TextView tv_heartRate;

    @Override
    protected BaseMultiItemQuickAdapter getAdapter() {
        return new HistoryWristBandHeartRateRcyAdapter(new ArrayList<MultiItemEntity>());
    }

    @Override
    protected int getResultDetailViewId() {
        return R.layout.layout_history_lunginstrument_result;
    }

    @Override
    protected NetRequestMethodNameEnum getNetName() {
        return NetRequestMethodNameEnum.GET_HEART_RATE;
    }

    @Override
    protected void initChildBusiness() {
        // The presenter must exist before setData or a chart tap, because both call it.
        presenter = new HistoryWristBandHeartRatePresenter(this);
        // Fetched first, because findResultView looks up every field inside this view.
        resultView = getResultDetailView();
        findResultView();
    }

    private void findResultView() {
        TextView historyDescribe = (TextView) resultView.findViewById(R.id.historyDescribe);
        historyDescribe.setText("心率：");
        tv_heartRate = (TextView) resultView.findViewById(R.id.historyNum);
        TextView historyUnit = (TextView) resultView.findViewById(R.id.historyUnit);
        historyUnit.setText(getString(R.string.bpm));
    }


    @Override
    protected void setChartClickPosition(int position) {
        HistoryGetHeartRateDataBean.DataBean dataBean = presenter.getDataFromChartPosition(position);
        // The status and value come from the same record, so their styling and text always match.
        setResultText(dataBean.getStatus(), dataBean.getHeartRate(), tv_heartRate);
        // The record is normal only with status "0". The heart-rate text must parse as a float, so
        // "72" gives 72f, while non-numeric text throws.
        setCircleViewData(judgeDataNormal(dataBean.getStatus()), Float.valueOf(dataBean.getHeartRate()));
    }


    private boolean judgeDataNormal(String status){
        if(status.equals("0")){
            return  true;
        }else{
            return  false;
        }
    }

    @Override
    protected Class getResultDataClass() {
        return HistoryGetHeartRateDataBean.class;
    }


    @Override
    protected void setData(Object o) {
        if (o != null) {
            HistoryGetHeartRateDataBean heartRateBean = (HistoryGetHeartRateDataBean) o;
            // withDate "0" selects list rows and any other value selects the chart path; a null
            // withDate throws.
            if (heartRateBean.getWithDate().equals("0")) {
                //list数据
                ArrayList<MultiItemEntity> datas = presenter.getBeanToView(heartRateBean.getData());
                // The raw record count is passed separately from the converted rows.
                super.setDataToRcy(datas, heartRateBean.getData().size());
            } else {
                //折线数据
                presenter.getChartData(heartRateBean.getData());
            }
        }
    }


    @Override
    public void setChartData(LineDataSet lineDataSet, ArrayList<String> x) {
        // No stored range: fall back to 0, as the other history charts do
        String min = "0";
        String max = "0";
        // Looks up the stored range for the heartRate parameter by its enum name.
        DeviceDataHelper dataHelper = new DeviceDataHelper(HearthParamEnum.heartRate.name());
        HearthArea hearthArea = dataHelper.getHearthArea();
        // A stored range replaces both defaults; for example, min "60" and max "100" become 60f
        // and 100f below.
        if (hearthArea != null) {
            min = hearthArea.getMin();
            max = hearthArea.getMax();
        }
        // A stored area whose min or max is null or non-numeric makes Float.valueOf throw here.
        super.setChartData(lineDataSet, x, Float.valueOf(min), Float.valueOf(max), 0f, 0f);
    }

    @Override
    protected void rcyClickPosition(int position) {
        HistoryWristBandHeartRateRcyAdapter adapter = (HistoryWristBandHeartRateRcyAdapter) getBaseAdapter();
        //判断数据
        String[] measureNumAreaString = {((HistoryGetHeartRateDataBean.DataBean) adapter.getData().get(position)).getHeartRateArea()};
        // The dialog gets one range and one value but an empty status array.
        String[] measureNumAreaStatue = {};
        String[] measureNumArray = {((HistoryGetHeartRateDataBean.DataBean) adapter.getData().get(position)).getHeartRate()};
        //其他数据
        String[] measureNumNames = getResources().getStringArray(R.array.measureXinlvNames);
        // Units come from resources, index-aligned with the name array fetched just above.
        String[] measureNumAreas = getResources().getStringArray(R.array.measureXinlvDanwei);
        super.showDetailDialog(measureNumAreaString, measureNumAreaStatue, measureNumArray, measureNumNames, measureNumAreas);
    }
}
