/*
 * Declares the presenter interfaces for the settings and about-us screens. Both only expose
 * getVersionName, which their fragments show as text.
 */
package com.galrenex.lifeguardian.business.mine.setting;

import com.galrenex.lifeguardian.base.IBasePresenter;

/**
 * 功能说明：设置页面相关
 */
public interface SettingContract {

    /**
     * 设置presenter
     */
    interface ISettingPresenter extends IBasePresenter{
        String getVersionName();

    }

    /**
     * 关于我们presenter
     */
    interface IAboutUsPresenter extends IBasePresenter{
        String getVersionName();
    }
}
