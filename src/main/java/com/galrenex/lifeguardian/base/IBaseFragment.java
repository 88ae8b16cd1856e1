/*
 * View contract a presenter calls back into; BasePresenter uses closeLoading and showMsg when a
 * request fails. The rest covers loading display, fragment navigation with an optional Bundle,
 * back navigation and starting activities.
 */
package com.galrenex.lifeguardian.base;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;

public interface IBaseFragment{

    void showLoading(String mes);
    void closeLoading();
    void showMsg(String mes);
    void startFragment(Fragment preFragment, Fragment toFragment, @Nullable Bundle bundle);
    void startFragmentReplace(Fragment preFragment, Fragment toFragment, @Nullable Bundle bundle);
    void startFragmentCleanStack(Fragment preFragment, Fragment toFragment, @Nullable Bundle bundle);
    void startFragmentReplaceCleanStack(Fragment preFragment, Fragment toFragment, @Nullable Bundle bundle);
    void returnBack();
    void goActivity(String c_name, Class activityName, @Nullable Bundle bundle);
    void startActForResult(String c_name, Class mClass, @Nullable Bundle bundle, int requestCode);
}
