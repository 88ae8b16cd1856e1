/*
 * Requests the band's sleep detail for a month-day string and shows deep, shallow and wake
 * durations. The request date is the inferred year, a hyphen and the given month-day. The year is
 * chosen so that the date does not fall after today. An empty response shows "0" for all three
 * durations, and a failure shows the error text.
 */
package com.galrenex.lifeguardian.business.measure.device.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.measure.device.ISleepContract;
import com.galrenex.lifeguardian.business.measure.device.model.GetBandDetailMsgBean;
import com.galrenex.lifeguardian.business.measure.device.model.GetBandDetailSleepDataBean;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.tool.util.DateUtils;

import java.util.Calendar;

public class SleepPresenter extends BasePresenter implements ISleepContract.ISleepPresenter {
    private ISleepContract.ISleepView mView;

    public SleepPresenter(ISleepContract.ISleepView view) {
        mView = view;
    }

    @Override
    public void getSleep(String date) {

        GetBandDetailMsgBean msgBean = new GetBandDetailMsgBean();
        msgBean.setTerminalType("1");
        msgBean.setType("sleep");
        // The date is sent as year + "-" + the month-day input, so the input must already use the
        // server's month-day format.
        msgBean.setWithDate(yearForMonthDay(date) + "-" + date);
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.GET_BAND_DETAIL, msgBean, new NetResultCallBack<GetBandDetailSleepDataBean>() {
            @Override
            public void onSuccess(GetBandDetailSleepDataBean response, String methodName) {
                // Only the first entry is used, in the order deep, shallow, wake.
                GetBandDetailSleepDataBean.DataBean dataBean = response.getData().get(0);
                mView.setSleepDetail(dataBean.getDeepDuration(), dataBean.getShallowDuration(), dataBean.getWakeupDuration());

            }

            @Override
            public void onFailure(int statusCode, String errorMessage, String methodName) {
                mView.showErrMsg(errorMessage);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                // Empty data is shown as zero durations instead of an error.
                mView.setSleepDetail("0", "0", "0");
            }
        }, GetBandDetailSleepDataBean.class);
    }

    /**
     * Picks the year in which the month-day last occurred. If the current month is 3, input
     * "12-25" has month 12 > 3, so the previous year is returned. Input with today's month and day
     * returns the current year.
     */
    private static String yearForMonthDay(String monthDay) {
        String[] parts = monthDay == null ? new String[0] : monthDay.split("-");
        // Input that is null or has no '-' falls back to the current year.
        if (parts.length < 2) {
            return String.valueOf(DateUtils.getNowYear());
        }
        try {
            int month = Integer.parseInt(parts[0].trim());
            int day = Integer.parseInt(parts[1].trim());
            Calendar now = Calendar.getInstance();
            int year = now.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added to compare with the 1-based month in the
            // input.
            int curMonth = now.get(Calendar.MONTH) + 1;
            if (month > curMonth || (month == curMonth && day > now.get(Calendar.DAY_OF_MONTH))) {
                year--;
            }
            return String.valueOf(year);
        } catch (NumberFormatException e) {
            // Non-numeric parts also fall back to the current year.
            return String.valueOf(DateUtils.getNowYear());
        }
    }
}
