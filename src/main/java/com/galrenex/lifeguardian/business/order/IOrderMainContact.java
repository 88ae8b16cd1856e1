/*
 * Declares the contracts for the main order page. Its presenter loads the order list, the order
 * counts and a page of recommended services. The view receives each result through its own setter,
 * plus loading and message callbacks.
 */
package com.galrenex.lifeguardian.business.order;

import com.galrenex.lifeguardian.business.order.model.CountOrderDataBean;
import com.galrenex.lifeguardian.business.order.model.OrderListDataBean;
import com.galrenex.lifeguardian.business.service.model.ListRecommendedServeBean;

import java.util.List;

/**
 * 订单主页面
 */
public interface IOrderMainContact {
    interface IOrderMainPresenter {
        public void getOrderData();

        public void getCountOrder();

        /**
         * Page number and page size are passed as strings, not numbers.
         */
        public void getRecommend(String pageNum, String pageSize);
    }

    interface IOrderMainFragment {
        public void showLoading(String content);

        public void closeLoading();

        public void showMsg(String msg);

        public void setOrderList(List<OrderListDataBean.DataBean> list);

        public void setRecommendServe(List<ListRecommendedServeBean> data);

        public void setOrderCount(CountOrderDataBean.DataBean data);
    }
}
