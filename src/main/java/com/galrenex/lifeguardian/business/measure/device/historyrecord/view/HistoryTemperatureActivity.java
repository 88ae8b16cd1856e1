/*
 * Empty activity whose behaviour comes entirely from BaseActivity.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import com.galrenex.lifeguardian.base.BaseActivity;

public class HistoryTemperatureActivity extends BaseActivity {

}
