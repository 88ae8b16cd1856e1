package com.galrenex.lifeguardian.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Receives WeChat callbacks through Umeng's WXCallbackActivity.
 */
public class WXEntryActivity extends WXCallbackActivity {

}
