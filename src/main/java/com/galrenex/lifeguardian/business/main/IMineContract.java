/*
 * Contract for the "mine" screen: a presenter that builds on IBasePresenter, supplies UserBaseInfo
 * for display and can log out.
 */
package com.galrenex.lifeguardian.business.main;

import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;

public interface IMineContract {
    interface IMinePresenter extends IBasePresenter {
        UserBaseInfo getViewData();

        void logout();
    }

}
