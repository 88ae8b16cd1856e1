/*
 * Declares an activity that adds nothing to BaseActivity's behavior.
 */
package com.galrenex.lifeguardian.business.vip.view;

import com.galrenex.lifeguardian.base.BaseActivity;

public class PhysicalComActivity extends BaseActivity {
}
