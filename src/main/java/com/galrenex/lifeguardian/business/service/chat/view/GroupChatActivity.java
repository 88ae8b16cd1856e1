/*
 * Hosts a GroupChatFragment and gives it the incoming bundle after setting chatType to 2 and, when
 * a groupData parcelable is present, userId to groupData.getImId().
 */
package com.galrenex.lifeguardian.business.service.chat.view;

import android.app.Fragment;
import android.os.Bundle;

import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.service.chat.model.GroupChatBundleDataBean;

public class GroupChatActivity extends BaseActivity {

    @Override
    protected Fragment createFragment(Bundle bundle) {
        GroupChatFragment fragment = new GroupChatFragment();
        bundle.putInt("chatType", 2);
        GroupChatBundleDataBean groupData = bundle.getParcelable("groupData");
        // Without groupData no userId is added here, so the fragment gets whatever userId the
        // caller put in the bundle, if any.
        if (null != groupData) {
            bundle.putString("userId", groupData.getImId());
        }
        fragment.setArguments(bundle);
        return fragment;
    }
}
