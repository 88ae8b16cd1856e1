package com.galrenex.lifeguardian.business.mine.view;

import com.galrenex.lifeguardian.base.BaseActivity;

/**
 * Hosts the user's own pages; the fragment comes from the intent's fragmentKey.
 */
public class MineActivity extends BaseActivity {

}
