/*
 * Groups the view and presenter interfaces for the password screens. ModifyPwdPresenter implements
 * IModifyPwdPresenter, whose two calls are the login-type query and the password change.
 */
package com.galrenex.lifeguardian.business.mine.setting.view;

import com.galrenex.lifeguardian.business.mine.setting.model.ModifyPwsBean;
import com.galrenex.lifeguardian.business.service.model.IndexDataBean;

/**
 * 作用：完善密码 和  修改密码2个fragment的Iview接口  拥有公共的presenter接口。
 */

public class IModifyPwdContract {

    interface IModifyPwdFragment{
        void getIndex(IndexDataBean indexDataBean);
        void loadFailed();
    }

    public interface IModifyPwdPresenter {

        void userLoginType();

        void modifyPassword(ModifyPwsBean bean);
    }
}
