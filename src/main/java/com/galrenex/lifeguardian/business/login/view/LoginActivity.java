package com.galrenex.lifeguardian.business.login.view;

import android.app.Fragment;
import android.os.Bundle;

import com.galrenex.lifeguardian.base.BaseActivity;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected Fragment createFragment(Bundle savedInstanceState) {
        return new LoginFragment();
    }

    /**
     * Login is the first screen of a signed-out app, so back leaves the app.
     */
    @Override
    protected boolean isKeyDownExitApp() {
        return true;
    }
}
