/*
 * Hosts the guide screen: the base activity gets its content from createFragment, which returns a
 * new GuideFragment, and isFixInputMethodManager answers false.
 */
package com.galrenex.lifeguardian.business.applauncher.view;

import android.app.Fragment;
import android.os.Bundle;

import com.galrenex.lifeguardian.base.BaseActivity;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {
    @Override
    protected Fragment createFragment(Bundle savedInstanceState) {
        return new GuideFragment();
    }

    @Override
    protected boolean isFixInputMethodManager() {
        return false;
    }
}
