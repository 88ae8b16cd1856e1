/*
 * Shows the user's services in two tabs, lessons and advisory, built on the paging base fragment.
 * initAdapter gives the base the recycler, swipe layout, empty layout, request bean and page size
 * 10. getAdapterList fetches a page, adding the current code to the request. Selecting a tab
 * changes code and reloads the list, and a LessonEvent delivered on the main thread also reloads
 * it. The fragment is registered on EventBus from onCreate to onDestroy.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BasePagingFragment;
import com.galrenex.lifeguardian.base.BasePagingMsgBean;
import com.galrenex.lifeguardian.business.common.model.eventbus.LessonEvent;
import com.galrenex.lifeguardian.business.mine.model.ListServeMsgBean;
import com.galrenex.lifeguardian.business.order.adapter.OrderPagerAdapter;
import com.galrenex.lifeguardian.business.order.model.OrderCodeUtil;
import com.galrenex.lifeguardian.business.order.model.OrderListDataBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：我的服务
 */
public class MyServeFragment extends BasePagingFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    private String TAG;
    private OrderListDataBean.DataBean lessonDataBean;
    private OrderListDataBean.DataBean advisoryDataBean;
    /**
     * Request code for the service list. The tab listener is attached after both tabs are added,
     * so code stays "4" until a selection reaches the listener.
     */
    private String code = "4";
    Unbinder unbinder;

    public MyServeFragment() {
        super(NetRequestMethodNameEnum.LIST_SERVE, null, null, null);
        // The runtime class name, used as the log tag in onRcyItemClick.
        TAG = getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setViewResource(R.layout.fragment_mine_service, inflater, container, savedInstanceState, false);
        unbinder = ButterKnife.bind(this, view);
        // The ListServeMsgBean passed here comes back to getAdapterList, which checks its type
        // before adding the code.
        initAdapter(new OrderPagerAdapter(this, false), R.id.rcy_service, R.id.swipeLayout, R.layout.layout_service_empty, new ListServeMsgBean(), 10);
        initTabLayout();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LessonEvent event) {
        reloadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so LessonEvent reloads arrive
        // for the fragment's whole lifetime, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initTabLayout() {
        tabLayout.addTab(tabLayout.newTab().setText("课堂服务"));
        tabLayout.addTab(tabLayout.newTab().setText("咨询服务"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 uses the lesson code and tab 1 the advisory code. Any other position keeps
                // the current code but still reloads.
                switch (tab.getPosition()) {
                    case 0:
                        code = OrderCodeUtil.getServiceLesson();
                        break;
                    case 1:
                        code = OrderCodeUtil.getServiceAdvisory();
                        break;
                    default:
                        break;
                }
                reloadData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onRcyItemClick(Object data, int position) {
        // A tapped order row is only logged, by its chat user name; nothing else happens.
        if (data instanceof OrderListDataBean.DataBean) {
            final OrderListDataBean.DataBean dataBean = (OrderListDataBean.DataBean) data;
           Log.i(TAG,dataBean.getHuanxinUserName());

        }
    }

    @Override
    public void getAdapterList(BasePagingMsgBean pagingMsgBe) {
        // Each of the three callbacks below closes this loading indicator.
        showLoading("正在获取服务");
        if (pagingMsgBe != null && pagingMsgBe instanceof ListServeMsgBean) {
            ListServeMsgBean listServeMsgBean = (ListServeMsgBean) pagingMsgBe;
            // The code is read when each request is built, so every page fetch uses the currently
            // selected tab.
            listServeMsgBean.setCode(code);
            getBusinessData(listServeMsgBean, new NetResultCallBack<OrderListDataBean>() {
                @Override
                public void onSuccess(OrderListDataBean response, String methodName) {
                    setAdapterList(response.getData());
                    closeLoading();
                }

                @Override
                public void onFailure(int errorCode, String errorMes, String methodName) {
                    swipeLayoutSickRecord.setRefreshing(false);
                    // A failure or an empty result stops the refresh spinner and passes null to
                    // setAdapterList; a failure also shows the server's message.
                    setAdapterList(null);
                    showMsg(errorMes);
                    closeLoading();
                }

                @Override
                public void onDataEmpty(String response, String methodName) {
                    swipeLayoutSickRecord.setRefreshing(false);
                    setAdapterList(null);
                    closeLoading();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings after the base tears down the view.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        returnBack();
    }
}
