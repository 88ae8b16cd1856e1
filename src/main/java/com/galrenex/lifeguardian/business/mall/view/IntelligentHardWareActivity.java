package com.galrenex.lifeguardian.business.mall.view;

import com.galrenex.lifeguardian.base.BaseActivity;

/**
 * 智能硬件Activity
 */

public class IntelligentHardWareActivity extends BaseActivity {
}
