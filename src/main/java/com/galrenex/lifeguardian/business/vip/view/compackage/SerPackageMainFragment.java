/*
 * Shows service packages in tabs by category, one list page per category, with a customer-service
 * icon in the title bar. titles fixes both the tab labels and the pages. getFragments builds one
 * BaseSerPackageListFragment per title in the same order, and the adapter and tab layout get the
 * same array, so tab i shows page i. initBundleData must run before initTabLayout, because the
 * starting tab it picks from the type argument is passed to the tab layout.
 */
package com.galrenex.lifeguardian.business.vip.view.compackage;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.common.adapter.ViewPagerFragmentAdapter;
import com.galrenex.lifeguardian.business.service.chat.ISingleChatContact;
import com.galrenex.lifeguardian.business.vip.chat.CustomServerChatActivity;
import com.galrenex.lifeguardian.business.vip.chat.CustomServerHelper;
import com.galrenex.lifeguardian.customview.bar.NavitationFollowScrollLayout;

import java.util.ArrayList;

/**
 * 套餐主页,按类别分页展示套餐
 */

public class SerPackageMainFragment extends BaseFragment implements ISingleChatContact.ICustomServerFragment {
    /**
     * Label of the first tab; its page is given an empty type instead of this text.
     */
    public final static String All = "全部套餐";
    @BindView(R.id.tabLayout)
    NavitationFollowScrollLayout mNavitationFollowScrollLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Index of the tab shown first. It stays 0, the 全部套餐 tab, when no type argument matches a
     * title.
     */
    private int defaultPosition;

    /**
     * Array indexes are both tab positions and page positions, so reordering this array moves tabs
     * and pages together.
     */
    String[] titles = new String[]{All, "慢病康复", "居家护理", "健康管理", "妇婴照护", "术后康复", "减肥塑体", "美容美体", "中医养生", "肿瘤康复"};

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setViewResource(R.layout.fragment_ser_package_main, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        initBundleData();
        initView();
        initTabLayout();
        return view;
    }

    /**
     * Looks up the type argument among titles; for example, type 居家护理 gives defaultPosition 2. The
     * loop does not stop at a match, but titles holds no duplicates.
     */
    private void initBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getString("type") != null) {
            String type = bundle.getString("type");
            for (int i = 0; i < titles.length; i++) {
                if (titles[i].equals(type)) {
                    defaultPosition = i;
                }
            }

        }
    }

    private void initView() {
        titleBar.setTitle(getString(R.string.com_package));
        titleBar.setImgRight(R.drawable.customer_service_orange);
        titleBar.setImgRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 开启客服
                 */
                CustomServerHelper.getInstance().goCustomService(getActivity(), SerPackageMainFragment.this);

            }
        });
    }

    private void initTabLayout() {
        /**
         * 初始化fragment数据
         */
        ArrayList<Fragment> fragments = getFragments(titles);
        /**
         * 绑定适配器
         */
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), titles, fragments);
        // The pages are nested fragments managed through this fragment's getChildFragmentManager.
        mViewPager.setAdapter(adapter);
        /**
         * 初始化依赖关系
         */
        mNavitationFollowScrollLayout.setTitleGravity(Gravity.CENTER);
        // Links the tab strip to the pager, with defaultPosition as the starting tab and
        // text_color_common and main_color as the two tab text colors.
        mNavitationFollowScrollLayout.setViewPager(getActivity(), titles, mViewPager,
                defaultPosition, R.color.text_color_common, R.color.main_color,
                16, 16, 0
                , true,
                R.color.text_color_common,
                0.0F, 10.0F, 15.0F,
                90);
        //配置底部分割线
        mNavitationFollowScrollLayout.setBgLine(getActivity(), 1, R.color.line);
        mNavitationFollowScrollLayout.setNavLine(getActivity(), 2, R.color.main_color);

    }

    /**
     * Returns one page per title, in order. Each page gets a type argument that is empty for 全部套餐
     * and the title itself otherwise; for example, index 8 gets 中医养生.
     */
    private ArrayList<Fragment> getFragments(String[] titles) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            BaseSerPackageListFragment packageListFragment = new BaseSerPackageListFragment();
            /**
             * 开始进来要传的值
             */
            Bundle bundle = new Bundle();
            if (titles[i].equals(All)) {
                bundle.putString("type", "");
                packageListFragment.setArguments(bundle);
                fragments.add(packageListFragment);
            } else {
                bundle.putString("type", titles[i]);
                packageListFragment.setArguments(bundle);
                fragments.add(packageListFragment);
            }

        }
        return fragments;
    }


    /**
     * Hook of ICustomServerFragment, the interface this fragment is passed as to
     * CustomServerHelper by the title-bar icon. It opens CustomServerChatActivity with the given
     * bundle.
     */
    @Override
    public void goActivity(Bundle bundle) {
        /**
         * 开启客服聊天
         */
        goActivity(null, CustomServerChatActivity.class, bundle);
    }
}
