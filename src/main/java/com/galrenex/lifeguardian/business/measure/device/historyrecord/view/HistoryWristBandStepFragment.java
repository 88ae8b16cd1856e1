/*
 * Shows a wristband's step history as a list or a line chart, and when a chart point is tapped
 * shows that record's steps, calories and mileage. It follows the same flow as the sleep screen.
 * The base class gets its adapter, layout, request name and result class from the getters. setData
 * chooses the list or the chart from withDate. The presenter, created in initChildBusiness, turns
 * records into rows or chart data and maps a tapped chart index back to a record.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryWristBandStepContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter.HistoryWristBandStepRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGetBandDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryWristBandStepRcyBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter.HistoryWristBandStepPresenter;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;

import java.util.ArrayList;

/**
 * 类描述：【业务】 计步记录
 */
public class HistoryWristBandStepFragment extends DeviceHistoryBaseFragment<HistoryWristBandStepRcyBean> implements IHistoryWristBandStepContract.IHistoryWristBandStepFragment {
    /**
     * Built in initChildBusiness; setData and setChartClickPosition depend on it existing.
     */
    private IHistoryWristBandStepContract.IHistoryWristBandStepPresenter presenter;
    private View resultView;
    private TextView tv_stepNum,tv_caloriesNum,tv_mileageNum;

    @Override
    protected BaseMultiItemQuickAdapter getAdapter() {
        return new HistoryWristBandStepRcyAdapter(new ArrayList<>());
    }

    @Override
    protected int getResultDetailViewId() {
        return 0;
    }

    @Override
    protected int getResultViewId() {
        return R.layout.layout_history_step_result;
    }

    @Override
    protected NetRequestMethodNameEnum getNetName() {
        return NetRequestMethodNameEnum.GET_BAND;
    }

    /**
     * findResultView reads resultView, so getResultView has to be stored before that call.
     */
    @Override
    protected void initChildBusiness() {
        presenter = new HistoryWristBandStepPresenter(this);
        resultView = getResultView();
        findResultView();
    }

    private void findResultView() {
        tv_stepNum = resultView.findViewById(R.id.tv_step_num);
        tv_caloriesNum = resultView.findViewById(R.id.text_KaluliNum);
        tv_mileageNum = resultView.findViewById(R.id.text_lichengNum);
    }


    /**
     * The three values are set as text exactly as the record holds them, with no formatting. They
     * are strings, so they go to setText(CharSequence) rather than being read as resource ids.
     */
    @Override
    protected void setChartClickPosition(int position) {
        HistoryGetBandDataBean.DataBean dataBean=presenter.getDataFromChartPosition(position);
        tv_stepNum.setText(dataBean.getSteps());
        tv_caloriesNum.setText(dataBean.getKcal());
        tv_mileageNum.setText(dataBean.getMileage());
    }

    @Override
    protected Class getResultDataClass() {
        return HistoryGetBandDataBean.class;
    }

    /**
     * A null response does nothing. For withDate "0" the records become list rows, sent with their
     * count; otherwise the presenter builds chart data from them.
     */
    @Override
    protected void setData(Object data) {
        if (data != null) {
            HistoryGetBandDataBean bean = (HistoryGetBandDataBean) data;
            if(bean.getWithDate().equals("0")){
                ArrayList<MultiItemEntity> list = presenter.getBeanToView(bean.getData());
                super.setDataToRcy(list,bean.getData().size());
            }else{
                presenter.getChartData(bean.getData());
            }

        }
    }

    /**
     * Passes the data set and x labels to the base chart setup. Unlike the sleep screen, all four
     * numeric arguments are zero.
     */
    @Override
    public void setChartData(LineDataSet dateSet, ArrayList<String> refxList) {
        super.setChartData(dateSet, refxList, 0, 0, 0, 0);
    }


}
