/*
 * Activity contract for fragment navigation, matching the four start methods of IBaseFragment in
 * name and parameters; each takes the current fragment, the target and an optional Bundle.
 */
package com.galrenex.lifeguardian.base;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;

// activity 开始 fragment
public interface IStartFragmentActivity extends IBaseActivity {
    void startFragment(Fragment preFragment, Fragment toFragment, @Nullable Bundle bundle);
    void startFragmentReplace(Fragment preFragment, Fragment toFragment, @Nullable Bundle bundle);
    void startFragmentCleanStack(Fragment preFragment, Fragment toFragment, @Nullable Bundle bundle);
    void startFragmentReplaceCleanStack(Fragment preFragment, Fragment toFragment, @Nullable Bundle bundle);
}
