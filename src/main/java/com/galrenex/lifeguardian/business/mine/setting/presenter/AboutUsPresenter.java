/*
 * Presenter for the about-us fragment. It hands the fragment to BasePresenter and returns
 * VersionHelp's version name unchanged, so a null version name reaches the caller as null.
 */
package com.galrenex.lifeguardian.business.mine.setting.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.business.mine.setting.SettingContract;
import com.galrenex.lifeguardian.business.version.VersionHelp;

/**
 * 关于我们 Presenter
 */
public class AboutUsPresenter extends BasePresenter implements SettingContract.IAboutUsPresenter {


    public AboutUsPresenter(IBaseFragment view) {
        super(view);
    }


    @Override
    public String getVersionName() {
        return VersionHelp.getVersionName();
    }
}
