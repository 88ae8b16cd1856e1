/*
 * Activity that only forwards onCreate to BaseActivity.
 */
package com.galrenex.lifeguardian.business.record.physicals.view;

import android.os.Bundle;

import com.galrenex.lifeguardian.base.BaseActivity;

public class PhysicalExamReportActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
