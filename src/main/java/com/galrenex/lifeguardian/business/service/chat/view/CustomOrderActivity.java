/*
 * Declares no members, so everything it does is inherited from BaseActivity.
 */
package com.galrenex.lifeguardian.business.service.chat.view;

import com.galrenex.lifeguardian.base.BaseActivity;

public class CustomOrderActivity extends BaseActivity {
}
