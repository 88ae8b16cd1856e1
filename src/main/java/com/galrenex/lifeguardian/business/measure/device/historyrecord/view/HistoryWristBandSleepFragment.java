/*
 * Shows a wristband's sleep history as either a list or a line chart, and when a chart point is
 * tapped fills a result panel with total, deep, shallow and wake durations. The shared base class
 * supplies the adapter, layout, request name and result class through the overridden getters.
 * setData picks the display path from the response's withDate flag. Tapping a chart point asks the
 * presenter for the record at that index, then splits each duration into hours and minutes. The
 * presenter is created in initChildBusiness, so it must run before setData or
 * setChartClickPosition.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryWristBandSleepContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter.HistoryWristBandSleepRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGetBandDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter.HistoryWristBandSleepPresenter;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;

import java.util.ArrayList;

/**
 * 类描述：【业务】 手环睡眠历史记录
 */
public class HistoryWristBandSleepFragment extends DeviceHistoryBaseFragment implements IHistoryWristBandSleepContract.IHistoryWristBandSleepFragment {
    /**
     * Created in initChildBusiness with this fragment as its view; it turns response records into
     * list rows or chart data, and maps a chart index back to its record.
     */
    private IHistoryWristBandSleepContract.IHistoryWristBandSleepPresenter presenter;
    private View resultView;
    private TextView tvSleepHour;
    private TextView tvSleepMinute;
    private TextView tvDeepHour;
    private TextView tvDeepMinute;
    private TextView tvShallowHour;
    private TextView tvShallowMinute;
    private TextView tvWakeupHour;
    private TextView tvWakeupMinute;

    /**
     * The adapter starts with an empty list; rows arrive later through setDataToRcy in setData.
     */
    @Override
    protected BaseMultiItemQuickAdapter getAdapter() {
        return new HistoryWristBandSleepRcyAdapter(new ArrayList<>());
    }

    @Override
    protected int getResultDetailViewId() {
        return 0;
    }

    @Override
    protected int getResultViewId() {
        return R.layout.layout_history_wristband_sleep_result;
    }

    @Override
    protected NetRequestMethodNameEnum getNetName() {
        return NetRequestMethodNameEnum.GET_BAND;
    }

    /**
     * The presenter is created first, then the result panel returned by getResultView is searched
     * for the eight hour and minute labels. If the layout from getResultViewId lacks one of these
     * ids, findViewById returns null and setChartClickPosition will fail when it sets that label's
     * text.
     */
    @Override
    protected void initChildBusiness() {
        presenter = new HistoryWristBandSleepPresenter(this);
        resultView = getResultView();
        tvSleepHour = resultView.findViewById(R.id.history_sleep_hour);
        tvSleepMinute = resultView.findViewById(R.id.history_sleep_minute);
        tvDeepHour = resultView.findViewById(R.id.history_deep_hour);
        tvDeepMinute = resultView.findViewById(R.id.history_deep_minute);
        tvShallowHour = resultView.findViewById(R.id.history_shallow_hour);
        tvShallowMinute = resultView.findViewById(R.id.history_shllow_minute);
        tvWakeupHour = resultView.findViewById(R.id.history_wakeup_hour);
        tvWakeupMinute = resultView.findViewById(R.id.history_wakeup_minute);
    }

    /**
     * Each duration string is taken as a whole number of minutes. For example, "475" gives 475 /
     * 60 = 7 hours and 475 % 60 = 55 minutes, which are shown as "07" and "55".
     */
    @Override
    protected void setChartClickPosition(int position) {
        HistoryGetBandDataBean.DataBean dataBean = presenter.getDataFromChartPosition(position);
        String sleepMinGreaterThanTwelve = dataBean.getSleepDuration();
        // Integer.parseInt throws NumberFormatException if a duration is null, empty or not
        // numeric, so every record reached by a chart tap needs all four durations as digit
        // strings.
        int sleepHour = Integer.parseInt(sleepMinGreaterThanTwelve) / 60;
        int sleepMinte = Integer.parseInt(sleepMinGreaterThanTwelve) % 60;
        // "%02d" pads single digits to two places, so 5 minutes shows as "05". A value of 100 or
        // more hours still prints all of its digits.
        String sleepMin = String.format("%02d", sleepMinte);
        String sleepH = String.format("%02d", sleepHour);

        String deepMinGreaterThanTwelve = dataBean.getDeepDuration();
        int deepHour = Integer.parseInt(deepMinGreaterThanTwelve) / 60;
        int deepMinte = Integer.parseInt(deepMinGreaterThanTwelve) % 60;
        String deepMin = String.format("%02d", deepMinte);
        String deepH = String.format("%02d", deepHour);

        String shallowMinGreaterThanTwelve = dataBean.getShallowDuration();
        int shallowHour = Integer.parseInt(shallowMinGreaterThanTwelve) / 60;
        int shallowMinte = Integer.parseInt(shallowMinGreaterThanTwelve) % 60;
        String smallowMin = String.format("%02d", shallowMinte);
        String smallowH = String.format("%02d", shallowHour);

        String wakeupMinGreaterThanTwelve = dataBean.getWakeupDuration();
        int wakeupHour = Integer.parseInt(wakeupMinGreaterThanTwelve) / 60;
        int wakeupMinte = Integer.parseInt(wakeupMinGreaterThanTwelve) % 60;
        String wakeupMin = String.format("%02d", wakeupMinte);
        String wakeupH = String.format("%02d", wakeupHour);

        tvSleepHour.setText(sleepH);
        tvSleepMinute.setText(sleepMin);
        tvDeepHour.setText(deepH);
        tvDeepMinute.setText(deepMin);
        tvShallowHour.setText(smallowH);
        tvShallowMinute.setText(smallowMin);
        tvWakeupHour.setText(wakeupH);
        tvWakeupMinute.setText(wakeupMin);
    }

    @Override
    protected Class getResultDataClass() {
        return HistoryGetBandDataBean.class;
    }

    /**
     * A null response is ignored. A withDate of "0" sends the records to the list, along with the
     * record count. Any other value hands them to the presenter to build chart data.
     */
    @Override
    protected void setData(Object data) {
        if (data != null) {
            HistoryGetBandDataBean bean = (HistoryGetBandDataBean) data;
            if (bean.getWithDate().equals("0")) {
                ArrayList<MultiItemEntity> list = presenter.getBeanToView(bean.getData());
                super.setDataToRcy(list, bean.getData().size());
            } else {
                presenter.getChartData(bean.getData());
            }
        }
    }

    /**
     * Entry point on the view contract for a finished chart data set and its x-axis labels. It
     * passes them to the base chart setup with this screen's fixed numeric arguments.
     */
    @Override
    public void setChartData(LineDataSet lineDataSet, ArrayList<String> refxList) {
        super.setChartData(lineDataSet, refxList, 6, 8, 0, 0);
    }
}
