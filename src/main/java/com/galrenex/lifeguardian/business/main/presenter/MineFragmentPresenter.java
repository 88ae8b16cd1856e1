/*
 * Supplies the profile screen with the user's base info, read from UserManager each time
 * getViewData is called. logout and destroy do no work here.
 */
package com.galrenex.lifeguardian.business.main.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.business.main.IMineContract;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;

public class MineFragmentPresenter extends BasePresenter implements IMineContract.IMinePresenter {
    private String TAG = getClass().getSimpleName();

    public MineFragmentPresenter(IBaseFragment baseView) {
        super(baseView);
    }

    @Override
    public UserBaseInfo getViewData() {
        return UserManager.getInstance().queryBaseInfo();
    }

    @Override
    public void logout() {

    }

    @Override
    public void destroy() {

    }
}
