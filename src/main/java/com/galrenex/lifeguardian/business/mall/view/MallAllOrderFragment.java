/*
 * Shows a list of all mall orders built from generated sample data rather than loaded data.
 * initData flattens ten orders into one list of rows: per order one top row, one middle row per
 * item and one bottom row. initRecyclerView hands that list to MyAdapter in a vertical
 * RecyclerView, so initData must run first.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.main.OrderContent;
import com.galrenex.lifeguardian.business.main.model.Order;
import com.galrenex.lifeguardian.business.main.model.OrderGoods;
import com.galrenex.lifeguardian.business.mall.adapter.ItemOrderBottom;
import com.galrenex.lifeguardian.business.mall.adapter.ItemOrderIn;
import com.galrenex.lifeguardian.business.mall.adapter.ItemOrderTop;
import com.galrenex.lifeguardian.business.mall.adapter.MyAdapter;

import java.util.ArrayList;
import java.util.List;

public class MallAllOrderFragment extends BaseFragment{
    RecyclerView recyclerView;
    List<OrderContent> orderContents;
    List<Object> orderContents2;
    private MyAdapter adapter;
    private Unbinder mUnbinder;
    private Context mContext;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The returned view is this fragment's own inflated layout, and recyclerView is found in
        // it directly rather than through ButterKnife.
        View allOrderView = inflater.inflate(R.layout.fragment_mall_all_order, container, false);
        recyclerView = (RecyclerView) allOrderView.findViewById(R.id.recyclerView);
        mUnbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        initData();
        initRecyclerView();
        return allOrderView;
    }

    private void initData() {
        // Ten empty orders; only the list size is used below, to drive the outer loop.
        List<Order> orderList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Order order = new Order();
            orderList.add(order);
        }
        orderContents = new ArrayList<>();

        for (int k = 0; k < orderList.size(); k++) {
            List<OrderGoods> orderGoodses = new ArrayList<>();
            // Order k gets k+1 items named 商品0 upward, e.g. k=2 gives 商品0, 商品1 and 商品2; over all
            // ten orders that makes 55 middle rows plus 20 top and bottom rows, 75 rows in total.
            for (int i = 0; i < k + 1; i++) {
                OrderGoods orderGood = new OrderGoods();
                orderGood.setGoodName("商品" + i);
                orderGood.setGoodSn("商品SN" + i);
                orderGoodses.add(orderGood);
            }
            ItemOrderTop itemOrderTop = new ItemOrderTop();
            orderContents.add(itemOrderTop);

            if (orderGoodses != null) {
                for (int j = 0; j < orderGoodses.size(); j++) {
                    // Each middle row wraps a fresh OrderGoods that copies only the name and SN.
                    OrderGoods goods = new OrderGoods();
                    goods.setGoodName(orderGoodses.get(j).getGoodName());
                    goods.setGoodSn(orderGoodses.get(j).getGoodSn());
                    ItemOrderIn orderIMiddle = new ItemOrderIn(goods);
                    orderContents.add(orderIMiddle);
                    Log.i("myLog", "orderContents =" + orderContents);
                }
            }

            ItemOrderBottom orderBottom = new ItemOrderBottom();
            orderContents.add(orderBottom);

        }
    }
    private void initRecyclerView() {
        // The adapter receives the same list instance that initData filled.
        adapter = new MyAdapter(mContext, orderContents);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }
}
