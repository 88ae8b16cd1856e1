/*
 * Presenter for the main settings fragment. It keeps the fragment as its view and supplies the
 * version name shown on that page.
 */
package com.galrenex.lifeguardian.business.mine.setting.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.business.mine.setting.SettingContract;
import com.galrenex.lifeguardian.business.version.VersionHelp;

/**
 * 作用：设置Presenter
 */
public class SettingPresenter extends BasePresenter implements SettingContract.ISettingPresenter {

    private IBaseFragment mView;

    private String TAG = getClass().getSimpleName();

    public SettingPresenter(IBaseFragment view) {
        super(view);
        this.mView = view;
    }

    @Override
    public String getVersionName() {
        String vCode = VersionHelp.getVersionName();
        // A null version name becomes a single space, so the fragment's text view always receives
        // a non-null string.
        if (vCode == null){
            vCode = " ";
        }
        return vCode;
    }


}
