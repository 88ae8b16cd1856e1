package com.galrenex.lifeguardian.business.information.view;

import com.galrenex.lifeguardian.base.BaseActivity;

/**
 * Hosts the health news pages; the fragment comes from the intent's fragmentKey.
 */
public class InformationActivity extends BaseActivity {

}
