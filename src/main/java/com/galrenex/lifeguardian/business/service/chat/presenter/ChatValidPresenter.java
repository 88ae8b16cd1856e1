/*
 * Presenter tied to a fragment view and the CHECH_SERVE_VALID request; the three remaining
 * base-constructor arguments are passed as null.
 */
package com.galrenex.lifeguardian.business.service.chat.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;

public class ChatValidPresenter extends BasePresenter{

    public ChatValidPresenter(IBaseFragment iView) {
        super(iView, NetRequestMethodNameEnum.CHECH_SERVE_VALID, null, null, null);
    }
}
