/*
 * Hosts three blood-lipid history tabs (ratio, TC and TG) and swaps the shown fragment when a tab
 * is selected. onCreate adds the tabs, registers the tab listener and creates the ratio fragment
 * as the current one. The TC and TG fragments are created on their first selection and reused
 * afterwards. currentFragment names the fragment last switched to, and switchFragment passes it as
 * the one being replaced.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseActivity;

public class HistoryBloodLapidActivity extends BaseActivity{

    private TabLayout tabLayout;
    private Fragment currentFragment;
    private HistoryBloodLapidRatioFragment ratioFragment;
    private HistoryBloodLapidTCFragment tcFragment;
    private HistoryBloodLapidTGFragment tgFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTabLayout();
        initViewData();
        setTabData();
        // The ratio fragment is built here, so case 0 switches to it without a null check.
        if (ratioFragment == null)
            ratioFragment = new HistoryBloodLapidRatioFragment();
        currentFragment = ratioFragment;
    }

    private void setTabData() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the order the tabs are added in initViewData: 0 ratio, 1 TC, 2
                // TG; any other position does nothing.
                switch (tab.getPosition()) {
                    case 0:
                        switchFragment(ratioFragment);
                        break;
                    case 1:
                        // Created once on first selection; later selections reuse the same
                        // instance, keeping its state.
                        if (tcFragment == null) tcFragment = new HistoryBloodLapidTCFragment();
                        switchFragment(tcFragment);
                        break;
                    case 2:
                        if (tgFragment == null) tgFragment = new HistoryBloodLapidTGFragment();
                        switchFragment(tgFragment);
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
        super.startFragmentCleanStack(currentFragment,toFragment,null);
        // Updated after the switch so the next call replaces the fragment now shown.
        currentFragment = toFragment;
    }

    private void initViewData() {
        tabLayout = getTabLayout();
        getTitleBar().setTitle("血脂仪");
        getTitleBar().showReturnBack(this,true);
        // Adding, removing or reordering tabs here shifts the positions the switch in setTabData
        // depends on.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.lapidRatio_fragment)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.TC_fragment)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.TG_fragment)));
    }
}
