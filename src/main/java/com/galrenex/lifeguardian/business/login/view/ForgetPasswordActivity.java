package com.galrenex.lifeguardian.business.login.view;

import com.galrenex.lifeguardian.base.BaseActivity;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity{
}
