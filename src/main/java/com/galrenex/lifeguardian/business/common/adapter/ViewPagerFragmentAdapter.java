/*
 * Lets a ViewPager show framework Fragments from a fixed list, batching their add, attach and
 * detach calls into one transaction per pager update. instantiateItem and destroyItem add to the
 * shared transaction, and finishUpdate commits it and runs it at once. A fragment is added on
 * first use and afterwards only attached or detached, so the instances in the list are reused.
 * setPrimaryItem keeps the menu and the user-visible hint on the current page only.
 */
package com.galrenex.lifeguardian.business.common.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of a ViewPager made of (framework) fragments, one per title; the titles name the tabs.
 * A page once built is kept and only detached when it leaves the pager.
 */
public class ViewPagerFragmentAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;
    private final String[] mTitles;
    private final List<Fragment> mFragments;
    /**
     * Opened by the first instantiate or destroy of an update, and set back to null by
     * finishUpdate.
     */
    private FragmentTransaction mTransaction;
    /**
     * The page most recently made primary; null until the pager picks one.
     */
    private Fragment mPrimary;

    public ViewPagerFragmentAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        mFragmentManager = fm;
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mTransaction == null) {
            mTransaction = mFragmentManager.beginTransaction();
        }
        Fragment fragment = mFragments.get(position);
        // A fragment that is already added or detached is attached again. Only a fragment never
        // added is added, with a tag such as pager:<container id>:2.
        if (fragment.isAdded() || fragment.isDetached()) {
            mTransaction.attach(fragment);
        } else {
            mTransaction.add(container.getId(), fragment, "pager:" + container.getId() + ":" + position);
        }
        // Pages other than the primary start with the menu hidden and the user-visible hint off,
        // until setPrimaryItem chooses them.
        if (fragment != mPrimary) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mTransaction == null) {
            mTransaction = mFragmentManager.beginTransaction();
        }
        // Detaching keeps the fragment in the manager, so a returning page is attached again
        // rather than rebuilt.
        mTransaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mPrimary) {
            if (mPrimary != null) {
                mPrimary.setMenuVisibility(false);
                mPrimary.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            mPrimary = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mTransaction != null) {
            // Committing with state loss allowed avoids the exception a plain commit throws after
            // the activity's state is saved. executePendingTransactions then runs the commit at
            // once, so the pages' views exist when isViewFromObject is asked.
            mTransaction.commitAllowingStateLoss();
            mTransaction = null;
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A fragment's view is null until its transaction has run, which finishUpdate forces.
        return ((Fragment) object).getView() == view;
    }
}
