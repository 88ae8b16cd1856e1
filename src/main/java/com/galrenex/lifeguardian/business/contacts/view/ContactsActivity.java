package com.galrenex.lifeguardian.business.contacts.view;

import com.galrenex.lifeguardian.base.BaseActivity;

/**
 * Describe:联系人界面
 */
public class ContactsActivity extends BaseActivity{
}
