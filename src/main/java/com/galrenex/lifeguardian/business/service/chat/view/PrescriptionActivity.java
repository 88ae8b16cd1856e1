/*
 * An activity with no members of its own; all behaviour comes from BaseActivity.
 */
package com.galrenex.lifeguardian.business.service.chat.view;

import com.galrenex.lifeguardian.base.BaseActivity;

public class PrescriptionActivity extends BaseActivity
{
}
