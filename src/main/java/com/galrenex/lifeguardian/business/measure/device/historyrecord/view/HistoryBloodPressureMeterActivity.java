/*
 * Hosts three blood-pressure history fragments (systolic, diastolic and heart rate) behind a
 * three-tab bar. onCreate adds the tabs, registers the tab listener and creates the systolic
 * fragment. The diastolic and heart-rate fragments are built the first time their tab is selected
 * and then reused. currentFragment tracks what is on screen, so each switch can hand the outgoing
 * fragment to startFragmentCleanStack.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseActivity;

/**
 * 血压计历史记录
 */

public class HistoryBloodPressureMeterActivity extends BaseActivity {

    private TabLayout tabLayout;
    /**
     * The fragment on screen; it is replaced after every switch so that the next switch passes the
     * correct outgoing fragment.
     */
    private Fragment currentFragment;

    private HistoryBloodPressureMeterSystolicFragment ssyFragment;
    private HistoryBloodPressureMeterDiastolicFragment szyFragment;
    private HistoryBloodPressureMeterHeartRateFragment xinLvFragment;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout = super.getTabLayout();
        initViewData();
        setTabData();
        // Tab 0 calls switchFragment with ssyFragment and no null check, so the systolic fragment
        // is created here at start-up.
        if (ssyFragment == null) {
            ssyFragment = new HistoryBloodPressureMeterSystolicFragment();
        }
        currentFragment = ssyFragment;
    }

    private void setTabData() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the order in which initViewData adds the tabs: 0 systolic, 1
                // diastolic, 2 heart rate.
                switch (tab.getPosition()) {
                    case 0:
                        switchFragment(ssyFragment);
                        break;
                    case 1:
                        if (szyFragment == null) {
                            szyFragment = new HistoryBloodPressureMeterDiastolicFragment();
                        }
                        switchFragment(szyFragment);
                        break;
                    case 2:
                        if (xinLvFragment == null) {
                            xinLvFragment = new HistoryBloodPressureMeterHeartRateFragment();
                        }
                        switchFragment(xinLvFragment);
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

    private void switchFragment(Fragment toFragment) {
        super.startFragmentCleanStack(currentFragment, toFragment, null);
        // Updated only after the transaction call, so that call still receives the previous
        // fragment.
        currentFragment = toFragment;
    }

    private void initViewData() {
        tabLayout = super.getTabLayout();
        super.getTitleBar().setTitle("血压计");
        super.getTitleBar().showReturnBack(this, true);
        // The tabs are added here, before setTabData registers the listener, so the first tab's
        // initial selection raises no listener callback.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.xyj_ssy)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.xyj_szy)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.xyj_xinlv)));
    }
}
