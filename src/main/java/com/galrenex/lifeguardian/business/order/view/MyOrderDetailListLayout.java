/*
 * Wraps a RecyclerView that lists the title and content rows of an order's details. The
 * RecyclerView is found once inflation finishes. init then sets up a vertical list with dividers
 * of size 1 and an OrderListDetailAdapter, and setData replaces the rows. init must run after
 * inflation and before setData or getAdapter, since the adapter field stays null until then.
 */
package com.galrenex.lifeguardian.business.order.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.order.adapter.OrderListDetailAdapter;
import com.galrenex.lifeguardian.business.order.model.OrderDetailListBean;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class MyOrderDetailListLayout extends LinearLayout {
    private OrderListDetailAdapter mAdapter;
    private RecyclerView recyclerView;
    public MyOrderDetailListLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only once inflation has finished, so the lookup happens here, and init
        // depends on this field.
        recyclerView = (RecyclerView) findViewById(R.id.rcy_order_detail);
    }
    public void init(){
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance()));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                        .Builder(MyApplication.getInstance())
                        .color(ContextCompat.getColor(MyApplication.getInstance(), R.color.tv_line_color))
                        .size(1)
                        .build()
        );
        mAdapter =new OrderListDetailAdapter();
        // Turns off nested scrolling for the list, which matters when it sits inside another
        // scrolling container.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
    }

    public void setData(List<OrderDetailListBean> data){
        // Replaces all of the adapter's rows with the given list.
        mAdapter.setNewData(data);
    }

    @NonNull
    public OrderDetailListBean getOrderDetailListBean(String title,String content) {
        OrderDetailListBean bean = new OrderDetailListBean();
        bean.setTitle(title);
        bean.setContent(content);
        return bean;
    }

    public OrderListDetailAdapter getAdapter() {
        return mAdapter;
    }
}
