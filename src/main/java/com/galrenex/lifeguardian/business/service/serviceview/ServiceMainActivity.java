package com.galrenex.lifeguardian.business.service.serviceview;

import com.galrenex.lifeguardian.base.BaseActivity;

/**
 * 服务模块
 */
public class ServiceMainActivity extends BaseActivity {
}
