/*
 * Shows thermometer history in the shared device-history screen. The base fragment requests
 * GET_TEMPERATURE, parses the reply into HistoryGetTemperatureDataBean and calls setData. A
 * withDate of "0" sends the records to the list, and anything else goes to the presenter, which
 * returns chart data through setChartData with the stored temperature range. A chart tap fills the
 * result panel and circle from the matching bean, judging normality from the status string alone.
 * A list tap opens a one-entry detail dialog.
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
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryTemperatureContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter.HistoryTemperatureRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGetTemperatureDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryTemperatureRcyBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter.HistoryTemperaturePresenter;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;

import java.util.ArrayList;

public class HistoryTemperatureFragment extends DeviceHistoryBaseFragment<HistoryTemperatureRcyBean> implements IHistoryTemperatureContract.IHistoryTemperatureFragment {

    private IHistoryTemperatureContract.IHistoryTemperaturePresenter presenter;
    private View resultView;
    /**
     * Number view in the result panel, refreshed on every chart tap.
     */
    private TextView historyNum;

    @Override
    protected BaseMultiItemQuickAdapter getAdapter() {
        // Empty at creation; filled through setDataToRcy.
        return new HistoryTemperatureRcyAdapter(new ArrayList<>());
    }

    @Override
    protected int getResultDetailViewId() {
        // Reuses the lung-instrument result layout, relabelled in findResultView.
        return R.layout.layout_history_lunginstrument_result;
    }

    @Override
    protected void setData(Object result) {
        // A null result leaves the current list and chart unchanged.
        if (result != null) {
            HistoryGetTemperatureDataBean bean = (HistoryGetTemperatureDataBean) result;
            // List mode; the raw record count goes to the base along with the converted entities.
            if (bean.getWithDate().equals("0")) {
                ArrayList<MultiItemEntity> viewData = presenter.getBeanToView(bean.getData());
                super.setDataToRcy(viewData, bean.getData().size());
            } else {
                // Chart mode: the presenter calls setChartData back once the data set is ready.
                presenter.getChartData(bean.getData());
            }
        }
    }

    @Override
    protected Class getResultDataClass() {
        return HistoryGetTemperatureDataBean.class;
    }

    @Override
    protected NetRequestMethodNameEnum getNetName() {
        return NetRequestMethodNameEnum.GET_TEMPERATURE;
    }

    @Override
    protected void initChildBusiness() {
        setTitle("体温计");
        // The presenter must exist before any data or click callback. resultView must be fetched
        // before findResultView searches it.
        presenter = new HistoryTemperaturePresenter(this);
        resultView = getResultDetailView();
        findResultView();
    }

    private void findResultView() {
        ((TextView) resultView.findViewById(R.id.historyDescribe)).setText("摄氏度：");
        historyNum = (TextView) resultView.findViewById(R.id.historyNum);
        ((TextView) resultView.findViewById(R.id.historyUnit)).setText("℃");
    }

    @Override
    protected void setChartClickPosition(int currentPosition) {
        // Temperature is parsed with Float.valueOf for the circle, so a non-numeric value throws
        // NumberFormatException.
        HistoryGetTemperatureDataBean.DataBean listDestBean = presenter.getDataFromChartPosition(currentPosition);
        setResultText(listDestBean.getStatus(), listDestBean.getTemperature(), historyNum);
        // Unlike the oximeter, which compares against a range, normality here rests only on the
        // status flag.
        setCircleViewData(judgeDataNomal(listDestBean.getStatus()), Float.valueOf(listDestBean.getTemperature()));
    }

    /**
     * Only an exact "0" counts as normal; "1" or "00" both count as abnormal.
     */
    private boolean judgeDataNomal(String status) {
        return status.equals("0");
    }


    @Override
    protected void rcyClickPosition(int rcyPosition) {
        HistoryTemperatureRcyAdapter adapter = (HistoryTemperatureRcyAdapter) getBaseAdapter();

        // Single-entry arrays whose order matches measureTwjNames and measureTwjDanwei.
        String[] numAreaArray = new String[]{
                ((HistoryTemperatureRcyBean) adapter.getData().get(rcyPosition)).getTemperatureArea()
        };
        // No status entries are passed to the dialog.
        String[] statusArray = new String[]{

        };
        String[] numArray = new String[]{
                ((HistoryTemperatureRcyBean) adapter.getData().get(rcyPosition)).getTemperature()
        };

        super.showDetailDialog(numAreaArray, statusArray, numArray,
                getResources().getStringArray(R.array.measureTwjNames),
                getResources().getStringArray(R.array.measureTwjDanwei));
    }

    @Override
    public void setChartData(LineDataSet chartData, ArrayList<String> xVals) {
        // With no stored range, both limits stay "0" and the chart gets 0f and 0f.
        String min = "0";
        String max = "0";

        // The stored temperature range is found by the enum's name; for example, min "36.0"
        // becomes 36.0f.
        DeviceDataHelper deviceDataHelper = new DeviceDataHelper(HearthParamEnum.temperature.name());
        HearthArea hearthArea = deviceDataHelper.getHearthArea();
        if (hearthArea != null) {
            min = hearthArea.getMin();
            max = hearthArea.getMax();
        }

        super.setChartData(chartData, xVals, Float.valueOf(min), Float.valueOf(max), 0, 0);
    }
}
