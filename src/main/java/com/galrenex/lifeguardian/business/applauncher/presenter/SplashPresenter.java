/*
 * Answers the launch checks for the splash screen from SharedPreferencesHelp. isFirstIn reports a
 * first launch and clears the stored flag at once, so only one call returns true. isTokenNotEmpty
 * passes only when both the stored token and the stored user id pass DataUtils.checkStrNotNull.
 */
package com.galrenex.lifeguardian.business.applauncher.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.login.ISplashContract;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;
import com.tool.util.DataUtils;

public class SplashPresenter extends BasePresenter implements ISplashContract.ISplashPresenter {
    @Override
    public boolean isFirstIn() {
        if (SharedPreferencesHelp.getInstance().getIsFirstIn()) {
            SharedPreferencesHelp.getInstance().setIsFirstIn(false);
            return true;
        }
        return false;
    }

    public boolean isTokenNotEmpty() {
        if (DataUtils.checkStrNotNull(SharedPreferencesHelp.getInstance().getToken()) && DataUtils.checkStrNotNull(SharedPreferencesHelp.getInstance().getUserId())) {
            return true;
        }
        return false;
    }
}
