/*
 * Creates the customer service chat fragment, passing the incoming extras on with chat type 1 and
 * the peer's IM name under userId.
 */
package com.galrenex.lifeguardian.business.vip.chat;

import android.app.Fragment;
import android.os.Bundle;

import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.service.chat.model.SingleChatBundleDataBean;

public class CustomServerChatActivity extends BaseActivity {
    @Override
    protected Fragment createFragment(Bundle bundle) {
        ServerChartFragment serviceChartFragment = new ServerChartFragment();
        try {
            bundle.putInt("chatType", 1);
            // Reads the key that CustomServerHelper stores. If the bundle or that entry is
            // missing, the exception is caught and the fragment is returned without arguments.
            SingleChatBundleDataBean bundleDataBean = bundle.getParcelable("SerializableBean");
            bundle.putString("userId",bundleDataBean.getImUserName());
            serviceChartFragment.setArguments(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serviceChartFragment;
    }
}
