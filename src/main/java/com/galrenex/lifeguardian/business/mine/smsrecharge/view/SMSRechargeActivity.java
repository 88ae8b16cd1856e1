/*
 * Activity with no members of its own; all its behavior comes from BaseActivity.
 */
package com.galrenex.lifeguardian.business.mine.smsrecharge.view;

import com.galrenex.lifeguardian.base.BaseActivity;

public class SMSRechargeActivity extends BaseActivity {

}
