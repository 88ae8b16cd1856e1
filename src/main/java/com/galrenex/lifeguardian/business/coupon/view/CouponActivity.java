package com.galrenex.lifeguardian.business.coupon.view;

import com.galrenex.lifeguardian.base.BaseActivity;

/**
 * 优惠卷（代金券）
 */
public class CouponActivity extends BaseActivity {
}
