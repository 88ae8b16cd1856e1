/*
 * An activity that adds nothing to BaseActivity.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.view;

import com.galrenex.lifeguardian.base.BaseActivity;

public class HealthDiaryActivity extends BaseActivity {

}
