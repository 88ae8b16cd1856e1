/*
 * Declares an activity subclass of BaseActivity that adds no fields or behavior.
 */
package com.galrenex.lifeguardian.business.record.medical.view;

import com.galrenex.lifeguardian.base.BaseActivity;

public class MedicalActivity extends BaseActivity {
}
