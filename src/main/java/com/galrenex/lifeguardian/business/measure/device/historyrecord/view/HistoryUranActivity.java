/*
 * Hosts two urine-history fragments behind a two-tab TabLayout. onCreate sets the title and tabs,
 * then registers the listener and makes the SG fragment current. Selecting a tab swaps the shown
 * fragment through startFragmentCleanStack, and the pH fragment is built lazily on its first
 * selection. currentFragment records what is shown, so each switch knows which fragment to
 * replace.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseActivity;

public class HistoryUranActivity extends BaseActivity  {

    private TabLayout tabLayout;
    private HistoryUranSGFragment uranSGFragment;
    private HistoryUranPHFragment uranPHFragment;
    /**
     * Fragment last passed to switchFragment, or the SG fragment after onCreate.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tabLayout = getTabLayout();

        initViewData();

        // The listener is registered after the tabs are added, so the automatic selection of the
        // first added tab does not trigger a switch.
        setTabData();

        if (uranSGFragment == null) {
            uranSGFragment = new HistoryUranSGFragment();
        }

        // Makes SG the fragment that a first switch to pH replaces.
        currentFragment = uranSGFragment;
    }

    private void setTabData() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the addTab order in initViewData: 0 is SG and 1 is pH. Other
                // positions are ignored, and reselecting a tab does nothing.
                switch (tab.getPosition()) {
                    case 0:
                        switchFragment(uranSGFragment);
                        break;

                    case 1:
                        if (uranPHFragment == null) {
                            uranPHFragment = new HistoryUranPHFragment();
                        }
                        switchFragment(uranPHFragment);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void switchFragment(Fragment targetFragment) {
        // The assignment comes after the call, so the call still receives the outgoing fragment.
        super.startFragmentCleanStack(currentFragment , targetFragment, null);
        currentFragment = targetFragment;
    }

    private void initViewData() {
        tabLayout = getTabLayout();
        getTitleBar().setTitle("尿液分析仪");
        getTitleBar().showReturnBack(this, true);
        // The SG tab is added first, which gives it position 0.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.SG)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.pH)));
    }
}
