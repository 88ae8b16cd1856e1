/*
 * Shows the smart-hardware list as a tabbed pager. onCreateView inflates through the base class,
 * binds the tab and pager views and sets up the title bar. It then pairs tab labels from the
 * hardware_type string array with five HardWarePagerFragment pages in a ViewPagerFragmentAdapter.
 * Each page learns its category only through its argument Bundle, with orderType "1" to "5" in tab
 * order. The tab strip is attached after the adapter is set, so the tabs follow the adapter's
 * pages.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.business.common.adapter.ViewPagerFragmentAdapter;

import java.util.ArrayList;

/**
 *   @desc    : 智能硬件列表类
 */

public class IntelligentHardWareFragment extends BaseNonPresenterFragment{

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;
    private ArrayList<Fragment> fragments;

    /**
     * No-argument constructor, which Android needs in order to re-create fragments; it passes null
     * for all four base-class arguments.
     */
    public IntelligentHardWareFragment() {
        super(null, null, null, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_intelligent_hardware,inflater,container,savedInstanceState,true);
        // Binding must follow setViewResource, since it looks the views up in the inherited view
        // field.
        unbinder = ButterKnife.bind(this, view);
        initTitle();
        String stringArray[] = getResources().getStringArray(R.array.hardware_type);
        // Uses the child fragment manager, so the pages are nested under this fragment rather than
        // under the activity.
        ViewPagerFragmentAdapter mInquiryPagerAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(),stringArray,getFragments());
        viewPager.setAdapter(mInquiryPagerAdapter);
        // Called after setAdapter so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }
    private void initTitle() {
        titleBar.setTitle("智能硬件");
        titleBar.setLeft(R.drawable.arrow_left_gray_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The back arrow closes the whole host activity.
                getActivity().finish();
            }
        });
    }

    /**
     * Builds a new list on every call and stores it in fragments; order matters, since page index
     * 0 gets orderType "1".
     */
    @NonNull private ArrayList<Fragment> getFragments() {
        fragments = new ArrayList<>();
        fragments.add(getFragment("1"));
        fragments.add(getFragment("2"));
        fragments.add(getFragment("3"));
        fragments.add(getFragment("4"));
        fragments.add(getFragment("5"));
        return fragments;
    }
    /**
     * 创建指定类型的分页 Fragment，code 参数为空字符串
     */
    private HardWarePagerFragment getFragment(String order_type) {
        HardWarePagerFragment orderFragment = new HardWarePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderType", order_type);
        bundle.putString("code","");
        orderFragment.setArguments(bundle);
        return orderFragment;
    }
}
