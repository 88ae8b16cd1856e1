/*
 * Declares the contracts for deleting an order by its id, with view callbacks for loading,
 * messages and success.
 */
package com.galrenex.lifeguardian.business.order;

public interface IOrderDeleteContact {

    interface IOrderDeleteView {

        public void showLoading(String content);

        public void closeLoading();

        public void showMsg(String msg);

        public void deleteSuccess();
    }

    interface IOrderDeletePresenter {

        public void deleteOrder(String orderId);
    }
}
