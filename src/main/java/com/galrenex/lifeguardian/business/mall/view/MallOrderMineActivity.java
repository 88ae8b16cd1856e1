package com.galrenex.lifeguardian.business.mall.view;

import com.galrenex.lifeguardian.base.BaseActivity;

/**
 *   @desc    : 我的订单类
 */

public class MallOrderMineActivity extends BaseActivity {
}
