/*
 * Presenter bound to a fragment view that hands the base presenter the GET_HEALTHPOINT request
 * name and null for its other three arguments.
 */
package com.galrenex.lifeguardian.business.measure.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;

public class UnderstandScorePresenter  extends BasePresenter {
    public UnderstandScorePresenter(IBaseFragment view) {
        super(view, NetRequestMethodNameEnum.GET_HEALTHPOINT, null, null, null);
    }
}
