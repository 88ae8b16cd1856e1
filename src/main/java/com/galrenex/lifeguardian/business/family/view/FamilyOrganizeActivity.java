/*
 * An activity with no members of its own; everything it does comes from BaseActivity.
 */
package com.galrenex.lifeguardian.business.family.view;

import com.galrenex.lifeguardian.base.BaseActivity;

public class FamilyOrganizeActivity extends BaseActivity{

}
