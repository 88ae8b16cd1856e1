/*
 * Activity with no members of its own; all of its behaviour comes from BaseActivity.
 */
package com.galrenex.lifeguardian.business.mine.setting.view;

import com.galrenex.lifeguardian.base.BaseActivity;

public class SettingActivity extends BaseActivity {
}
