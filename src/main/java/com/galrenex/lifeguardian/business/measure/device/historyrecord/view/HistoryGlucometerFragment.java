/*
 * Shows a blood-sugar history screen on top of DeviceHistoryBaseFragment, which drives loading,
 * paging and display while this class supplies the adapter, layouts, request name, request bean
 * and result class. Responses reach setData, which sends withDate "0" payloads to the recycler
 * list and all others to the presenter for chart building. Chart taps, list taps and the detail
 * dialog then read values back through the presenter or the adapter. Six filter buttons in the top
 * view each set a measure-type code from "1" to "6", disable the pressed button and refetch, and
 * that code also picks which stored bounds draw the chart's reference lines.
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
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryGlucometerContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter.HistoryGlucometerRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGluCometerMsgBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGlucometerDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGlucometerRcyBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter.HistoryGlucometerPresenter;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;

import java.util.ArrayList;

public class HistoryGlucometerFragment extends DeviceHistoryBaseFragment
        implements IHistoryGlucometerContract.IHistoryGlucometerFragment, View.OnClickListener {

    /**
     * Created in initChildBusiness with this fragment as its view, so it is only usable after the
     * base class has called that hook.
     */
    private IHistoryGlucometerContract.IHistoryGlucometerPresenter presenter;

    private TextView historyNum;
    //额外的筛选按钮
    private TextView btn_ahead_zao;
    private TextView btn_ahead_wu;
    private TextView btn_ahead_wan;
    private TextView btn_behind_zao;
    private TextView btn_behind_wu;
    private TextView btn_behind_wan;

    /**
     * Measure-type code "1" to "6" set by the filter buttons; it is sent with requests and decides
     * in setChartData whether the less/more or the min/max bounds are drawn.
     */
    private String chartMeasureType;
    /**
     * List-side copy of the measure type; the list load paths set it to null before delegating,
     * and getMsgBean reads it when choosing what to send.
     */
    private String listMeasureType;

    private View resultView;
    private View topView;

    @Override
    protected BaseMultiItemQuickAdapter getAdapter() {
        // The adapter starts empty; rows arrive later through setDataToRcy, and rcyClickPosition
        // casts its items back to HistoryGlucometerRcyBean.
        return new HistoryGlucometerRcyAdapter(new ArrayList<MultiItemEntity>());
    }


    @Override
    protected int getResultDetailViewId() {
        return R.layout.layout_history_lunginstrument_result;
    }

    @Override
    protected NetRequestMethodNameEnum getNetName() {
        return NetRequestMethodNameEnum.GET_GLUCOMETER;
    }


    @Override
    protected void initChildBusiness() {
        setTitle("血糖仪");
        presenter = new HistoryGlucometerPresenter(this);
        // Both views must be fetched here, before findResultView, because that method looks up the
        // value labels in resultView and the filter buttons in topView.
        resultView = getResultDetailView();
        topView = getTopView();
        findResultView();
    }

    @Override
    protected void initViewAction() {
        // Defaults are set before the base setup runs, so the first request and the chart bounds
        // use code "1", matching btn_ahead_zao being disabled in findResultView.
        chartMeasureType = "1";
        listMeasureType = "1";
        super.initViewAction();
    }

    @Override
    protected void initData() {
        // Cleared before every list load (initial, refresh and load-more) so the base request is
        // built with no list filter value set.
        listMeasureType = null;
        super.initData();
    }

    @Override
    protected void refreshAction() {
        listMeasureType = null;
        super.refreshAction();
    }

    @Override
    protected void loadMoreAction() {
        listMeasureType = null;
        super.loadMoreAction();
    }



    private void findResultView() {
        TextView describeTv = (TextView) resultView.findViewById(R.id.historyDescribe);
        describeTv.setText("血糖浓度：");
        historyNum = (TextView) resultView.findViewById(R.id.historyNum);
        TextView historyNumTv = (TextView) resultView.findViewById(R.id.historyUnit);
        historyNumTv.setText(getString(R.string.mmol_l_unit));

        btn_ahead_zao = (TextView) topView.findViewById(R.id.btn_ahead_zao);
        btn_behind_zao = (TextView) topView.findViewById(R.id.btn_behind_zao);
        btn_ahead_wu = (TextView) topView.findViewById(R.id.btn_ahead_wu);
        btn_behind_wu = (TextView) topView.findViewById(R.id.btn_behind_wu);
        btn_ahead_wan = (TextView) topView.findViewById(R.id.btn_ahead_wan);
        btn_behind_wan = (TextView) topView.findViewById(R.id.btn_behind_wan);
        btn_ahead_zao.setOnClickListener(this);
        btn_behind_zao.setOnClickListener(this);
        btn_ahead_wu.setOnClickListener(this);
        btn_behind_wu.setOnClickListener(this);
        btn_ahead_wan.setOnClickListener(this);
        btn_behind_wan.setOnClickListener(this);

        // The first button starts disabled to mark the default code "1" as the active filter;
        // setEnabled keeps exactly one button disabled after each click.
        btn_ahead_zao.setEnabled(false);
    }

    @Override
    protected void setChartClickPosition(int position) {
        HistoryGlucometerDataBean.DataBean dataBean = presenter.getDataFromChartPosition(position);

        // Reads only the first paramData entry's childData, so each chart point is expected to
        // carry at least one entry with a numeric bloodSugar string.
        historyNum.setText(dataBean.getParamData().get(0).getChildData().getBloodSugar());
        setCircleViewData(judgeDataNomal(dataBean.getParamData().get(0).getChildData().getBloodSugar(),
                dataBean.getParamData().get(0).getChildData().getBloodSugarArea()),
                Float.valueOf(dataBean.getParamData().get(0).getChildData().getBloodSugar()));

    }

    /**
     * Splits a "low-high" range on '-' and checks the value inclusively; for example "5.0" against
     * "3.9-6.1" gives 3.9 <= 5.0 <= 6.1, so true. The area must contain a '-' and both parts must
     * parse as floats.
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
        return HistoryGlucometerDataBean.class;
    }

    @Override
    protected void setData(Object object) {
        if (object != null) {
            HistoryGlucometerDataBean dataBean = (HistoryGlucometerDataBean) object;
            // withDate "0" marks a list page; any other value is chart data, which the presenter
            // turns into points.
            if (dataBean.getWithDate().equals("0")) {
                //list数据
                ArrayList<MultiItemEntity> bean = presenter.getBeanToView(dataBean.getData());
                // Passes the raw entry count alongside the converted rows so the base class can
                // judge paging from what the server returned.
                super.setDataToRcy(bean, dataBean.getData().size());
            } else {
                //chart数据
                presenter.getChartData(dataBean.getData());
            }
        }
    }

    @Override
    protected int getTopViewId() {
        return R.layout.layout_history_glucometer_result;
    }

    @Override
    protected Object getMsgBean() {
        HistoryGluCometerMsgBean msgBean = new HistoryGluCometerMsgBean();
        // Paging and terminal values come from the base class and are sent as strings, so each is
        // concatenated with "".
        msgBean.setPageIndex(super.getPageIndex() + "");
        msgBean.setPageSize(super.getPAGE_SIZE() + "");
        msgBean.setWithDate(super.getWithDate() + "");
        msgBean.setTerminalType(super.getTERMINAL_TYPE() + "");
        String measureType = (listMeasureType == null) ? listMeasureType : chartMeasureType;
        msgBean.setMeasureType(measureType);
        return msgBean;
    }

    @Override
    public void setChartData(LineDataSet set1, ArrayList<String> seriesList) {
        // Defaults of "0" keep the Float.valueOf calls below parseable when no stored health range
        // is found.
        String normalMinData = "0";
        String normalMaxData = "0";
        String lowData = "0";
        String danHeightData = "0";

        DeviceDataHelper deviceHelper = new DeviceDataHelper(HearthParamEnum.bloodSugar.name());
        HearthArea hearthArea = deviceHelper.getHearthArea();
        if (hearthArea != null) {
            //正常最小值
            normalMinData = hearthArea.getMin();
            //正常最大值
            normalMaxData = hearthArea.getMax();
            lowData = hearthArea.getLess();
            danHeightData = hearthArea.getMore();

        }
        // Codes "1", "3" and "5" draw the less/more bounds and the rest draw the normal min/max;
        // for example code "2" with a stored range of min 4.4 and max 7.8 draws lines at 4.4 and
        // 7.8, with the last two arguments fixed at 0 and 10.
        if ("1".equals(chartMeasureType) || "3".equals(chartMeasureType) || "5".equals(chartMeasureType)) {
            super.setChartData(set1, seriesList, Float.valueOf(lowData), Float.valueOf(danHeightData), 0f, 10f);
        } else {
            super.setChartData(set1, seriesList, Float.valueOf(normalMinData), Float.valueOf(normalMaxData), 0f, 10f);
        }
    }

    @Override
    public void onClick(View v) {
        // Every case sets the chart and list codes to the same value, marks its button as current
        // and refetches from the server with the new filter.
        switch (v.getId()) {
            case R.id.btn_ahead_zao:
                btn_ahead_zao.setSelected(true);
                setEnabled(btn_ahead_zao);
                chartMeasureType = "1";
                listMeasureType = "1";
                super.getDataFormServer();
                break;
            case R.id.btn_behind_zao:
                setEnabled(btn_behind_zao);
                chartMeasureType = "2";
                listMeasureType = "2";
                super.getDataFormServer();
                break;
            case R.id.btn_ahead_wu:
                setEnabled(btn_ahead_wu);
                chartMeasureType = "3";
                listMeasureType = "3";
                super.getDataFormServer();
                break;
            case R.id.btn_behind_wu:
                setEnabled(btn_behind_wu);
                chartMeasureType = "4";
                listMeasureType = "4";
                super.getDataFormServer();
                break;
            case R.id.btn_ahead_wan:
                setEnabled(btn_ahead_wan);
                chartMeasureType = "5";
                listMeasureType = "5";
                super.getDataFormServer();
                break;
            case R.id.btn_behind_wan:
                setEnabled(btn_behind_wan);
                chartMeasureType = "6";
                listMeasureType = "6";
                super.getDataFormServer();
                break;
        }
    }

    /**
     * Re-enables all six buttons, then disables only the pressed one, so the disabled button
     * always shows the active filter.
     */
    private void setEnabled(TextView currentTV) {
        btn_ahead_zao.setEnabled(true);
        btn_behind_zao.setEnabled(true);
        btn_ahead_wu.setEnabled(true);
        btn_behind_wu.setEnabled(true);
        btn_ahead_wan.setEnabled(true);
        btn_behind_wan.setEnabled(true);
        currentTV.setEnabled(false);
    }

    @Override
    protected void rcyClickPosition(int position) {
        HistoryGlucometerRcyAdapter adapter = (HistoryGlucometerRcyAdapter) getBaseAdapter();
        // The dialog takes parallel arrays; a glucose record has one value, so the range and value
        // arrays each hold a single element and the names array is empty.
        String[] dataAreaArray = new String[]{((HistoryGlucometerRcyBean) adapter.getData().get(position)).getBloodSugarArea()};
        String[] dataNameArray = new String[0];
        String[] dataValueArray = new String[]{((HistoryGlucometerRcyBean) adapter.getData().get(position)).getBloodSugar()};
        String[] dataDanWeiArray = getResources().getStringArray(R.array.measureXuetangNames);
        String[] dataLableArray = getResources().getStringArray(R.array.measureXuetangDanwei);
        super.showDetailDialog(dataAreaArray, dataNameArray, dataValueArray, dataDanWeiArray, dataLableArray);

    }

}
