/*
 * Contract with one presenter that builds on IBasePresenter and returns the UserBaseInfo the
 * "mine" fragment shows.
 */
package com.galrenex.lifeguardian.business.main;

import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;

public interface MainContract {
    interface IMineFragmentPresenter extends IBasePresenter {
        UserBaseInfo getViewData();
    }

}
