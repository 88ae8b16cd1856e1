/*
 * Activity subclass with no members of its own; all behaviour comes from BaseActivity.
 */
package com.galrenex.lifeguardian.business.mall.view;

import com.galrenex.lifeguardian.base.BaseActivity;

public class MallOrderDetailActivity extends BaseActivity{
}
