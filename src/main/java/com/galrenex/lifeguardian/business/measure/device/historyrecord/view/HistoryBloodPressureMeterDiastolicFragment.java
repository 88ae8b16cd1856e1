/*
 * Shows diastolic blood-pressure history on top of DeviceHistoryBaseFragment. It reuses the
 * single-value lung-instrument result layout, rewriting its label and unit for diastolic pressure.
 * setData sends the records to the list when withDate is "0" and otherwise to the presenter's
 * chart builder, and setChartData draws that chart with the stored diastolic normal range. A chart
 * tap shows the tapped record's diastolic value, its in-range verdict and the circle view. A list
 * tap opens a dialog with the systolic, diastolic and heart-rate readings of that row.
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

public class HistoryBloodPressureMeterDiastolicFragment extends DeviceHistoryBaseFragment implements IHistoryBloodPressureContract.IHistoryBloodPressure_Fragment {


    /**
     * Set in initChildBusiness; setData and both click handlers depend on it being non-null.
     */
    private IHistoryBloodPressureContract.IHistoryBloodPressurePresenter presenter;
    private View resultView;
    private TextView history_diastolic;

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
        presenter = new HistoryBloodPressureMeterPresenter("Xyj_szy_Fragment", this);
        resultView = getResultDetailView();
        findResultView();
    }

    private void findResultView() {
        // The shared layout has generic describe, number and unit views, so the label and unit are
        // filled in here for diastolic pressure.
        TextView name = (TextView) resultView.findViewById(R.id.historyDescribe);
        name.setText("舒张压：");
        history_diastolic = (TextView) resultView.findViewById(R.id.historyNum);
        TextView unit = (TextView) resultView.findViewById(R.id.historyUnit);
        unit.setText(getString(R.string.blood_company));
    }


    @Override
    protected void setChartClickPosition(int position) {
        HistoryBloodPressureMeterDataBean.DataBean data = presenter.getDataFromChartPosition(position);
        // The raw string is shown first, and setResultText then applies the range verdict to the
        // same label.
        history_diastolic.setText(data.getDiastolic());
        setResultText(judgeDataNomal(data.getDiastolic(), data.getDiastolicArea()), history_diastolic);
        // The diastolic string must parse as a float, both here and inside judgeDataNomal.
        setCircleViewData(judgeDataNomal(data.getDiastolic(), data.getDiastolicArea()), Float.valueOf(data.getDiastolic()));
    }

    /**
     * 判断数据是否正常
     */
    private boolean judgeDataNomal(String num, String area) {
        // area holds a range as "min-max", and num and both parts must parse as floats. Bounds are
        // inclusive: with area "60-90", num "60" and "90" return true and "91" returns false.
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
            // withDate "0" converts the records into list rows; any other value passes them to the
            // presenter to build chart data.
            if (bean.getWithDate().equals("0")) {
                ArrayList<MultiItemEntity> mList = presenter.getBeanToView(bean.getData());
                // The count passed is the size of the raw data list, not of the converted rows.
                super.setDataToRcy(mList, bean.getData().size());
            } else {
                presenter.getChartData(bean.getData());
            }
        }
    }

    @Override
    public void setChartData(LineDataSet lineDataSet, ArrayList<String> xVal) {
        // These zero defaults are used when no diastolic range is stored, so the parse below still
        // receives numbers.
        String area_min = "0";
        String area_max = "0";
        HearthArea hearthArea = new DeviceDataHelper(HearthParamEnum.diastolic.name()).getHearthArea();
        if (hearthArea != null) {
            area_min = hearthArea.getMin();
            area_max = hearthArea.getMax();
        }
        // The stored strings become the third and fourth arguments; a stored range of "60" and
        // "90" reaches the call as 60f and 90f.
        super.setChartData(lineDataSet, xVal, Float.valueOf(area_min), Float.valueOf(area_max), 0, 0);
    }

    @Override
    protected void rcyClickPosition(int position) {
        HistoryBloodPressureMeterRcyAdapter adapter = (HistoryBloodPressureMeterRcyAdapter) getBaseAdapter();
        // Every row item is cast to HistoryBloodPressureMeterSystolicRcyBean. Areas and values are
        // both ordered systolic, diastolic, heart rate, so they match position by position.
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
        super.showDetailDialog(numArea_array, new String[]{}, num_array, getResources().getStringArray(R.array.measureXyjNames), getResources().getStringArray(R.array.measureXyjDanwei));
    }
}
