/*
 * Activity for the refund screens; its isKeyDownFinish hook always returns true.
 */
package com.galrenex.lifeguardian.business.order.view;

import com.galrenex.lifeguardian.base.BaseActivity;

public class OrderRefundActivity extends BaseActivity {
    @Override
    protected boolean isKeyDownFinish() {
        return true;
    }
}
