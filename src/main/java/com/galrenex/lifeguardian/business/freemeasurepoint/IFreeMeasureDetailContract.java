/*
 * Pairs the detail view with a presenter that can start map navigation and dial a given phone
 * number; the view has one showMsg callback with no arguments.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint;

import com.galrenex.lifeguardian.base.IBasePresenter;

public interface IFreeMeasureDetailContract {
    interface IFreeMeasureDetailView {
        void showMsg();
    }

    interface IFreeMeasureDetailPresenter extends IBasePresenter {

        /**
         * 导航
         */
        void navigationMap();
        /**
         * 拨打电话
         * @param number
         */
        void callPhone(String number);

    }
}
