/*
 * Empty activity on the shared base class, adding no behavior.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import com.galrenex.lifeguardian.base.BaseActivity;

public class HistoryBodyfatscaleActivity extends BaseActivity {

}
