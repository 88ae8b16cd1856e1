/*
 * Activity with no members of its own; all its behaviour comes from BaseActivity.
 */
package com.galrenex.lifeguardian.business.record.view;

import com.galrenex.lifeguardian.base.BaseActivity;

public class RecordActivity extends BaseActivity {
}
