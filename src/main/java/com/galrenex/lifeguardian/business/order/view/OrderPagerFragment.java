/*
 * Lists orders of one type, optionally filtered by a service code, in a paged pull-to-refresh
 * list, and deletes an order on long press. Type and code are read from the fragment's arguments
 * each time a page is requested, so a parent can change the code and then call reloadData.
 * Deletion goes through OrderDeletePresenter, which calls deleteSuccess back; the row is then
 * found again by order id. Any OrderEvent posted on the EventBus, and any fragment result, reloads
 * the list.
 */
package com.galrenex.lifeguardian.business.order.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BasePagingFragment;
import com.galrenex.lifeguardian.base.BasePagingMsgBean;
import com.galrenex.lifeguardian.business.common.model.eventbus.OrderEvent;
import com.galrenex.lifeguardian.business.order.IOrderDeleteContact;
import com.galrenex.lifeguardian.business.order.adapter.OrderPagerAdapter;
import com.galrenex.lifeguardian.business.order.model.ListOrderWithConditionMsgBean;
import com.galrenex.lifeguardian.business.order.model.OrderListDataBean;
import com.galrenex.lifeguardian.business.order.presenter.OrderDeletePresenter;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.tool.util.DataUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPagerFragment extends BasePagingFragment implements IOrderDeleteContact.IOrderDeleteView {

    private OrderPagerAdapter adapter;
    /**
     * Position of the row being deleted; only whether it is non-null is checked, as a sign that a
     * delete is pending.
     */
    private Integer deletePosition;
    /**
     * Order id of the pending delete, used to find its row again if the list reloaded meanwhile.
     */
    private String deleteOrderId;
    /**
     * Created on the first long press and reused for later deletes.
     */
    private IOrderDeleteContact.IOrderDeletePresenter presenter;

    public OrderPagerFragment() {
        // LIST_ORDER_WITH_CONDITION is handed to the base class; the getBusinessData call in
        // getAdapterList is this fragment's only request.
        super(NetRequestMethodNameEnum.LIST_ORDER_WITH_CONDITION, null, null, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderEvent orderEvent) {
        // Runs on the main thread, so the list can be reloaded from here directly; a submitted
        // refund, for example, posts such an event.
        reloadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the fragment receives events for as long as
        // it exists, not only while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_rcy, inflater, container, savedInstanceState, false);
        adapter = new OrderPagerAdapter(this, new OrderPagerAdapter.OnLongClick() {
            @Override
            public void onClick(OrderPagerAdapter adapter, View view, int position) {
                if (presenter == null) {
                    presenter = new OrderDeletePresenter(OrderPagerFragment.this);
                }
                // Position and id are saved before the request so that deleteSuccess can locate
                // the row.
                deletePosition = position;
                deleteOrderId = String.valueOf(adapter.getData().get(position).getOrderId());
                presenter.deleteOrder(adapter.getData().get(position).getOrderId());
                // The dialog is closed at once, without waiting for the server reply.
                adapter.disLongClickDialog();
            }
        });
        // The list lives in recyclerView inside swipeLayout; a ListOrderWithConditionMsgBean is
        // given as the request object, the type getAdapterList checks for.
        initAdapter(adapter, R.id.recyclerView, R.id.swipeLayout, 0, new ListOrderWithConditionMsgBean(), 10);
        return view;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void getAdapterList(BasePagingMsgBean msgBean) {
        // The spinner is shown for each request and hidden in each callback below.
        swipeLayoutSickRecord.setRefreshing(true);
        // Only a ListOrderWithConditionMsgBean is filled in and sent; any other request object is
        // not sent.
        if (msgBean != null && msgBean instanceof ListOrderWithConditionMsgBean) {
            ListOrderWithConditionMsgBean bean = (ListOrderWithConditionMsgBean) msgBean;
            bean.setType(getArguments().getString("orderType"));
            String code = getArguments().getString("code");
            // An empty code, as OrderMineFragment sets for no filter, is sent as null rather than
            // as an empty string.
            if (DataUtils.checkStrNotNull(code)) {
                bean.setCode(code);
            } else {
                bean.setCode(null);
            }
            getBusinessData(bean, new NetResultCallBack<OrderListDataBean>() {
                @Override
                public void onSuccess(OrderListDataBean response, String methodName) {
                    setAdapterList(response.getData());
                    swipeLayoutSickRecord.setRefreshing(false);
                }

                @Override
                public void onFailure(int errorCode, String errorMes, String methodName) {
                    swipeLayoutSickRecord.setRefreshing(false);
                    showMsg(errorMes);
                }

                @Override
                public void onDataEmpty(String response, String methodName) {
                    swipeLayoutSickRecord.setRefreshing(false);
                    // An empty response clears the list rather than keeping the old rows.
                    setAdapterList(null);
                }
            });
        }
    }

    @Override
    public void onFragmentResult(String fragmentSimpleName, Object obj) {
        // Whichever fragment returns a result, the list is simply reloaded.
        reloadData();
    }

    @Override
    public void deleteSuccess() {
        showMsg("删除订单成功");
        // Does nothing when no delete was started from this page.
        if (deletePosition != null) {
            // Looked up by id, not by the saved position; if the row is no longer listed, the
            // result is -1 and nothing is removed.
            int position = findDeleteIndex();
            if (position >= 0) {
                adapter.remove(position);
                adapter.notifyItemRemoved(position);
            }
        }
    }

    /**
     * Scans the current rows for the saved order id, comparing both as strings so that numeric and
     * text ids match; for example, id 42 matches deleteOrderId "42". Returns the first match or
     * -1.
     */
    private int findDeleteIndex() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            Object item = adapter.getData().get(i);
            if (item instanceof OrderListDataBean.DataBean
                    && String.valueOf(((OrderListDataBean.DataBean) item).getOrderId()).equals(deleteOrderId)) {
                return i;
            }
        }
        return -1;
    }
}
