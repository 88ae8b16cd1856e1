/*
 * Declares the view and presenter contracts for adding an order. The presenter takes service, SKU,
 * order type, business id and remark, and addOrder2 takes one extra string. The view offers
 * loading, message, pre-purchase and order-id callbacks.
 */
package com.galrenex.lifeguardian.business.order;

public interface IOrderAddContact {
    interface IOrderAddView {
        void buyBefore();

        void showLoading(String content);

        void closeLoading();

        void showMsg(String msg);

        /**
         * Order number and order id arrive as two separate strings.
         */
        void setOrderId(String orderNo, String orderId);
    }

    interface IOrderAddPresenter {
        void addOrder(String serveId, String skuNo, String orderType, String businessId, String remark);

        void addOrder2(String serveId, String skuNo, String orderType, String businessId, String remark, String extra);
    }
}
