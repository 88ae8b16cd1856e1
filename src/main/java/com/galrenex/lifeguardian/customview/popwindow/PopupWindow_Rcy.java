/*
 * Shows a list of Rcy_Popup_Bean rows in a popup and reports the row the user picks. The
 * constructor stores its arguments and builds the content at once through initView. initView wires
 * a RecyclerView, the adapter and two ways to close the popup: a tap on the blank area, or a tap
 * on a row. changeBackGroundPos carries the selected row from one tap to the next, and the beans'
 * select flags mirror it so the adapter can highlight that row. A new pick goes to the
 * ISendDataToView_Popup callback with the row's name, id and index, and then the popup closes.
 */
package com.galrenex.lifeguardian.customview.popwindow;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.popwindow.adapter.Rcy_Popup_Adapter;
import com.galrenex.lifeguardian.customview.popwindow.model.Rcy_Popup_Bean;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class PopupWindow_Rcy extends BasePopWindow {
    private String itemType = "";
    private Activity activity;
    private List<Rcy_Popup_Bean> list;
    /**
     * -1 means no row is selected. Any other value must be a valid index into list, because a tap
     * reads that index back from the adapter data to clear its flag.
     */
    private int changeBackGroundPos = -1;
    private ISendDataToView_Popup callBack;
    private PopupWindow.OnDismissListener mOnDismissListener;

    public interface ISendDataToView_Popup {
        //传递背景为蓝色的itemadapter的pos
        void sendDataToView(String names, String ids, int pos);
    }

    /**
     * 平时使用PopWindow 显示者一个集合的List
     */
    public PopupWindow_Rcy(String itemType, Activity activity, ISendDataToView_Popup iSendDataToView_popup, List<Rcy_Popup_Bean> list, int pos) {
        setDismissListener(mOnDismissListener);
        this.itemType = itemType;
        this.activity = activity;
        this.list = list;
        callBack = iSendDataToView_popup;
        changeBackGroundPos = pos;
        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.popwindow_rcy, null);
        RecyclerView recyclerView = view.findViewById(R.id.popwindow_rcy);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity).color(activity.getResources().getColor(R.color.albumback)).size(1).build());
        Rcy_Popup_Adapter adapter = new Rcy_Popup_Adapter(itemType, R.layout.popwindow_rcy_item, list);
        adapter.isFirstOnly(false);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        // The wrapper reads mOnDismissListener only when the popup is dismissed, so a listener set
        // through setDismissListener after construction is still called.
        initPopupWindow(view, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
        //pop的空闲点击消失事件
        View idle = view.findViewById(R.id.v_blank);
        idle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDismiss();
            }
        });
        //点击事件
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((Rcy_Popup_Bean) adapter.getData().get(position)).setSelect(true);       // 设置选择全局变量为true
                //点击已经选择的option popwindow直接隐藏
                if (changeBackGroundPos == position) {
                    mDismiss();
                }
                //有选择的item
                if (changeBackGroundPos != -1 && changeBackGroundPos != position) {
                    ((Rcy_Popup_Bean) adapter.getData().get(changeBackGroundPos)).setSelect(false);   //当点击不一样的item之后上一个item背景色应该是false
                    adapter.notifyItemChanged(changeBackGroundPos);
                }
                //没有选择
                if (changeBackGroundPos != position) {
                    changeBackGroundPos = position;
                    adapter.notifyItemChanged(position);
                    String rcy_name = ((Rcy_Popup_Bean) adapter.getData().get(position)).getRcy_name();
                    String rcy_id = ((Rcy_Popup_Bean) adapter.getData().get(position)).getRcy_id();
                    adapter.notifyItemChanged(position);
                    callBack.sendDataToView(rcy_name, rcy_id, position);
                    mDismiss();
                }
            }
        });

    }


    /**
     * Returns this, typed as PopupWindow, so the call can be chained.
     */
    public PopupWindow setDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
        return this;
    }

}
