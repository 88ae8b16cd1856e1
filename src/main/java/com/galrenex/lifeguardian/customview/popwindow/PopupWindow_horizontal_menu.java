/*
 * Shows order codes in a four-column grid inside a popup and reports which code the user picks.
 * selectPosition holds the index of the highlighted item. The item click handler, setData and show
 * keep it in step with the beans' select flags. Call setData to load the items and
 * registerSelectCallBack to receive picks. Then call show to preselect an item by code name and
 * open the popup below a view. A tap on the empty area closes the popup.
 */
package com.galrenex.lifeguardian.customview.popwindow;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.order.adapter.OrderCodePopWindowAdapter;
import com.galrenex.lifeguardian.business.order.model.OrderCodePopWindowItemBean;

import java.util.ArrayList;

public class PopupWindow_horizontal_menu extends BasePopWindow {

    private OrderCodePopWindowAdapter mAdapter;
    private PopDataCallBack callBack;
    /**
     * Index of the highlighted item, starting at 0. It is read back as an index into the adapter
     * data, so the data must have an item at this index whenever a different item gets chosen.
     */
    private int selectPosition = 0;

    public PopupWindow_horizontal_menu(Activity activity) {
        View root = LayoutInflater.from(activity).inflate(R.layout.layout_order_code_popwindow_rcy, null);
        initView(root);
        initPopupWindow(root, null, -1, -1, false);
    }

    private void initView(View root) {
        RecyclerView recyclerView = root.findViewById(R.id.rcy_order_code);
        root.findViewById(R.id.empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //设置rcy的布局参数
        recyclerView.setLayoutManager(new GridLayoutManager(MyApplication.getInstance(), 4));
        mAdapter = new OrderCodePopWindowAdapter();
        recyclerView.setAdapter(mAdapter);
        // Tapping an item that is already selected does nothing. Otherwise, for example with
        // selectPosition 0 and a tap on item 3: item 3 is flagged, item 0 is cleared and
        // refreshed, selectPosition becomes 3, and the callback gets item 3's code name and code.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //已经被选中的不会走以下的刷新
                if (mAdapter.getData().get(position).isSelect()) {
                    return;
                } else {
                    //点击的条目的代码跟selectPosition不一样时，修改两个item的选中状态
                    mAdapter.getData().get(position).setSelect(true);
                    if (position != selectPosition) {
                        mAdapter.getData().get(selectPosition).setSelect(false);
                        mAdapter.notifyItemChanged(selectPosition);
                    }
                    selectPosition = position;
                    mAdapter.notifyItemChanged(position);
                    // The popup closes on a pick only when a callback is registered. Without one
                    // it stays open and shows the new highlight.
                    if (callBack != null) {
                        callBack.getSelectData(mAdapter.getData().get(position).getCodeName(), mAdapter.getData().get(position).getCode());
                        dismiss();
                    }
                }
            }
        });
    }

    /**
     * selectPosition is reset to 0 here, as at construction, so it always indexes the new data.
     */
    public void setData(ArrayList<OrderCodePopWindowItemBean> list) {
        mAdapter.setNewData(list);
        selectPosition = 0;
    }


    /**
     * 传入一个codeName 判断当前是那个被选中
     */
    public void show(String codeName, View view) {
        // A null codeName, or one that matches no item, leaves the current selection as it is.
        // Only the first matching item counts.
        if (codeName != null) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                OrderCodePopWindowItemBean orderCodePopWindowItemBean =
                        mAdapter.getData().get(i);
                if (orderCodePopWindowItemBean.getCodeName().equals(codeName)) {
                    //popupWindow中tab之前的选中不一样
                    if (selectPosition != i) {
                        //将之前选中position的select标识set为false，并更新
                        mAdapter.getData().get(selectPosition).setSelect(false);
                        mAdapter.notifyItemChanged(selectPosition);
                        //更新选中位置
                        selectPosition = i;

                        //更新当前被标识的pos
                        orderCodePopWindowItemBean.setSelect(true);
                        mAdapter.getData().set(i, orderCodePopWindowItemBean);
                        mAdapter.notifyItemChanged(i);
                    }
                    break;
                }
            }
        }
        showAsDropDown(view);
    }

    public void registerSelectCallBack(PopDataCallBack popDataCallBack) {
        callBack = popDataCallBack;
    }

    public interface PopDataCallBack {
        void getSelectData(String codeName, String code);
    }


}
