/*
 * Declares an activity with no behaviour beyond what BaseActivity provides.
 */
package com.galrenex.lifeguardian.business.mine.address_manage.view;

import com.galrenex.lifeguardian.base.BaseActivity;

public class AddressManageActivity extends BaseActivity {

}
