/*
 * Shows heart-rate history from the blood pressure meter on top of DeviceHistoryBaseFragment. It
 * shares the request, adapter and presenter type with the diastolic fragment but reads the
 * heart-rate fields. Records reach setData: withDate "0" turns them into list rows, and any other
 * value sends them to the presenter's chart builder, after which setChartData draws the line with
 * the stored heart-rate range. A chart tap fills the single result label and the circle view with
 * the tapped record's heart rate and range verdict. A list tap opens the same three-reading dialog
 * the other pressure tabs use.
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
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryBloodPressureContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter.HistoryBloodPressureMeterRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBloodPressureMeterDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBloodPressureMeterSystolicRcyBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter.HistoryBloodPressureMeterPresenter;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;

import java.util.ArrayList;

public class HistoryBloodPressureMeterHeartRateFragment extends DeviceHistoryBaseFragment implements IHistoryBloodPressureContract.IHistoryBloodPressure_Fragment {


    /**
     * Built in initChildBusiness; all data and click callbacks below read through it.
     */
    private IHistoryBloodPressureContract.IHistoryBloodPressurePresenter presenter;
    private View resultView;
    private TextView history_heartRate;

    @Override
    protected BaseMultiItemQuickAdapter getAdapter() {
        return new HistoryBloodPressureMeterRcyAdapter(new ArrayList<MultiItemEntity>());
    }

    @Override
    protected int getResultDetailViewId() {
        return R.layout.layout_history_lunginstrument_result;
    }

    @Override
    protected NetRequestMethodNameEnum getNetName() {
        return NetRequestMethodNameEnum.GET_BLOOD_PRESSURE;
    }

    @Override
    protected void initChildBusiness() {
        presenter = new HistoryBloodPressureMeterPresenter("Xyj_xinlv_Fragment", this);
        resultView = getResultDetailView();
        findResultView();
    }

    private void findResultView() {
        // The generic describe and unit views of the lung-instrument layout are relabelled here
        // for heart rate, using the bpm unit resource.
        TextView name = (TextView) resultView.findViewById(R.id.historyDescribe);
        name.setText("心率：");
        history_heartRate = (TextView) resultView.findViewById(R.id.historyNum);
        TextView unit = (TextView) resultView.findViewById(R.id.historyUnit);
        unit.setText(getString(R.string.bpm_unit));
    }


    @Override
    protected void setChartClickPosition(int position) {
        HistoryBloodPressureMeterDataBean.DataBean data = presenter.getDataFromChartPosition(position);
        // The value is written before setResultText marks the same label with the in-range
        // verdict.
        history_heartRate.setText(data.getHeartRate());
        setResultText(judgeDataNomal(data.getHeartRate(), data.getHeartRateArea()), history_heartRate);
        // The heart-rate string is parsed with Float.valueOf, so it must be numeric.
        setCircleViewData(judgeDataNomal(data.getHeartRate(), data.getHeartRateArea()), Float.valueOf(data.getHeartRate()));
    }

    /**
     * 判断数据是否正常
     */
    private boolean judgeDataNomal(String num, String area) {
        // area is split on "-" into a lower and an upper bound, both inclusive. With area
        // "60-100", num "72" and "100" give true, while "101" or "59" give false.
        String[] areaArray = area.split("-");
        if (Float.valueOf(num) >= Float.valueOf(areaArray[0]) && Float.valueOf(num) <= Float.valueOf(areaArray[1])) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Class getResultDataClass() {
        return HistoryBloodPressureMeterDataBean.class;
    }

    @Override
    protected void setData(Object data) {
        if (data != null) {
            HistoryBloodPressureMeterDataBean bean = (HistoryBloodPressureMeterDataBean) data;
            // "0" routes the records to the list, and any other withDate value routes them to
            // chart building in the presenter.
            if (bean.getWithDate().equals("0")) {
                ArrayList<MultiItemEntity> mList = presenter.getBeanToView(bean.getData());
                // The second argument counts the raw records from the bean.
                super.setDataToRcy(mList, bean.getData().size());
            } else {
                presenter.getChartData(bean.getData());
            }
        }
    }

    @Override
    public void setChartData(LineDataSet lineDataSet, ArrayList<String> xVal) {
        // Zero is used for both bounds when no heart-rate range is stored, which keeps the
        // Float.valueOf calls below parseable.
        String area_min = "0";
        String area_max = "0";
        HearthArea hearthArea = new DeviceDataHelper(HearthParamEnum.heartRate.name()).getHearthArea();
        if (hearthArea != null) {
            area_min = hearthArea.getMin();
            area_max = hearthArea.getMax();
        }
        // The stored bounds fill the third and fourth arguments; a stored "60" to "100" arrives as
        // 60f and 100f.
        super.setChartData(lineDataSet, xVal, Float.valueOf(area_min), Float.valueOf(area_max), 0, 0);
    }

    @Override
    protected void rcyClickPosition(int position) {
        HistoryBloodPressureMeterRcyAdapter adapter = (HistoryBloodPressureMeterRcyAdapter) getBaseAdapter();
        // Items are read as HistoryBloodPressureMeterSystolicRcyBean, and the two arrays share the
        // order systolic, diastolic, heart rate, so the heart-rate entry is the last of each.
        String[] numArea_array = {
                ((HistoryBloodPressureMeterSystolicRcyBean) adapter.getData().get(position)).getSystolicArea(),
                ((HistoryBloodPressureMeterSystolicRcyBean) adapter.getData().get(position)).getDiastolicArea(),
                ((HistoryBloodPressureMeterSystolicRcyBean) adapter.getData().get(position)).getHeartRateArea(),

        };
        String[] num_array = {
                ((HistoryBloodPressureMeterSystolicRcyBean) adapter.getData().get(position)).getTv_ssy(),
                ((HistoryBloodPressureMeterSystolicRcyBean) adapter.getData().get(position)).getTv_szy(),
                ((HistoryBloodPressureMeterSystolicRcyBean) adapter.getData().get(position)).getTv_xinlv(),

        };
        // Names and units come from the same resource arrays the diastolic fragment uses.
        super.showDetailDialog(numArea_array, new String[]{}, num_array, getResources().getStringArray(R.array.measureXyjNames), getResources().getStringArray(R.array.measureXyjDanwei));
    }
}
