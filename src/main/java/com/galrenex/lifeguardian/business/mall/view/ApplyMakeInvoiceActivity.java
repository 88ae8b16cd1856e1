/*
 * Declares an activity type with no members of its own, relying on BaseActivity.
 */
package com.galrenex.lifeguardian.business.mall.view;

import com.galrenex.lifeguardian.base.BaseActivity;

public class ApplyMakeInvoiceActivity extends BaseActivity {
}
