/*
 * Activity contract that adds a loading indicator to the navigation methods.
 */
package com.galrenex.lifeguardian.base;

public interface ILoadingActivity extends IBaseActivity {
    void showLoading(String mes);
    void closeLoading();
}
