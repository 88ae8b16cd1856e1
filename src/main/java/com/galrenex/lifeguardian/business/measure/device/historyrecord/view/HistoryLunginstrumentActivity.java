/*
 * Declares an activity with no members; all behaviour comes from BaseActivity.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import com.galrenex.lifeguardian.base.BaseActivity;

public class HistoryLunginstrumentActivity extends BaseActivity {
}
