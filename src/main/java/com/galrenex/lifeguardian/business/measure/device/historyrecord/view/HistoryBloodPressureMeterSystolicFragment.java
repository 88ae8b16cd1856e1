/*
 * Shows blood-pressure history, with systolic as the focus, as one page of the shared
 * device-history fragment. The base fragment asks it for an adapter, layouts, a request name and a
 * result class. Parsed results come back through setData, which either fills the list or passes
 * the rows to the presenter for the chart. A chart tap fills the result panel and circle view from
 * the presenter's row at that point. A list tap opens a detail dialog of systolic, diastolic and
 * heart-rate values. initChildBusiness creates the presenter and result views, so every later
 * callback needs it to have run first.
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

public class HistoryBloodPressureMeterSystolicFragment extends DeviceHistoryBaseFragment implements IHistoryBloodPressureContract.IHistoryBloodPressure_Fragment {

    /**
     * Created in initChildBusiness with this fragment as its view; it supplies converted list rows
     * and the data row behind each chart position.
     */
    private IHistoryBloodPressureContract.IHistoryBloodPressurePresenter presenter;
    private View resultView;
    /**
     * Value text for the tapped chart point; found once in findResultView and rewritten on every
     * chart tap.
     */
    private TextView history_systolic;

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
        presenter = new HistoryBloodPressureMeterPresenter("Xyj_ssy_Fragment",this);
        // The detail panel must be fetched before findResultView, which looks its text views up
        // inside it.
        resultView = getResultDetailView();
        findResultView();
    }

    private void findResultView() {
        TextView history_summer = (TextView) resultView.findViewById(R.id.historyDescribe);
        // The label and unit are set once here; only the number view is kept as a field, because
        // chart taps change just the value.
        history_summer.setText("收缩压：");
        history_systolic = (TextView) resultView.findViewById(R.id.historyNum);
        TextView historyUnit = (TextView) resultView.findViewById(R.id.historyUnit);
        historyUnit.setText(getString(R.string.blood_company));
    }

    @Override
    protected void setChartClickPosition(int position) {
        // The position is a chart index, which the presenter maps back to the matching data row.
        HistoryBloodPressureMeterDataBean.DataBean dataBean = presenter.getDataFromChartPosition(position);
        history_systolic.setText(dataBean.getSystolic());
        // One in-range check drives both the result text and the circle view; the systolic string
        // must parse as a float or Float.valueOf throws.
        setResultText(judgeDataNomal(dataBean.getSystolic(), dataBean.getSystolicArea()), history_systolic);
        setCircleViewData(judgeDataNomal(dataBean.getSystolic(), dataBean.getSystolicArea()), Float.valueOf(dataBean.getSystolic()));
    }

    /**
     * 判断数据是否正常
     */
    private boolean judgeDataNomal(String lowHightValue, String targetValue) {
        // The area comes as "low-high" and both ends are inclusive: value "120" with area "90-140"
        // splits to 90 and 140 and gives true, while "145" gives false. An area without a dash
        // yields one element, and reading index 1 throws.
        String[] targetArray = targetValue.split("-");
        return Float.valueOf(lowHightValue) >= Float.valueOf(targetArray[0]) && Float.valueOf(lowHightValue) <=
                Float.valueOf(targetArray[1]);
    }

    @Override
    protected Class getResultDataClass() {
        return HistoryBloodPressureMeterDataBean.class;
    }

    @Override
    protected void setData(Object o) {
        if (o != null) {
            HistoryBloodPressureMeterDataBean bean = (HistoryBloodPressureMeterDataBean) o;
            // withDate "0" means list mode: rows are converted and handed to the base together
            // with their count. Any other value sends the rows to the presenter for charting.
            if (bean.getWithDate().equals("0")) {
                ArrayList<MultiItemEntity> beanData = presenter.getBeanToView(bean.getData());
                super.setDataToRcy(beanData, bean.getData().size());
            } else {
                presenter.getChartData(bean.getData());
            }
        }
    }

    @Override
    public void setChartData(LineDataSet lineData, ArrayList<String> timeList) {
        // Both bounds stay 0 when no stored systolic area exists, so the chart then gets 0 and 0
        // as its range.
        float minNum = 0f;
        float maxNum = 0f;
        DeviceDataHelper deviceDataHelper = new DeviceDataHelper(HearthParamEnum.systolic.name());
        HearthArea hearthArea = deviceDataHelper.getHearthArea();
        if (hearthArea != null) {
            minNum = Float.valueOf(hearthArea.getMin());
            maxNum = Float.valueOf(hearthArea.getMax());
        }
        super.setChartData(lineData, timeList, minNum, maxNum, 0f, 0f);
    }

    @Override
    protected void rcyClickPosition(int position) {
        HistoryBloodPressureMeterRcyAdapter adapter = (HistoryBloodPressureMeterRcyAdapter) getBaseAdapter();
        // The three entries of each array line up by index with the names and units resource
        // arrays: systolic, diastolic, heart rate. The clicked item must be a
        // HistoryBloodPressureMeterSystolicRcyBean, or the cast throws.
        String[] normalValArr = new String[]{((HistoryBloodPressureMeterSystolicRcyBean) adapter.getData().get
                (position)).getSystolicArea(), ((HistoryBloodPressureMeterSystolicRcyBean) adapter.getData().get
                (position)).getDiastolicArea(), ((HistoryBloodPressureMeterSystolicRcyBean) adapter.getData().get
                (position)).getHeartRateArea()};
        String[] resultValArr = new String[]{((HistoryBloodPressureMeterSystolicRcyBean) adapter.getData().get
                (position)).getTv_ssy(), ((HistoryBloodPressureMeterSystolicRcyBean) adapter.getData().get
                (position)).getTv_szy(), ((HistoryBloodPressureMeterSystolicRcyBean) adapter.getData().get
                (position)).getTv_xinlv()};
        // The second argument is passed empty, so the dialog gets no values for that slot.
        super.showDetailDialog(normalValArr, new String[]{},
                resultValArr, getResources().getStringArray(R.array.measureXyjNames), getResources()
                        .getStringArray(R.array.measureXyjDanwei));
    }
}
