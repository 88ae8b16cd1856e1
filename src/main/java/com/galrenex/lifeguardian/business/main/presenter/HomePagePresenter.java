/*
 * Presenter that hands BasePresenter the GET_HOMEPAGE_DATA request name with three null arguments;
 * it adds no behaviour of its own.
 */
package com.galrenex.lifeguardian.business.main.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;

public class HomePagePresenter extends BasePresenter{
    public HomePagePresenter(IBaseFragment baseView) {
        super(baseView, NetRequestMethodNameEnum.GET_HOMEPAGE_DATA, null, null, null);
    }
}
