/*
 * Supplies a new MessageCenterFragment from the createFragment override, ignoring args.
 */
package com.galrenex.lifeguardian.business.mine.message.view;

import android.app.Fragment;
import android.os.Bundle;

import com.galrenex.lifeguardian.base.BaseActivity;

public class MessageActivity extends BaseActivity{

    @Override
    protected Fragment createFragment(Bundle args) {
        return new MessageCenterFragment();
    }
}
