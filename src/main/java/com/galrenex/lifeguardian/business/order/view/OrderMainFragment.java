/*
 * Shows the order home screen: a short order list that can be expanded, order count badges for
 * each status, and a list of recommended services, all filled through presenter callbacks.
 * loadData asks the presenter for orders, recommendations and counts. The results come back
 * through setOrderList, setRecommendServe and setOrderCount, and setOrderList or closeLoading
 * stops the pull-to-refresh indicator. allOrderData keeps the full list and tempList keeps its
 * first TEMP_LIST_SIZE items; the adapter shows one or the other, and the footer view and
 * deleteSuccess switch between them. Bus order events, a return from the evaluation screen and
 * re-showing the fragment each trigger a reload.
 */
package com.galrenex.lifeguardian.business.order.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.common.model.eventbus.OrderEvent;
import com.galrenex.lifeguardian.business.order.IOrderDeleteContact;
import com.galrenex.lifeguardian.business.order.IOrderMainContact;
import com.galrenex.lifeguardian.business.order.adapter.OrderPagerAdapter;
import com.galrenex.lifeguardian.business.order.model.CountOrderDataBean;
import com.galrenex.lifeguardian.business.order.model.OrderListDataBean;
import com.galrenex.lifeguardian.business.order.presenter.OrderDeletePresenter;
import com.galrenex.lifeguardian.business.order.presenter.OrderMainPresenter;
import com.galrenex.lifeguardian.business.service.adapter.ServiceListAdapter;
import com.galrenex.lifeguardian.business.service.model.ListRecommendedServeBean;
import com.galrenex.lifeguardian.business.service.serviceview.HealthPreserveMuseumFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceMainActivity;
import com.galrenex.lifeguardian.util.QBadgeViewUtil;
import com.tool.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the main order view and the delete view, so one instance receives callbacks from
 * two presenters.
 */
public class OrderMainFragment extends BaseFragment implements IOrderMainContact.IOrderMainFragment , IOrderDeleteContact.IOrderDeleteView {
    @BindView(R.id.rcy_order)
    RecyclerView rcyOrder;
    @BindView(R.id.rcy_recommend)
    RecyclerView rcyRecommend;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.ll_pending_payment)
    LinearLayout mLlPendingPayment;
    @BindView(R.id.ll_to_be_use)
    LinearLayout mLlToBeUse;
    @BindView(R.id.ll_be_evaluated)
    LinearLayout mLlBeEvaluated;
    @BindView(R.id.ll_refunds)
    LinearLayout mLlRefunds;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    private OrderPagerAdapter mOrderAdapter;
    private ServiceListAdapter mRecommenAdapter;
    /**
     * Created in onCreateView; loadData and onFragmentResult skip their requests while it is null.
     */
    private IOrderMainContact.IOrderMainPresenter orderMainPresenter;

    /**
     * Holds the last non-null list passed to setOrderList; deleteSuccess removes entries from it
     * by position.
     */
    private List<OrderListDataBean.DataBean>allOrderData;//所有订单数据
    /**
     * Reused across loads: it is cleared and refilled with the leading items of allOrderData, so a
     * list of 5 gives items 0 and 1.
     */
    private List<OrderListDataBean.DataBean>tempList;//临时订单数据
    /**
     * Also marks the collapsed state, because deleteSuccess treats an adapter showing exactly this
     * many rows as collapsed.
     */
    private int TEMP_LIST_SIZE =2;//临时订单显示大小

    private   String  TAG=getClass().getSimpleName();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_order_main, inflater, container, savedInstanceState, true);
        // Binding must happen before any of the annotated views below are touched.
        ButterKnife.bind(this, view);
        this.setTestLifeRecycle(true);//打印生命周期
        orderMainPresenter = new OrderMainPresenter(this);
        titleBar.setTitle(getString(R.string.order));//设置标题
        // The long-click callback stores the row position before sending the delete request,
        // because deleteSuccess gets no arguments and needs it to know which row to drop. The
        // delete presenter is made on first use and then reused.
        mOrderAdapter = new OrderPagerAdapter(this,new OrderPagerAdapter.OnLongClick(){
            @Override
            public void onClick(OrderPagerAdapter adapter, View view, int position) {
                if(orderDeletePresenter==null){
                    orderDeletePresenter=new OrderDeletePresenter(OrderMainFragment.this);
                }
                deletePosition=position;
                orderDeletePresenter.deleteOrder(adapter.getData().get(position).getOrderId());
                mOrderAdapter.disLongClickDialog();
            }
        });
        mRecommenAdapter=new ServiceListAdapter();
        // initSwipeLayout also starts the first load, but the load is posted, so it runs after the
        // adapters below are attached.
        initSwipeLayout();//初始化 swipeLayout配置
        initRcyView(rcyOrder,mOrderAdapter);//初始化订单Rcy
        initRcyView(rcyRecommend,mRecommenAdapter);//初始化推荐服务Rcy
        initRecommendClick();//初始化点击事件
        setScrollViewTop();//底部窗口移到顶部
        return view;
    }

    private void initSwipeLayout() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        initData();
    }

    /**
     * The scroll to the top is posted so it happens after the ScrollView lays out its children.
     * Nothing is scrolled when the view's Y scale is 0.
     */
    private void setScrollViewTop() {
        if(scrollView.getScaleY()!=0){
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0,0);
                }
            });
        }
    }


    private void initData() {
        Log.i(TAG,"加载数据");
        // Posting delays turning on the indicator and loading until the posted message runs, after
        // the current layout work.
        swipeLayout.post(new  Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
                loadData();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.i(TAG,"hidden"+hidden);
        if(!hidden){
            initData();
            setScrollViewTop();
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Without a presenter nothing is requested, and the indicator turned on by initData stays on.
     */
    private void loadData() {
        if (orderMainPresenter != null) {
            orderMainPresenter.getOrderData();//调用接口获取订单列表数据
            // Coordinates are sent as strings built by concatenation, so 113.2 becomes "113.2";
            // with no known location both are null.
            if(MyApplication.location!=null){
                orderMainPresenter.getRecommend(MyApplication.location.getLongitude()+"", MyApplication.location.getLatitude()+"");//调用接口获取推荐列表数据
            }else{
                orderMainPresenter.getRecommend(null,null);//调用接口获取推荐列表数据
            }
            orderMainPresenter.getCountOrder();//调用接口获取订单数量
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the presenter and the views are
     * touched there. Recommendations are not reloaded here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderEvent event) {
        orderMainPresenter.getOrderData();//调用接口获取订单列表数据
        orderMainPresenter.getCountOrder();//调用接口获取订单数量
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events keep arriving for the whole
        // fragment lifetime, even while it is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化点击事件
     */
    private void initRecommendClick() {
        // Opens the service detail: the tapped item's id goes under the key "id" to
        // ServiceMainActivity, along with the class name of the fragment to host.
        mRecommenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                String id=((ListRecommendedServeBean) adapter.getData().get(position)). getId();
                bundle.putString("id",id);
                goActivity(HealthPreserveMuseumFragment.class.getName(), ServiceMainActivity.class,bundle);
            }
        });
    }

    /**
     * 初始化Rcy显示列表
     */
    private void initRcyView(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        // Nested scrolling is turned off so the list scrolls as part of the outer ScrollView
        // instead of on its own.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the expand/collapse footer, or returns null when the fragment has no activity.
     */
    private View footView() {//获取获取更多View
        if(getActivity()!=null) {
            // The view is inflated against the list's parent for layout params but not attached,
            // because the adapter attaches it.
            final View footView = LayoutInflater.from(getActivity()).inflate(R.layout.foot_order_more, (ViewGroup) rcyOrder.getParent(), false);
            footView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trace: with 5 orders the adapter shows 2, so a tap shows all 5 and removes
                    // the footer. Otherwise a tap puts the short list back, if it has any items.
                    if(mOrderAdapter.getData().size()<allOrderData.size()){
                        mOrderAdapter.setNewData(allOrderData);
                        if (mOrderAdapter.getFooterLayoutCount() > 0) {
                            mOrderAdapter.removeFooterView(footView);
                        }
                    } else if(CollectionUtils.collectionState(tempList)==CollectionUtils.COLLECTION_UNEMPTY){
                        mOrderAdapter.setNewData(tempList);
                    }
                }
            });
            return footView;
        }
        return null;
    }

    @Override
    public void setOrderList(List<OrderListDataBean.DataBean> list) {
        // The indicator stops even when the list is null, and a null list leaves the shown data
        // unchanged.
        swipeLayout.setRefreshing(false);
        if(list!=null) {//订单列表
            allOrderData=list;//所有数据
            if(tempList==null){
                tempList=new ArrayList<>();
            }
            tempList.clear();
            int  size=0;
            // Keeps the first min(list.size(), TEMP_LIST_SIZE) items: 1 order gives 1 and 7 orders
            // give 2.
            if(list.size()<TEMP_LIST_SIZE){
                size=list.size();
            }else{
                size=TEMP_LIST_SIZE;
            }
            for(int i=0;i<size;i++){
                tempList.add(list.get(i));
            }
            mOrderAdapter.setNewData(tempList);
            // A footer is added only when none exists, so repeated loads do not stack footers.
            if (mOrderAdapter.getFooterLayoutCount() == 0) {
                View view = footView();
                if (view != null) {
                    mOrderAdapter.addFooterView(footView());
                }
            }
        }
    }

    @Override
    public void setOrderCount( CountOrderDataBean.DataBean bean) {
        // Each count string is parsed to an int, with null or empty read as 0. The bean must not
        // be null, and a non-numeric string throws NumberFormatException.
        new QBadgeViewUtil().setOrderItemQBadgeView(getActivity(),mLlPendingPayment, Gravity.END|Gravity.TOP,Integer.valueOf(TextUtils.isEmpty(bean.getToBePaid()) ?"0":bean.getToBePaid()));//待支付
        new QBadgeViewUtil().setOrderItemQBadgeView(getActivity(),mLlRefunds, Gravity.END|Gravity.TOP,Integer.valueOf(TextUtils.isEmpty(bean.getRefund()) ?"0":bean.getRefund()));//退款/售后
        new QBadgeViewUtil().setOrderItemQBadgeView(getActivity(),mLlBeEvaluated, Gravity.END|Gravity.TOP,Integer.valueOf(TextUtils.isEmpty(bean.getUnComment()) ?"0":bean.getUnComment()));//待评价
        new QBadgeViewUtil().setOrderItemQBadgeView(getActivity(),mLlToBeUse, Gravity.END|Gravity.TOP,Integer.valueOf(TextUtils.isEmpty(bean.getToBeUsed())? "0" :bean.getToBeUsed()));//待使用
    }

    @Override
    public void setRecommendServe(List<ListRecommendedServeBean> listRecommendedServeBeen) {
        mRecommenAdapter.setNewData(listRecommendedServeBeen);
    }
    @OnClick({R.id.tv_all_order, R.id.ll_pending_payment, R.id.ll_to_be_use, R.id.ll_be_evaluated, R.id.ll_refunds})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_order://所有订单
                goOrderPagerActivity(null);//进入订单Pager页面
                break;
            case R.id.ll_pending_payment:
                goOrderPagerActivity("2");    //待付款
                break;
            case R.id.ll_to_be_use:
                goOrderPagerActivity("3");//待使用
                break;
            case R.id.ll_be_evaluated:
                goOrderPagerActivity("4");  //待评价
                break;
            case R.id.ll_refunds:
                goOrderPagerActivity("5");//退款/售后
                break;
        }
    }

    /**
     * 进入订单Pager页面
     */
    private void goOrderPagerActivity(String type) {
        // A null type sends no arguments, so the order screen gets no "type" key; any other value
        // is stored under "type".
        if(type==null){
            startFragment(this, new OrderMineFragment(), null);
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            startFragment(this, new OrderMineFragment(), bundle);
        }
    }


    @Override
    public void onFragmentResult(String fragmentSimpleName, Object obj) {
        // Only a result from the evaluation screen is handled, and only the order list is
        // reloaded, not the counts.
        if(fragmentSimpleName.equals(Evaluate_OrderLineDownFragment.class.getSimpleName())){//评价回来。
            if(orderMainPresenter!=null){
                orderMainPresenter.getOrderData();//调用接口获取订单列表数据
            }
        }
    }


    @Override
    public void showLoading(String strLoading) {

        // The message is ignored: loading shows only through the swipe indicator, and the check
        // avoids setting a state that is already on.
        if (!swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(true);
        }
    }

    @Override
    public void closeLoading() {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

        /**
         * Created on the first long-click delete and reused afterwards.
         */
        private OrderDeletePresenter orderDeletePresenter;
    /**
     * Row of the last delete request; null until one is made.
     */
    private Integer deletePosition;
    @Override
    public void deleteSuccess() {
        showMsg("删除订单成功");
        if(deletePosition!=null){
            // The stored row is matched against allOrderData, which is the shown list when
            // expanded and has the same leading rows as the short list when collapsed.
            allOrderData.remove(allOrderData.get(deletePosition));
            // Only deleting one of the first TEMP_LIST_SIZE rows changes the short list. It is
            // then rebuilt from the shortened full list, so deleting row 0 of [a,b,c] gives [b,c].
            if(deletePosition<=TEMP_LIST_SIZE-1){
                tempList.clear();
                int  size=0;
                if(allOrderData.size()<TEMP_LIST_SIZE){
                    size=allOrderData.size();
                }else{
                    size=TEMP_LIST_SIZE;
                }
                for(int i=0;i<size;i++){
                    tempList.add(allOrderData.get(i));
                }
                // An adapter holding exactly TEMP_LIST_SIZE rows is taken as collapsed and keeps
                // the short list; any other size shows the full list.
                if(mOrderAdapter.getData().size()==TEMP_LIST_SIZE){//判断是不是只显示2个
                    mOrderAdapter.setNewData(tempList);
                }else{//说明是完全显示
                    mOrderAdapter.setNewData(allOrderData);
                }
            }
            // Refreshes the rows in every case, including a deletion past the short list, which
            // changes only allOrderData.
            mOrderAdapter.notifyDataSetChanged();
        }
    }
}
