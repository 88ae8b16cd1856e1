/*
 * Binds a health-data fragment to the GET_HEALTH_DATA request through BasePresenter, passing null
 * for the three remaining constructor arguments.
 */
package com.galrenex.lifeguardian.business.record.healthdata.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;

public class HealthDataPresenter extends BasePresenter {

    public HealthDataPresenter(IBaseFragment fragment) {
        super(fragment, NetRequestMethodNameEnum.GET_HEALTH_DATA,null,null,null);
    }
}
