/*
 * Hosts SingleChartFragment: the incoming bundle gets chat type 1 and a "userId" copied from the
 * parcel's IM user name before becoming the fragment's arguments.
 */
package com.galrenex.lifeguardian.business.service.chat.view;

import android.app.Fragment;
import android.os.Bundle;

import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.service.chat.model.SingleChatBundleDataBean;

public class SingleChatActivity extends BaseActivity {
    @Override
    protected Fragment createFragment(Bundle bundle) {
        SingleChartFragment fragment = new SingleChartFragment();
        try {

             String chatId ="";

             // If the bundle or parcel is missing, the exception is printed and the fragment is
             // returned without arguments.
             bundle.putInt("chatType", 1);
             chatId=((SingleChatBundleDataBean)bundle.getParcelable("SerializableBean")).getImUserName();// easemob id
             bundle.putString("userId", chatId);
             fragment.setArguments(bundle);

        }catch (Exception e){
            e.printStackTrace();
        }

        return fragment;

    }


}
