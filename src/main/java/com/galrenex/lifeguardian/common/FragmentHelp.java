/*
 * Closes the activity when asked or when one back stack entry remains, and otherwise pops the top
 * fragment entry.
 */
package com.galrenex.lifeguardian.common;

import android.app.Activity;

public class  FragmentHelp {
	/**
	 * Возврат на нужый Fragment
	 */
	public static void returnBack(Activity activity, boolean isFinish){
		if (isFinish) {
			activity.finish();
		} else {
			if (activity.getFragmentManager().getBackStackEntryCount() == 1) {
				activity.finish();
			} else {
				activity.getFragmentManager().popBackStack();
			}
		}
	}
}
