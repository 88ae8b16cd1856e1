/*
 * Declares a user base info presenter that compresses the image at a path, reports the outcome
 * through an ICompleteCallback, and exposes the current UserInfoBean.
 */
package com.galrenex.lifeguardian.business.mine;

import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.login.model.UserInfoBean;

public interface UserBaseInfoContract {

    interface IUserInfoPresenter extends IBasePresenter{
        void compressImage(String path, ICompleteCallback callback);

        UserInfoBean getUserInfoBean();
    }
}
