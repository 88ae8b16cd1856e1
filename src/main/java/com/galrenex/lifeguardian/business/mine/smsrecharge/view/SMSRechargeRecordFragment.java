/*
 * Shows the user's SMS recharge history as a paged list grouped by month. Each page is fetched
 * through getBusinessData. getBeanToView turns the flat records into header beans labelled by
 * getYearMonth, with the records as their children. setAdapterList then hands the page to the
 * paging base class, which calls processDataToBindAdapter to merge, append and expand the groups.
 */
package com.galrenex.lifeguardian.business.mine.smsrecharge.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseMsgBean;
import com.galrenex.lifeguardian.base.BasePagingFragment;
import com.galrenex.lifeguardian.base.BasePagingMsgBean;
import com.galrenex.lifeguardian.business.mine.smsrecharge.model.GetSMSRechargeRecordDataBean;
import com.galrenex.lifeguardian.business.mine.smsrecharge.model.SMSRechargeRecordOneBean;
import com.galrenex.lifeguardian.business.mine.smsrecharge.presenter.SMSRechargeRcyAdapter;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SMSRechargeRecordFragment extends BasePagingFragment {

    SMSRechargeRcyAdapter rcyAdapter;
    /**
     * Backing list given to the adapter when it is created; the expand loop in
     * processDataToBindAdapter counts down from its size.
     */
    private ArrayList<MultiItemEntity> list = new ArrayList<>();

    public SMSRechargeRecordFragment() {
        super(NetRequestMethodNameEnum.GET_SMSRECHARGE_RECORD_List, null, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_mine_smsrecharge_record, inflater, container, savedInstanceState, true);
        rcyAdapter = new SMSRechargeRcyAdapter(list);

        BasePagingMsgBean msgBean = new BasePagingMsgBean();
        //设置rcyAdapter和RecyclerView绑定
        initAdapter(rcyAdapter, R.id.rcy_sms_record, R.layout.empty_orders, msgBean, 8);
        // view is set by setViewResource, so binding has to come after that call.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        titleBar.setTitle("短信充值记录");
    }

    @Override
    public void getAdapterList(BasePagingMsgBean msgBean) {
        // A successful response with records sends the grouped page on, but a successful response
        // with no records calls nothing; failure and an empty response both pass null to
        // setAdapterList.
        getBusinessData(new BaseMsgBean(), new NetResultCallBack<GetSMSRechargeRecordDataBean>() {
            @Override
            public void onSuccess(GetSMSRechargeRecordDataBean bean, String methodName) {
                if (bean.getData() != null && bean.getData().size() > 0) {
                    ArrayList<MultiItemEntity> dlist = getBeanToView(bean);
                    setAdapterList(dlist);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                setAdapterList(null);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                setAdapterList(null);
            }
        });
    }

    /**
     * Compares each record's month label only with the group just before it, so the server's order
     * decides the grouping: labels 本月, 本月, 3月, 本月 give three headers, the first holding two
     * children.
     */
    private ArrayList<MultiItemEntity> getBeanToView(GetSMSRechargeRecordDataBean bean) {
        ArrayList<MultiItemEntity> listBean = new ArrayList<>();
        SMSRechargeRecordOneBean oneBean = null;
        for (int i = 0; i < bean.getData().size(); i++) {
            GetSMSRechargeRecordDataBean.DataBean rcyBean = bean.getData().get(i);
            String yearMonth = getYearMonth(rcyBean.getCreateDate());
            if (oneBean != null && oneBean.getOneTime().equals(yearMonth)) {
                oneBean.addSubItem(rcyBean);
            } else {
                oneBean = new SMSRechargeRecordOneBean();
                oneBean.setOneTime(yearMonth);
                oneBean.addSubItem(rcyBean);
                listBean.add(oneBean);
            }
        }
        return listBean;
    }

    /**
     * Builds a month label from a yyyy-MM-dd string, relative to the device clock. The current
     * month gives 本月, another month of the current year gives a label such as 3月, and another year
     * gives the year with 年 followed by the month with 月. An unparsable string yields an empty
     * label.
     */
    private String getYearMonth(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String result = "";
        SimpleDateFormat df = null;
        try {
            // parse reads from the start of the string, so any text after the date part, such as a
            // time, is ignored.
            Date date = sdf.parse(dateStr);
            Date now = new Date(System.currentTimeMillis());
            if (date.getYear() == now.getYear()) {  //同一年
                if (date.getMonth() == now.getMonth()) {
                    result = "本月";
                } else {
                    df = new SimpleDateFormat("M月");
                    result = df.format(date);
                }
            } else {
                df = new SimpleDateFormat("yyyy年M月");
                result = df.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * @param bindAdapter 绑定的Rcyadapter
     * @param newList     从接口请求出来的最新数据
     */
    @Override
    protected void processDataToBindAdapter(BaseQuickAdapter bindAdapter, List newList) {
        /**
         * 如果原来的数据最后个bean和新添的最前面的bean是同一个月份，就把新添接口后面的数组追加到原来最后一个bean的数组尾部（相当于合并）
         */
        if (bindAdapter.getData().size() > 0) {
            // The new page must be non-empty and must start with a header bean, since its first
            // item is cast to SMSRechargeRecordOneBean.
            SMSRechargeRecordOneBean firstOneBean = (SMSRechargeRecordOneBean) newList.get(0);
            // Walks back past child rows to the last header shown; only that header is compared,
            // and the loop stops there whether or not the months match.
            for (int i = bindAdapter.getData().size() - 1; i >= 0; i--) {
                if (bindAdapter.getData().get(i) instanceof SMSRechargeRecordOneBean) {
                    String lastDate = ((SMSRechargeRecordOneBean) bindAdapter.getData().get(i)).getOneTime();
                    if (firstOneBean.getOneTime().equals(lastDate)) {
                        // When the months match, the children join the old header's group and are
                        // added at the end of the adapter data, after the old group's rows. The now
                        // redundant header is then dropped from the new page.
                        ((SMSRechargeRecordOneBean) bindAdapter.getData().get(i)).getSubItems().addAll(firstOneBean.getSubItems());
                        bindAdapter.addData(firstOneBean.getSubItems());
                        newList.remove(0);
                    }
                    break;
                }
            }
        }

        if (newList != null && newList.size() > 0) {
            bindAdapter.addData(newList);
        }
        // Expanding from the highest index down keeps the children a group inserts after its
        // header from shifting the lower positions still to be expanded.
        for (int i = list.size() - 1; i >= 0; i--) {
            bindAdapter.expand(i);
        }
    }
}
