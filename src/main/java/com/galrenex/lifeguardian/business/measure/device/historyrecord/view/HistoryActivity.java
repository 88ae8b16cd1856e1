/*
 * Declares an activity that adds nothing to BaseActivity's behavior.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import com.galrenex.lifeguardian.base.BaseActivity;

public class HistoryActivity extends BaseActivity {
}
