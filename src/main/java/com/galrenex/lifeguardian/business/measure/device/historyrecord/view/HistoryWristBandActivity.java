/*
 * Hosts the step, heart-rate and sleep history fragments behind a three-tab TabLayout. onCreate
 * sets the title and tabs, registers the tab listener and makes the step fragment the current one.
 * Each later tab selection goes through switchFragment, which swaps the shown fragment and records
 * the new one. The heart-rate and sleep fragments are created on their first selection, and the
 * same instances are reused afterwards.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseActivity;

public class HistoryWristBandActivity extends BaseActivity {

    private TabLayout tabLayout;

    private HistoryWristBandStepFragment bandStepFragment;
    private HistoryWristBandHeartRateFragment xinlvFragment;
    private HistoryWristBandSleepFragment sleepFragment;
    /**
     * The fragment last shown through switchFragment, starting as the step fragment; the next
     * switch replaces it.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout = getTabLayout();
        // The tabs are added before the listener is registered, so the automatic selection of the
        // first added tab never reaches onTabSelected.
        initViewData();
        setTabData();
        // Must be set before any tab event, because case 0 switches to it without a null check.
        if (bandStepFragment == null) {
            bandStepFragment = new HistoryWristBandStepFragment();
        }
        currentFragment = bandStepFragment;
    }


    /**
     * 设置tablayout
     */
    private void setTabData() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        // The step fragment is created eagerly in onCreate, unlike the two lazily
                        // created fragments below.
                        switchFragment(bandStepFragment);
                        break;
                    case 1:
                        if (xinlvFragment == null) {
                            xinlvFragment = new HistoryWristBandHeartRateFragment();
                        }
                        switchFragment(xinlvFragment);
                        break;
                    case 2:
                        if (sleepFragment == null) {
                            sleepFragment = new HistoryWristBandSleepFragment();
                        }
                        switchFragment(sleepFragment);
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
        // Updated after the transition so the next switch replaces this fragment.
        currentFragment = toFragment;
    }

    private void initViewData() {
        tabLayout = getTabLayout();
        getTitleBar().setTitle("手环");
        getTitleBar().showReturnBack(this, true);
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.sh_jibu)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.xyj_xinlv)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.sleep)));
    }


}
