/*
 * Declares an empty activity; all of its behaviour comes from BaseActivity.
 */
package com.galrenex.lifeguardian.business.mall.view;

import com.galrenex.lifeguardian.base.BaseActivity;

public class GoodsDetailActivity extends BaseActivity {
}
