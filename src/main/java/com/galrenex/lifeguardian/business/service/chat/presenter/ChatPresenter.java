/*
 * Presenter tied to a fragment view and the REDUCE_SERVE_TIME request; the three remaining
 * base-constructor arguments are passed as null.
 */
package com.galrenex.lifeguardian.business.service.chat.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;

public class ChatPresenter extends BasePresenter{

    public ChatPresenter(IBaseFragment iView) {
        super(iView, NetRequestMethodNameEnum.REDUCE_SERVE_TIME, null, null, null);
    }
}
