/*
 * Shows vital-capacity history, together with peak and average flow, on the shared device-history
 * base fragment. The base class loads data through the GET_LUNG_INSTRUMENT request and hands each
 * response to setData, which sends withDate "0" responses to the recycler list and others to the
 * presenter for charting. Tapping a chart point fills three result rows from the presenter's data
 * for that position and updates the score. The chart's reference line comes from the stored
 * vital-capacity minimum.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryLunginstrumentContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter.HistoryLunginstrumentRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryLunginstrumentDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryLunginstrumentRcyBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter.HistoryLunginstrumentPresenter;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.tool.util.DataUtils;

import java.util.ArrayList;

public class HistoryLunginstrumentFragment extends DeviceHistoryBaseFragment<HistoryLunginstrumentRcyBean> implements IHistoryLunginstrumentContract.IHistoryLunginstrumentFragment {

    private IHistoryLunginstrumentContract.IHistoryLunginstrumentPresenter presenter;

    private TextView historyNum;
    private TextView historyNumPef;
    private TextView historyNumAf;
    /**
     * Shared result-detail layout, looked up once in initChildBusiness and reused for all three
     * value rows.
     */
    private View resultView;


    @Override
    protected BaseMultiItemQuickAdapter getAdapter() {
        return new HistoryLunginstrumentRcyAdapter(new ArrayList<MultiItemEntity>());
    }


    @Override
    protected int getResultDetailViewId() {
        return R.layout.layout_history_lunginstrument_result;
    }


    @Override
    protected void setData(Object object) {
        if (object != null) {
            HistoryLunginstrumentDataBean dataBean = (HistoryLunginstrumentDataBean) object;
            if (dataBean.getWithDate().equals("0")) {
                ArrayList<MultiItemEntity> bean = presenter.getBeanToView(dataBean.getData());
                // Passes the raw entry count with the converted rows so the base class can judge
                // paging.
                super.setDataToRcy(bean, dataBean.getData().size());
            } else {
                presenter.getChartData(dataBean.getData());
            }
        }
    }

    @Override
    protected Class getResultDataClass() {
        return HistoryLunginstrumentDataBean.class;
    }


    @Override
    protected NetRequestMethodNameEnum getNetName() {
        return NetRequestMethodNameEnum.GET_LUNG_INSTRUMENT;
    }

    @Override
    protected void initChildBusiness() {
        setTitle("肺活仪");
        presenter = new HistoryLunginstrumentPresenter(this);
        resultView = getResultDetailView();
        // Must run after resultView is assigned on the line above, since every label lookup goes
        // through it.
        findResultView();
    }

    private void findResultView() {
        TextView describeTv = (TextView) resultView.findViewById(R.id.historyDescribe);
        describeTv.setText("肺活量：");
        historyNum = (TextView) resultView.findViewById(R.id.historyNum);
        TextView historyNumTv = (TextView) resultView.findViewById(R.id.historyUnit);
        historyNumTv.setText("ml");

        // The layout's second and third rows are made visible here; this screen uses them for peak
        // flow and average flow.
        resultView.findViewById(R.id.rl_history2).setVisibility(View.VISIBLE);
        TextView describeTvPef = (TextView) resultView.findViewById(R.id.historyDescribePef);
        describeTvPef.setText("峰流速：");
        historyNumPef = (TextView) resultView.findViewById(R.id.historyNumPef);
        TextView historyNumTvPef = (TextView) resultView.findViewById(R.id.historyUnitPef);
        historyNumTvPef.setText("L/min");

        resultView.findViewById(R.id.rl_history3).setVisibility(View.VISIBLE);
        TextView describeTvAf = (TextView) resultView.findViewById(R.id.historyDescribeAf);
        describeTvAf.setText("平均流速：");
        historyNumAf = (TextView) resultView.findViewById(R.id.historyNumAf);
        TextView historyNumTvAf = (TextView) resultView.findViewById(R.id.historyUnitAf);
        historyNumTvAf.setText("L/min");
    }


    @Override
    protected void setChartClickPosition(int position) {
        HistoryLunginstrumentDataBean.DataBean dataBean = presenter.getDataFromChartPosition(position);
        Log.i("setChartClickPosition", "dataBean:" + dataBean.toString());
        // Vital capacity is always written, while the two flow values below are written only when
        // present, so an empty value leaves the previous point's text on screen.
        historyNum.setText(dataBean.getVitalCapacity());
        //pef为空时不更新显示
        if (DataUtils.checkStrNotNull(dataBean.getPef())) {
            historyNumPef.setText(dataBean.getPef());
        }
        //af为空时不更新显示
        if (DataUtils.checkStrNotNull(dataBean.getAf())) {
            historyNumAf.setText(dataBean.getAf());
        }
        // The score is derived from the same vital-capacity string shown above, so both always
        // describe the tapped point.
        setLunginStrumentScore(dataBean.getVitalCapacity());
    }


    private boolean judgeDataIsNormal(String dataStatus) {
        if (dataStatus.equals("0")) {
            return true;
        }
        return false;
    }


    @Override
    public void setChartData(LineDataSet set1, ArrayList<String> seriesList) {
        // Starts empty so that, when no stored health range exists, the check below falls back to
        // a 0f reference line.
        String minData = "";

        DeviceDataHelper deviceDataHelper = new DeviceDataHelper(HearthParamEnum.vitalCapacity.name());
        HearthArea hearthArea = deviceDataHelper.getHearthArea();
        if (hearthArea != null) {
            minData = hearthArea.getMin();
        }
        // Only the first bound carries the stored minimum; the other three are fixed at 0f, and
        // minData is parsed only when DataUtils.checkStrNotNull accepts it.
        super.setChartData(set1, seriesList, DataUtils.checkStrNotNull(minData) ? Float.valueOf(minData) : 0f, 0f, 0f, 0f);
    }


}
