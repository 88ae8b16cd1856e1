/*
 * Declares the contracts for loading one order's details by id.
 */
package com.galrenex.lifeguardian.business.order;

public interface IOrderDetailContact {
    interface IOrderDetailView {
        public void showLoading(String content);

        public void closeLoading();

        public void showMsg(String msg);

        public <T> void setOrderData(T bean);
    }

    interface IOrderDetailPresenter {
        /**
         * The caller passes the bean class, so the same call can load detail beans of different
         * types.
         */
        public <T> void getOrderData(String orderId, Class<T> dataBeanClass);
    }
}
