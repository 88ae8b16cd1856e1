/*
 * Declares an activity that adds nothing to what it inherits from BaseActivity.
 */
package com.galrenex.lifeguardian.business.record.healthdata.view;

import com.galrenex.lifeguardian.base.BaseActivity;

public class HealthDataActivity extends BaseActivity {
}
