package com.galrenex.lifeguardian.business.mine.message.view;

import android.app.Fragment;
import android.os.Bundle;

import com.galrenex.lifeguardian.base.BaseActivity;

/**
 * Hosts one system message; the extras carry it as "SerializableBean".
 */
public class MessageDetailActivity extends BaseActivity {

    @Override
    protected Fragment createFragment(Bundle args) {
        MessageDetailFragment fragment = new MessageDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
