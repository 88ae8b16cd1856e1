package com.galrenex.lifeguardian.business.vip.view;

import com.galrenex.lifeguardian.base.BaseActivity;

/**
 * 医生快约
 */

public class DoctorAppoinActivity extends BaseActivity {
}
