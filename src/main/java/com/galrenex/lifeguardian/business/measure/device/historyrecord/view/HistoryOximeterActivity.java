/*
 * Hosts the oximeter history behind a two-tab layout, swapping between an oxygen-saturation
 * fragment and a heart-rate fragment. onCreate builds the title and tabs, registers the selection
 * listener and marks the oxygen fragment as current. Each tab selection calls switchFragment,
 * which replaces the current fragment through the base class and then records the new one.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseActivity;

public class HistoryOximeterActivity extends BaseActivity {

    private HistoryOximeterOxygenFragment oximeterOxygenFragment;
    private HistoryOximeterHeartRateFragment oximeterHeartRateFragment;
    private TabLayout tabLayout;
    /**
     * Tracks the fragment on screen so switchFragment knows which one to replace.
     */
    private Fragment currentFragment;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getTabLayout();
        initViewData();
        setTabData();
        // The oxygen fragment is built up front and recorded as current, so the first switch
        // replaces it; the heart-rate fragment is made only when tab 1 is first selected.
        if (oximeterOxygenFragment == null) {
            oximeterOxygenFragment = new HistoryOximeterOxygenFragment();
        }
        currentFragment = oximeterOxygenFragment;
    }

    private void setTabData() {
        // The listener is added after initViewData has added both tabs, so those additions do not
        // reach it; positions 0 and 1 match the order the tabs were added.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        switchFragment(oximeterOxygenFragment);
                        break;
                    case 1:
                        // Created once and kept in the field, so later selections of tab 1 reuse
                        // the same fragment instance.
                        if (oximeterHeartRateFragment == null) {
                            oximeterHeartRateFragment = new HistoryOximeterHeartRateFragment();
                        }
                        switchFragment(oximeterHeartRateFragment);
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
        // currentFragment is updated only after the call, because the base method needs the
        // outgoing fragment as its first argument.
        super.startFragmentCleanStack(currentFragment, toFragment, null);
        currentFragment = toFragment;
    }

    private void initViewData() {
        tabLayout = getTabLayout();

        getTitleBar().setTitle("血氧仪");
        getTitleBar().showReturnBack(this, true);

        // Tab order here fixes the positions used in onTabSelected: saturation at 0, heart rate at
        // 1.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.xyy_xy)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.xyj_xinlv)));
    }
}
