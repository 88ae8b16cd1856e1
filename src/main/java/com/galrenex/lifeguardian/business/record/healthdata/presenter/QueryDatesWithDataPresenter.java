/*
 * Sends a QUERY_DATES_WITH_DATA request for a user, a date and a query type, and hands the answer
 * to an IShowDatesOnCalendar view. The loading indicator is shown before the request goes out. On
 * failure the presenter hides the indicator itself and passes the message on. On success or empty
 * data it leaves hiding the indicator to the view's showDatesOnCalendar.
 */
package com.galrenex.lifeguardian.business.record.healthdata.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.record.healthdata.model.QueryDatesWithDataDataBean;
import com.galrenex.lifeguardian.business.record.healthdata.model.QueryDatesWithDataMsgBean;
import com.galrenex.lifeguardian.business.record.healthdata.view.IShowDatesOnCalendar;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

/**
 * Description：自定义日历显示日期
 */

public class QueryDatesWithDataPresenter extends BasePresenter implements IQueryDatesWithDataPresenter{
    private IShowDatesOnCalendar fragment;
    public QueryDatesWithDataPresenter(IShowDatesOnCalendar fragment) {
        // Uses the no-argument BasePresenter constructor and keeps the view for the callbacks, so
        // the view must be non-null.
        this.fragment=fragment;
    }

    @Override
    public void queryDatesWithData(String userId, String quertDate, String queryType) {
        QueryDatesWithDataMsgBean bean=new QueryDatesWithDataMsgBean();
        fragment.setLoadingViewVisibility(true);
        bean.setQueryDate(quertDate);
        bean.setQueryType(queryType);
        bean.setUserId(userId);
        getBusinessData(NetRequestMethodNameEnum.QUERY_DATES_WITH_DATA, bean, new NetResultCallBack<QueryDatesWithDataDataBean>() {
            @Override
            public void onSuccess(QueryDatesWithDataDataBean dataBean, String b_id) {
                fragment.showDatesOnCalendar(dataBean.getData());
            }

            @Override
            public void onFailure(int code, String msg, String b_id) {
                fragment.setLoadingViewVisibility(false);
                fragment.showDoGetFailed(msg);
            }

            @Override
            public void onDataEmpty(String msg, String b_id) {
                // Empty data reaches the view as a null list, which showDatesOnCalendar handles
                // like an empty list.
                fragment.showDatesOnCalendar(null);
            }
        });
    }
}
