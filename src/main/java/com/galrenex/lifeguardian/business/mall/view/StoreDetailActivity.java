/*
 * An activity with no members of its own; all of its behavior comes from BaseActivity.
 */
package com.galrenex.lifeguardian.business.mall.view;

import com.galrenex.lifeguardian.base.BaseActivity;

public class StoreDetailActivity extends BaseActivity {
}
