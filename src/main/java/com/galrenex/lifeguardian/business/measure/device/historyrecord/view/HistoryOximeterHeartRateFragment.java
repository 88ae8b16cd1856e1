/*
 * Shows heart-rate history from oximeter readings on the shared device-history base fragment. The
 * base class loads data through the GET_OXYGEN request and hands each response to setData, which
 * sends withDate "0" responses to the recycler list and others to the presenter for charting.
 * Chart taps show the heart rate and judge it against the record's own range, and the reference
 * lines come from the stored heart-rate min and max. List taps open a detail dialog with both
 * saturation and heart rate.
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
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryOximeterContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter.HistoryOximeterRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryOximeterDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryOximeterRcyBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter.HistoryOximeterPresenter;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;

import java.util.ArrayList;

public class HistoryOximeterHeartRateFragment extends DeviceHistoryBaseFragment implements IHistoryOximeterContract.IOximeterFragment {

    private IHistoryOximeterContract.IOximeterPresenter presenter;

    private TextView historyHeartRate;
    private View resultView;


    @Override
    protected BaseMultiItemQuickAdapter getAdapter() {
        return new HistoryOximeterRcyAdapter(new ArrayList<MultiItemEntity>());
    }

    @Override
    protected int getResultDetailViewId() {
        return R.layout.layout_history_lunginstrument_result;
    }

    @Override
    protected NetRequestMethodNameEnum getNetName() {
        return NetRequestMethodNameEnum.GET_OXYGEN;
    }

    @Override
    protected void initChildBusiness() {
        // The presenter gets a string tag in addition to this view, distinguishing this heart-rate
        // screen from other users of the same presenter type.
        presenter = new HistoryOximeterPresenter("Xueyangyi_xinlv_Fragment", this);
        resultView = getResultDetailView();
        findResultView();
    }

    private void findResultView() {
        TextView describeTv = (TextView) resultView.findViewById(R.id.historyDescribe);
        describeTv.setText("心率：");
        // The value label is kept in a field because setChartClickPosition rewrites it on every
        // chart tap.
        historyHeartRate = (TextView) resultView.findViewById(R.id.historyNum);
        TextView historyNumTv = (TextView) resultView.findViewById(R.id.historyUnit);
        historyNumTv.setText(getString(R.string.bpm_unit));
    }

    @Override
    protected void setChartClickPosition(int position) {
        HistoryOximeterDataBean.DataBean dataBean = presenter.getDataFromChartPosition(position);

        // The base helper gets the record's status together with the heart-rate value and writes
        // the result into historyHeartRate.
        setResultText(dataBean.getStatus(), dataBean.getHeartRate(), historyHeartRate);
        // The normal/abnormal flag comes from the record's own heartRateArea, not from the stored
        // health range used for the chart lines.
        setCircleViewData(judgeDataNomal(dataBean.getHeartRate(), dataBean.getHeartRateArea()), Float.valueOf(dataBean.getHeartRate()));
    }

    /**
     * Splits a "low-high" range on '-' and checks inclusively; for example "72" against "60-100"
     * gives 60 <= 72 <= 100, so true. The area needs a '-' and both parts must parse as floats.
     */
    private boolean judgeDataNomal(String status, String area) {
        String[] split = area.split("-");
        if (Float.valueOf(status) >= Float.valueOf(split[0]) && Float.valueOf(status) <= Float.valueOf(split[1])) {
            return true;
        }
        return false;
    }

    @Override
    protected Class getResultDataClass() {
        return HistoryOximeterDataBean.class;
    }

    @Override
    protected void setData(Object object) {
        if (object != null) {
            HistoryOximeterDataBean dataBean = (HistoryOximeterDataBean) object;

            // withDate "0" marks a list page; any other value is chart data for the presenter.
            if (dataBean.getWithDate().equals("0")) {
                //list数据
                ArrayList<MultiItemEntity> bean = presenter.getBeanToView(dataBean.getData());
                super.setDataToRcy(bean, dataBean.getData().size());
            } else {
                //chart数据
                presenter.getChartData(dataBean.getData());
            }
        }
    }

    @Override
    public void setChartData(LineDataSet set1, ArrayList<String> seriesList) {
        String normalMinData = "";
        String normalMaxData = "";
        DeviceDataHelper deviceDataHelper = new DeviceDataHelper(HearthParamEnum.heartRate.name());
        HearthArea hearthArea = deviceDataHelper.getHearthArea();
        if (hearthArea != null) {
            normalMinData = hearthArea.getMin();
            //正常最大值
            normalMaxData = hearthArea.getMax();
        }
        // If either bound is missing or empty, all four bounds go in as 0f, so Float.valueOf is
        // never given an empty string.
        if (normalMinData == null || normalMinData.isEmpty() || normalMaxData == null || normalMaxData.isEmpty()) {
            super.setChartData(set1, seriesList, 0f, 0f, 0f, 0f);
            return;
        }
        // For example a stored range of min 60 and max 100 draws reference lines at 60 and 100;
        // the last two bounds stay 0f.
        super.setChartData(set1, seriesList, Float.valueOf(normalMinData), Float.valueOf(normalMaxData), 0f, 0f);
    }

    @Override
    protected void rcyClickPosition(int position) {
        HistoryOximeterRcyAdapter adapter = (HistoryOximeterRcyAdapter) getBaseAdapter();
        // Index 0 holds saturation and index 1 heart rate in both the range and value arrays, so
        // the dialog pairs each range with its value by position.
        String[] dataAreaArray = new String[]{((HistoryOximeterRcyBean) adapter.getData().get(position)).getSaturationArea(), ((HistoryOximeterRcyBean) adapter.getData().get(position)).getHeartRateArea()};
        String[] dataNameArray = new String[0];
        String[] dataValueArray = new String[]{((HistoryOximeterRcyBean) adapter.getData().get(position)).getTv_xueyang(), ((HistoryOximeterRcyBean) adapter.getData().get(position)).getTv_xinlv()};
        String[] dataDanWeiArray = getResources().getStringArray(R.array.measureXueYangNames);
        String[] dataLableArray = getResources().getStringArray(R.array.measureXueYangDanwei);
        super.showDetailDialog(dataAreaArray, dataNameArray, dataValueArray, dataDanWeiArray, dataLableArray);
    }
}
