/*
 * Declares an activity that adds nothing to what BaseActivity already provides.
 */
package com.galrenex.lifeguardian.business.order.view;

import com.galrenex.lifeguardian.base.BaseActivity;

public class OrderMainActivity extends BaseActivity {
}
