/*
 * Shows the goods categories as swipeable tabs. onCreateView binds the views, sets up the title
 * bar and requests the full catalog; the success callback parses the JSON into mCataLogAllBean,
 * takes each entry's cname as a tab title and only then calls initTabLayout, which builds one
 * CategoryFragment per title and hooks the pager to the tab strip. titles and mCataLogAllBean are
 * shared between the callback and the tab setup, so initTabLayout must not run before the callback
 * has filled them. On error nothing is built and the pager stays empty.
 */
package com.galrenex.lifeguardian.business.mall.view;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.common.adapter.ViewPagerFragmentAdapter;
import com.galrenex.lifeguardian.business.mall.model.MallCataLogAllResponseBean;
import com.galrenex.lifeguardian.business.mall.presenter.MallGoodsTypeMainPresenter;
import com.galrenex.lifeguardian.customview.bar.NavitationFollowScrollLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品类别列表fragment
 */

public class GoodsTypeMainFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    NavitationFollowScrollLayout mNavitationFollowScrollLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private ViewPagerFragmentAdapter mAdapter;
    /**
     * Index of the tab selected first; 0 is the first category.
     */
    private int defaultPosition = 0;
    /**
     * Filled by the catalog callback and copied into each CategoryFragment's arguments.
     */
    private ArrayList<MallCataLogAllResponseBean> mCataLogAllBean;
    /**
     * One title per catalog entry in the same order, so title i and flag i refer to the same
     * entry.
     */
    String[] titles = null;
    public static final String All = "全部套餐";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setViewResource(R.layout.fragment_ser_package_main, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        initView();
        getDataFromServer();
        return view;
    }

    private void getDataFromServer() {
        // The presenter gets only this callback; findCatalogAll below starts the request and the
        // callback does all further work.
        MallGoodsTypeMainPresenter findClassfiyPresenter = new MallGoodsTypeMainPresenter(new MallGoodsTypeMainPresenter.OnfindCatalogAllCallBack() {
            @Override
            public void getfindCatalogAllSuccess(String mCatalogAllJson) {
                mCataLogAllBean = new ArrayList<>();
                Type listtype = new TypeToken<List<MallCataLogAllResponseBean>>() {
                }.getType();
                Gson gson = new Gson();
                // Gson returns null for empty JSON or a literal "null"; that case builds no tabs,
                // as on error.
                mCataLogAllBean = gson.fromJson(mCatalogAllJson, listtype);
                if (mCataLogAllBean == null) {
                    mCataLogAllBean = new ArrayList<>();
                    return;
                }
                // Three entries give three titles and later three tabs; an empty JSON array gives
                // a zero-length array and a tab layout with no tabs.
                titles = new String[mCataLogAllBean.size()];
                for (int i = 0; i < mCataLogAllBean.size(); i++) {
                    titles[i] = (mCataLogAllBean.get(i).getCname());
                }
                initTabLayout();
            }

            @Override
            public void getfindCatalogAllErr(int errCode, String errCodeMsg) {

            }
        });
        findClassfiyPresenter.findCatalogAll();
    }


    private void initView() {
        titleBar.setTitle("分类");
        titleBar.showReturnBack(getActivity(), true);
        titleBar.setImgRight2(R.drawable.icon_sousuo);
        // The back arrow closes the whole activity rather than leaving only this fragment.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        titleBar.setRightTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    private void initTabLayout() {
        //设置要显示的View
        ArrayList<Fragment> fragments = getFragments(titles);
        // Titles and fragments are passed side by side, so their order must match.
        mAdapter = new ViewPagerFragmentAdapter(getFragmentManager(), titles, fragments);
        mViewPager.setAdapter(mAdapter);
        mNavitationFollowScrollLayout.setTitleGravity(Gravity.CENTER);

        // The tab strip follows mViewPager and starts on defaultPosition; the colour and size
        // arguments after it are handed through as given.
        mNavitationFollowScrollLayout.setViewPager(getActivity(), titles, mViewPager, defaultPosition,
                R.color.text_color_common, R.color.main_color,
                16, 16, 0, true, R.color.text_color_common, 0, 10, 15, 90);

        mNavitationFollowScrollLayout.setBgLine(getActivity(), 1, R.color.line);
        mNavitationFollowScrollLayout.setNavLine(getActivity(), 2, R.color.main_color);
    }

    private ArrayList<Fragment> getFragments(String[] titles) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each fragment gets the whole catalog, its own title under type and its index under flag;
        // for three titles the flags are 0, 1 and 2.
        for (int i = 0; i < titles.length; i++) {
            CategoryFragment packageListFragment = new CategoryFragment();
            Bundle mBundle = new Bundle();
            // A new list per fragment means no two Bundles share one list object, though the
            // catalog entries in them are the same objects.
            ArrayList mList = new ArrayList<>();
            mList.addAll(mCataLogAllBean);//复制列表
            mBundle.putCharSequenceArrayList("mCataLogAllBean", mList);
            mBundle.putString("type", titles[i]);
            mBundle.putInt("flag", i);
            packageListFragment.setArguments(mBundle);
            fragments.add(packageListFragment);
        }
        return fragments;
    }
}
