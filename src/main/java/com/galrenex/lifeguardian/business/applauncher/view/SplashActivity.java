/*
 * Launch activity whose content comes from createFragment, which returns a new SplashFragment; it
 * answers false to isFixInputMethodManager.
 */
package com.galrenex.lifeguardian.business.applauncher.view;

import android.app.Fragment;
import android.os.Bundle;

import com.galrenex.lifeguardian.base.BaseActivity;

/**
 * app启动页(闪屏页)
 */
public class SplashActivity extends BaseActivity {
    @Override
    protected Fragment createFragment(Bundle savedInstanceState) {
        return new SplashFragment();
    }

    @Override
    protected boolean isFixInputMethodManager() {
        return false;
    }
}
