/*
 * Shows body-fat-scale history inside the shared device-history fragment: a list of past readings,
 * a chart, and a ten-value result panel. Parsed results arrive in setData, which either converts
 * rows for the list or hands them to the presenter for charting; the chart's band comes from the
 * stored weight area. A chart tap fills every panel field from the presenter's row for that point,
 * with units from the measureTizhiDanwei array and range checks from StringUtil. A list tap opens
 * a detail dialog of the same ten measures. initChildBusiness must run first, since it creates the
 * presenter and finds all panel views.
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
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryBodyfatscaleContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter.HistoryBodyfatscaleAdapter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBodyfatscaleDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBodyfatscaleRcyBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter.HistoryBodyfatscalePresenter;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.tool.util.string.StringUtil;

import java.util.ArrayList;

public class HistoryBodyfatscaleFragment extends DeviceHistoryBaseFragment implements IHistoryBodyfatscaleContract
        .IHistoryBodyfatscale_Fragment {

    /**
     * Created in initChildBusiness; converts rows for the list and returns the data row behind a
     * chart position.
     */
    private IHistoryBodyfatscaleContract.IHistoryBodyfatscalePresenter presenter;
    private View resultView;
    /**
     * Panel value views, each found once in findResultView and rewritten on every chart tap.
     */
    private TextView history_weight;
    private TextView history_axungeRatio;
    private TextView history_BMI;
    private TextView history_bodyage;
    private TextView history_WHR; //腰臀比	WHR
    private TextView history_visceralFat;  //内脏脂肪	visceralFat
    private TextView history_moisture; //体水分	moisture
    private TextView history_muscle; //肌肉量	muscle
    private TextView history_boneWeight; //骨重	boneWeight
    private TextView history_baseMetabolism; //基础代谢	baseMetabolism

    @Override
    protected BaseMultiItemQuickAdapter getAdapter() {
        return new HistoryBodyfatscaleAdapter(new ArrayList<MultiItemEntity>());
    }

    @Override
    protected int getResultDetailViewId() {
        return R.layout.layout_history_bodyfatscal_result;
    }

    @Override
    protected NetRequestMethodNameEnum getNetName() {
        return NetRequestMethodNameEnum.GET_BODY_FAT_SCALE;
    }

    @Override
    protected void initChildBusiness() {
        setTitle("体脂秤");
        presenter = new HistoryBodyfatscalePresenter(this);
        resultView = getResultDetailView();
        findResultView();
    }

    private void findResultView() {
        // All ids belong to the body-fat result layout named by getResultDetailViewId; an id
        // missing there leaves its field null, and the first chart tap then fails on it.
        history_weight = (TextView) resultView.findViewById(R.id.history_weight);
        history_axungeRatio = (TextView) resultView.findViewById(R.id.history_axungeRatio);
        history_BMI = (TextView) resultView.findViewById(R.id.history_BMI);
        history_bodyage = (TextView) resultView.findViewById(R.id.history_bodyage);
        history_WHR = (TextView) resultView.findViewById(R.id.history_WHR);
        history_visceralFat = (TextView) resultView.findViewById(R.id.history_visceralFat);
        history_moisture = (TextView) resultView.findViewById(R.id.history_moisture);
        history_muscle = (TextView) resultView.findViewById(R.id.history_muscle);
        history_boneWeight = (TextView) resultView.findViewById(R.id.history_boneWeight);
        history_baseMetabolism = (TextView) resultView.findViewById(R.id.history_baseMetabolism);
    }

    @Override
    protected void setChartClickPosition(int position) {
        HistoryBodyfatscaleDataBean.DataBean dataBean = presenter.getDataFromChartPosition(position);
        Log.i("setChartClickPosition", "dataBean:" + dataBean.toString());
        // Unit strings use the same index order as the detail dialog's measures: 0 weight, 1 fat
        // ratio, 5 body age, 8 bone weight, 9 base metabolism. Measures without a unit pass an
        // empty string.
        String[] array = getResources().getStringArray(R.array.measureTizhiDanwei);
        //体重
        loadUnit(history_weight, dataBean.getWeight(), array[0]);
        // Each field shows its value with a unit, or "--" when the value is empty. It is then
        // marked by whether the value lies inside its own area string.
        setResultText(StringUtil.judgeDataIsNormal(dataBean.getWeight(), dataBean.getWeightArea()),
                history_weight);
        //脂肪含量	axungeRatio
        loadUnit(history_axungeRatio, dataBean.getAxungeRatio(), array[1]);
        setResultText(StringUtil.judgeDataIsNormal(dataBean.getAxungeRatio(), dataBean.getAxungeRatioArea()),
                history_axungeRatio);
        //BMI	BMI
        loadUnit(history_BMI, dataBean.getBMI(), "");
        setResultText(StringUtil.judgeDataIsNormal(dataBean.getBMI(), dataBean.getBMIArea()),
                history_BMI);
        //体年龄	bodyage
        loadUnit(history_bodyage, dataBean.getBodyage(), array[5]);
        setResultText(StringUtil.judgeDataIsNormal(dataBean.getBodyage(), dataBean.getBodyageArea()),
                history_bodyage);
        //腰臀比	WHR
        loadUnit(history_WHR, dataBean.getWHR(), "");
        setResultText(StringUtil.judgeDataIsNormal(dataBean.getWHR(), dataBean.getWHRArea()),
                history_WHR);
        //	visceralFat
        loadUnit(history_visceralFat, dataBean.getVisceralFat(), "");
        setResultText(StringUtil.judgeDataIsNormal(dataBean.getVisceralFat(), dataBean.getVisceralFatArea()),
                history_visceralFat);
        //水分	moisture
        loadUnit(history_moisture, dataBean.getMoisture(), array[1]);
        // Moisture and muscle both reuse unit index 1, the same unit as fat ratio.
        setResultText(StringUtil.judgeDataIsNormal(dataBean.getMoisture(), dataBean.getMoistureArea()),
                history_moisture);
        //肌肉量	muscle
        loadUnit(history_muscle, dataBean.getMuscle(), array[1]);
        setResultText(StringUtil.judgeDataIsNormal(dataBean.getMuscle(), dataBean.getMuscleArea()),
                history_muscle);
        //骨重	boneWeight
        loadUnit(history_boneWeight, dataBean.getBoneWeight(), array[8]);
        setResultText(StringUtil.judgeDataIsNormal(dataBean.getBoneWeight(), dataBean.getBoneWeightArea()),
                history_boneWeight);
        //baseMetabolism
        loadUnit(history_baseMetabolism, dataBean.getBaseMetabolism(), array[9]);
        setResultText(StringUtil.judgeDataIsNormal(dataBean.getBaseMetabolism(), dataBean.getBaseMetabolismArea()),
                history_baseMetabolism);
        // Unlike the fields above, the circle view takes its normal state from the row's status
        // flag, not from a range. Its value is the weight, which must parse as a float.
        setCircleViewData(judgeDataNomal(dataBean.getStatus()), Float.valueOf(dataBean.getWeight()));
    }

    private void loadUnit(TextView tv_show, String data, String unit) {
        // Null and empty values both show "--". Otherwise value and unit are joined by a space, so
        // an empty unit leaves a trailing space, e.g. "22.5 " for BMI.
        if (data == null || data.equals("")) {
            tv_show.setText("--");
        } else {
            tv_show.setText(data + " " + unit);
        }
    }

    /**
     * 判断数据是否正常
     */
    private boolean judgeDataNomal(String status) {
        // Only status "0" counts as normal; any other string, such as "1", is abnormal, and a null
        // status throws.
        return status.equals("0") ? true : false;
    }

    @Override
    protected Class getResultDataClass() {
        return HistoryBodyfatscaleDataBean.class;
    }

    @Override
    protected void setData(Object o) {
        if (o != null) {
            HistoryBodyfatscaleDataBean bean = (HistoryBodyfatscaleDataBean) o;
            // withDate "0" selects list mode, with the row count passed alongside. Any other value
            // routes the rows to the presenter for the chart.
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
        // The bounds are kept as strings so the stored area values and the "0" defaults are parsed
        // in one place. With no stored weight area, the chart range becomes 0 to 0.
        String minNum = "0";
        String maxNum = "0";
        // The band is taken from the stored weight area, not from any of the body-fat ratio areas.
        DeviceDataHelper deviceDataHelper = new DeviceDataHelper(HearthParamEnum.weight.name());
        HearthArea hearthArea = deviceDataHelper.getHearthArea();
        if (hearthArea != null) {
            minNum = hearthArea.getMin();
            maxNum = hearthArea.getMax();
        }
        super.setChartData(lineData, timeList, Float.valueOf(minNum), Float.valueOf(maxNum), 0f, 0f);
    }

    @Override
    protected void rcyClickPosition(int position) {
        // The cast relies on getAdapter returning a HistoryBodyfatscaleAdapter. Every clicked item
        // must be a HistoryBodyfatscaleRcyBean, or the casts below throw.
        HistoryBodyfatscaleAdapter adapter = (HistoryBodyfatscaleAdapter) getBaseAdapter();
        //体重	weight
        //脂肪率	axungeRatio
        //BMI	BMI
        //内脏脂肪	visceralFat
        //腰臀比	WHR
        //体年龄	bodyage
        //水分	moisture
        //肌肉量	muscle
        //骨重	boneWeight
        //基础代谢	baseMetabolism
        String[] normalValArr = new String[]{
                ((HistoryBodyfatscaleRcyBean) adapter.getData().get(position)).getWeightArea(),
                ((HistoryBodyfatscaleRcyBean) adapter.getData().get(position)).getAxungeRatioArea(),
                ((HistoryBodyfatscaleRcyBean) adapter.getData().get(position)).getBMIArea(),
                ((HistoryBodyfatscaleRcyBean) adapter.getData().get(position)).getVisceralFatArea(),
                ((HistoryBodyfatscaleRcyBean) adapter.getData().get(position)).getWHRArea(),
                ((HistoryBodyfatscaleRcyBean) adapter.getData().get(position)).getBodyageArea(),
                ((HistoryBodyfatscaleRcyBean) adapter.getData().get(position)).getMoistureArea(),
                ((HistoryBodyfatscaleRcyBean) adapter.getData().get(position)).getMuscleArea(),
                ((HistoryBodyfatscaleRcyBean) adapter.getData().get(position)).getBoneWeightArea(),
                ((HistoryBodyfatscaleRcyBean) adapter.getData().get(position)).getBaseMetabolismArea()
        };
        // Values must sit at the same indices as the areas above and as the names and units
        // arrays. BMI and WHR are read here through getBmi and getWhr, unlike the getBMI and
        // getWHR getters on the chart bean.
        String[] resultValArr = new String[]{
                ((HistoryBodyfatscaleRcyBean) adapter.getData().get(position)).getWeight(),
                ((HistoryBodyfatscaleRcyBean) adapter.getData().get(position)).getAxungeRatio(),
                ((HistoryBodyfatscaleRcyBean) adapter.getData().get(position)).getBmi(),
                ((HistoryBodyfatscaleRcyBean) adapter.getData().get(position)).getVisceralFat(),
                ((HistoryBodyfatscaleRcyBean) adapter.getData().get(position)).getWhr(),
                ((HistoryBodyfatscaleRcyBean) adapter.getData().get(position)).getBodyage(),
                ((HistoryBodyfatscaleRcyBean) adapter.getData().get(position)).getMoisture(),
                ((HistoryBodyfatscaleRcyBean) adapter.getData().get(position)).getMuscle(),
                ((HistoryBodyfatscaleRcyBean) adapter.getData().get(position)).getBoneWeight(),
                ((HistoryBodyfatscaleRcyBean) adapter.getData().get(position)).getBaseMetabolism()
        };
        // The dialog matches ten areas, ten values, ten names and ten units by index; the second
        // array is passed empty.
        super.showDetailDialog(normalValArr, new String[]{},
                resultValArr, getResources().getStringArray(R.array.measureTizhiNames), getResources()
                        .getStringArray(R.array.measureTizhiDanwei));
    }
}
