/*
 * Shows the user's orders as five tabbed pages and lets a drop-down in the title bar filter every
 * page by a service code. onCreateView builds one OrderPagerFragment per order type, wires them to
 * the tabs, and preselects a tab from the "type" argument. The first drop-down tap fetches the
 * code list, and later taps reuse it; the popup is built once from that list. Picking a code
 * writes it into each page's arguments and reloads the visible page and its neighbours, so pages
 * created later read the new code themselves.
 */
package com.galrenex.lifeguardian.business.order.view;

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
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.common.adapter.ViewPagerFragmentAdapter;
import com.galrenex.lifeguardian.business.order.model.ListServeCodeDataBean;
import com.galrenex.lifeguardian.business.order.model.OrderCodePopWindowItemBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.popwindow.PopupWindow_horizontal_menu;
import com.tool.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderMineFragment extends BaseNonPresenterFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;

    /**
     * Service codes fetched on the first drop-down tap; null means not yet fetched, which makes
     * the next tap request them again.
     */
    private List<ListServeCodeDataBean.DataBean> codeDataBean;
    /**
     * Created lazily by showPopWindow and reused afterwards, so its item list is fixed once it is
     * built.
     */
    private PopupWindow_horizontal_menu selectPopWindow;
    /**
     * Filled by getFragments in tab order; index i holds the page for order type i+1.
     */
    private ArrayList<Fragment> fragments;

    public OrderMineFragment() {
        // LIST_SERVE_CODE is handed to the base class; the only request this class makes is
        // getBusinessData in getTitleCode, which loads the code list.
        super(NetRequestMethodNameEnum.LIST_SERVE_CODE, null, null, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setViewResource(R.layout.fragment_order_mine, inflater, container, savedInstanceState, true);
        // Binding must follow setViewResource, since it looks up the tab layout and pager inside
        // the inflated view.
        unbinder = ButterKnife.bind(this, view);
        initTitleBar();

        String[] order_type = getResources().getStringArray(R.array.order_type);
        // Tab titles come from the order_type array and pages from getFragments, matched by
        // position, so the array is expected to list the five types in the same order.
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getFragmentManager(), order_type, getFragments());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager so the tabs already exist when one is selected.
        setTabSelect();
        return view;
    }

    /**
     * Maps the "type" argument to a tab: "2" to "5" select tabs 1 to 4, while "1", any other value
     * or no argument leave the first tab selected. For example, type "4" selects index 3, the page
     * built with orderType "4".
     */
    private void setTabSelect() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getString("type") != null) {
            String type = bundle.getString("type");
            if (DataUtils.checkStrNotNull(type)) {
                switch (type) {
                    case "2":
                        tabLayout.getTabAt(1).select();
                        break;
                    case "3":
                        tabLayout.getTabAt(2).select();
                        break;
                    case "4":
                        tabLayout.getTabAt(3).select();
                        break;
                    case "5":
                        tabLayout.getTabAt(4).select();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void initTitleBar() {
        titleBar.setTitle("我的订单");
        titleBar.setOnReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes an open filter popup when the back arrow in the title bar is tapped.
                if (selectPopWindow != null && selectPopWindow.isShowing()) {
                    selectPopWindow.dismiss();
                }
            }
        });

        titleBar.showDropDownView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap loads the codes and opens the popup from the callback; later taps
                // open it at once.
                if (codeDataBean == null) {
                    getTitleCode();
                } else {
                    showPopWindow();
                }
            }
        });
    }

    private void getTitleCode() {
        getBusinessData(null, new ICompleteCallback<ListServeCodeDataBean>() {
            @Override
            public void onSuccess(ListServeCodeDataBean bean) {
                // Stored before showPopWindow so that initPopWindow can build its items from it.
                codeDataBean = bean.getData();
                showPopWindow();
            }
        });
    }

    private void showPopWindow() {
        // Built only once; later calls only show it again when it is not already visible.
        if (selectPopWindow == null) {
            initPopWindow();
        }
        if (!selectPopWindow.isShowing()) {
            selectPopWindow.show(titleBar.getTitle(), titleBar);
        }
    }

    private void initPopWindow() {
        selectPopWindow = new PopupWindow_horizontal_menu(getActivity());
        // Stays null when no codes were loaded, so the popup then gets null data.
        ArrayList<OrderCodePopWindowItemBean> arrayList = null;
        if (codeDataBean != null) {
            arrayList = new ArrayList<>();
            // The leading entry with an empty code stands for no filter and starts selected; the
            // loaded codes follow, unselected, in the order received.
            OrderCodePopWindowItemBean oneBean = new OrderCodePopWindowItemBean();
            oneBean.setCode("");
            oneBean.setCodeName("  全部  ");
            oneBean.setSelect(true);
            arrayList.add(oneBean);

            OrderCodePopWindowItemBean bean;
            for (ListServeCodeDataBean.DataBean dataBean : codeDataBean) {
                bean = new OrderCodePopWindowItemBean();
                bean.setCodeName(dataBean.getName());
                bean.setCode(dataBean.getCode());
                bean.setSelect(false);
                arrayList.add(bean);
            }
        }
        selectPopWindow.setData(arrayList);
        selectPopWindow.registerSelectCallBack(new PopupWindow_horizontal_menu.PopDataCallBack() {
            @Override
            public void getSelectData(String select, String code) {
                // Choosing the no-filter entry restores the default title; any other choice shows
                // the chosen name.
                titleBar.setTitle(select.trim().equals("全部") ? "我的订单" : select);
                int currentIndex = viewPager.getCurrentItem();
                // Every page gets the code, not only the visible ones, because each page reads its
                // code argument whenever it requests data.
                for (Fragment fragment : fragments) {
                    fragment.getArguments().putString("code", code);
                }
                // ViewPager by default keeps the pages beside the current one created, so these
                // three are reloaded; on tab 0, for example, this reloads 0 and 1, and -1 is
                // skipped by the bounds check.
                reloadFragmentData(currentIndex);
                reloadFragmentData(currentIndex - 1);
                reloadFragmentData(currentIndex + 1);
            }
        });
    }

    private void reloadFragmentData(int index) {
        // Ignores indices outside 0..size-1; the cast holds because getFragments adds only
        // OrderPagerFragment instances.
        if (index >= 0 && index <= fragments.size() - 1) {
            ((OrderPagerFragment) fragments.get(index)).reloadData();
        }
    }

    @NonNull
    private ArrayList<Fragment> getFragments() {
        // Replaces the field on each call, so the list given to the adapter and the one used for
        // reloads are the same object.
        fragments = new ArrayList<>();
        fragments.add(getFragment("1"));
        fragments.add(getFragment("2"));
        fragments.add(getFragment("3"));
        fragments.add(getFragment("4"));
        fragments.add(getFragment("5"));
        return fragments;
    }

    private OrderPagerFragment getFragment(String order_type) {
        OrderPagerFragment orderFragment = new OrderPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderType", order_type);
        // An empty code means no filter; getAdapterList turns it into a null code in the request.
        bundle.putString("code", "");
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view references once the view is gone.
        unbinder.unbind();
    }
}
