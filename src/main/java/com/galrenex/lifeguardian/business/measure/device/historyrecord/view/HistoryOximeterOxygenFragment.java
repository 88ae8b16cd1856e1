/*
 * Shows oxygen-saturation history from the oximeter inside the shared device-history screen that
 * DeviceHistoryBaseFragment provides. The base class requests GET_OXYGEN, parses the reply into
 * HistoryOximeterDataBean and passes it to setData. A reply whose withDate flag is "0" becomes
 * recycler rows through the presenter. Any other reply goes to the presenter for chart building,
 * which comes back through setChartData and is drawn against the stored saturation range. Chart
 * taps fill the result panel and circle view, list taps open a saturation and heart-rate detail
 * dialog, and both rely on the presenter and views that initChildBusiness sets up.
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
import com.tool.util.string.StringUtil;

import java.util.ArrayList;

public class HistoryOximeterOxygenFragment extends DeviceHistoryBaseFragment implements IHistoryOximeterContract.IOximeterFragment {

    /**
     * Created in initChildBusiness. It turns raw beans into list entities or chart data, and maps
     * a chart index back to its bean.
     */
    private IHistoryOximeterContract.IOximeterPresenter presenter;
    private View resultView;
    /**
     * Number view in the result panel, rewritten on every chart tap.
     */
    private TextView historyOxygen;

    @Override
    protected BaseMultiItemQuickAdapter getAdapter() {
        // Starts empty; rows arrive later through setDataToRcy.
        return new HistoryOximeterRcyAdapter(new ArrayList<MultiItemEntity>());
    }

    @Override
    protected int getResultDetailViewId() {
        // Shares the lung-instrument result layout; findResultView relabels its describe, number
        // and unit views for saturation.
        return R.layout.layout_history_lunginstrument_result;
    }

    @Override
    protected NetRequestMethodNameEnum getNetName() {
        return NetRequestMethodNameEnum.GET_OXYGEN;
    }

    @Override
    protected void initChildBusiness() {
        // Order matters: resultView must be fetched before findResultView looks up child views
        // inside it.
        presenter = new HistoryOximeterPresenter("Xueyangyi_xy_Fragment", this);
        resultView = getResultDetailView();
        findResultView();
    }

    private void findResultView() {
        ((TextView) resultView.findViewById(R.id.historyDescribe)).setText("血氧饱和度：");
        historyOxygen = (TextView) resultView.findViewById(R.id.historyNum);
        TextView historyUnit = (TextView) resultView.findViewById(R.id.historyUnit);  // 单位

        historyUnit.setText(getString(R.string.oxygen_saturation_unit));
    }

    @Override
    protected void setChartClickPosition(int currentPosition) {
        // The presenter maps the tapped chart index back to its bean, and saturation fills both
        // the number view and the circle. Float.valueOf throws NumberFormatException if the
        // saturation string is not numeric.
        HistoryOximeterDataBean.DataBean listDestBean = presenter.getDataFromChartPosition(currentPosition);
        setResultText(listDestBean.getStatus(), listDestBean.getSaturation(), historyOxygen);
        // The normal flag comes from comparing saturation with its own area string, not from the
        // status field.
        setCircleViewData(StringUtil.judgeDataIsNormal(listDestBean.getSaturation(), listDestBean.getSaturationArea()), Float.valueOf(listDestBean.getSaturation()));
    }

    @Override
    protected Class getResultDataClass() {
        return HistoryOximeterDataBean.class;
    }

    @Override
    protected void setData(Object result) {
        // A null result is ignored, so the list and chart keep what they showed before.
        if (result != null) {
            HistoryOximeterDataBean bean = (HistoryOximeterDataBean) result;
            // A withDate of "0" selects list mode. The base receives the raw record count, not the
            // size of entityData.
            if (bean.getWithDate().equals("0")) {
                ArrayList<MultiItemEntity> entityData = presenter.getBeanToView(bean.getData());
                super.setDataToRcy(entityData, bean.getData().size());
            } else {
                // Chart mode: the presenter builds the data set and calls setChartData on this
                // fragment.
                presenter.getChartData(bean.getData());
            }
        }
    }


    @Override
    public void setChartData(LineDataSet chartData, ArrayList<String> xVals) {
        // Defaults of "0" keep Float.valueOf working when no range is stored; both limits then
        // become 0.
        String min = "0";
        String max = "0";

        // Looks up the stored saturation range by enum name. For example, min "95" and max "100"
        // reach the chart as 95f and 100f.
        DeviceDataHelper deviceDataHelper = new DeviceDataHelper(HearthParamEnum.saturation.name());
        HearthArea hearthArea = deviceDataHelper.getHearthArea();
        if (hearthArea != null) {
            min = hearthArea.getMin();
            max = hearthArea.getMax();
        }

        super.setChartData(chartData, xVals, Float.valueOf(min), Float.valueOf(max), 0, 0);
    }

    @Override
    protected void rcyClickPosition(int rcyPosition) {
        HistoryOximeterRcyAdapter adapter = (HistoryOximeterRcyAdapter) getBaseAdapter();

        // Both arrays are ordered saturation first, then heart rate, and must match the order of
        // measureXueYangNames and measureXueYangDanwei.
        String[] numAreaArray = new String[]{
                ((HistoryOximeterRcyBean) adapter.getData().get(rcyPosition)).getSaturationArea(),
                ((HistoryOximeterRcyBean) adapter.getData().get(rcyPosition)).getHeartRateArea()
        };
        // Left empty, so the dialog gets no status entries for this device.
        String[] statusArray = new String[]{

        };
        // Each lookup casts the row to HistoryOximeterRcyBean; a row of another type would throw
        // ClassCastException.
        String[] numArray = new String[]{
                ((HistoryOximeterRcyBean) adapter.getData().get(rcyPosition)).getTv_xueyang(),
                ((HistoryOximeterRcyBean) adapter.getData().get(rcyPosition)).getTv_xinlv()
        };

        super.showDetailDialog(numAreaArray, statusArray, numArray,
                getResources().getStringArray(R.array.measureXueYangNames),
                getResources().getStringArray(R.array.measureXueYangDanwei));
    }
}
