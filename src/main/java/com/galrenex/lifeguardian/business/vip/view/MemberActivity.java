/*
 * Cancels the requests NetRequest holds under the tag "httpTag" when the activity is destroyed,
 * after the base teardown runs.
 */
package com.galrenex.lifeguardian.business.vip.view;

import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.common.net.NetRequest;

public class MemberActivity extends BaseActivity {
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetRequest.getInstance().cancelRequest("httpTag");
    }
}
