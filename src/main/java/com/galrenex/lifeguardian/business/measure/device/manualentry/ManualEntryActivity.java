package com.galrenex.lifeguardian.business.measure.device.manualentry;

import com.galrenex.lifeguardian.base.BaseActivity;

/**
 * 手动录入
 */

public class ManualEntryActivity extends BaseActivity{
}
