/*
 * Declares an activity that adds nothing to BaseActivity.
 */
package com.galrenex.lifeguardian.business.diagnosis.view;

import com.galrenex.lifeguardian.base.BaseActivity;

public class DiagnosisActivity extends BaseActivity{
}
