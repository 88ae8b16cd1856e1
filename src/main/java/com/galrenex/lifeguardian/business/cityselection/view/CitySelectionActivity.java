package com.galrenex.lifeguardian.business.cityselection.view;

import com.galrenex.lifeguardian.base.BaseActivity;

/**
 * Activity with no members of its own; all of its behaviour comes from BaseActivity.
 */
public class CitySelectionActivity extends BaseActivity {

}
