/*
 * Shows a three-column grid of named items in a pop-up. Tapping an item highlights it, sends its
 * name through ISendDataToView and dismisses the window, and tapping the blank area also dismisses
 * it. The adapter starts empty and receives the list through setNewData.
 */
package com.galrenex.lifeguardian.customview.popwindow;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.popwindow.adapter.Rcy_Popup_HorizontalAdapter;
import com.galrenex.lifeguardian.customview.popwindow.model.Rcy_Popup_Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示横向的PopWindow(适用于多个条目时，装载多排横向item)
 */

public class PopupWindow_HorizontalRcy extends BasePopWindow {
    private OnDismissListener mOnDismissListener;
    private View view;
    private RecyclerView recyclerView;
    private Rcy_Popup_HorizontalAdapter adapter;
    private ISendDataToView callBack;
    private View blank;
    private Activity activity;
    /**
     * Position of the highlighted item, or -1 before any tap; dismissing does not reset it.
     */
    private int changeBackGroundPos = -1;

    private List<Rcy_Popup_Bean> list;

    public interface ISendDataToView {
        void sendData(String   nums);
    }

    public  PopupWindow_HorizontalRcy(Activity activity, ISendDataToView listener, List<Rcy_Popup_Bean> list)
    {
        this.activity = activity;
        callBack = listener;
        this.list = list;
        // mOnDismissListener is null here, so the first initPopupWindow call sets no dismiss
        // listener.
        initView(mOnDismissListener);
    }

    private void initView(OnDismissListener mOnDismissListener) {
        view = LayoutInflater.from(activity).inflate(R.layout.popwindow_rcy, null);
        recyclerView = view.findViewById(R.id.popwindow_rcy);
        // Three items per row: for example, seven items fill rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(activity,3);
        recyclerView.setLayoutManager(manager);

        adapter = new Rcy_Popup_HorizontalAdapter(R.layout.popwindow_rcy_horizontal_item,new ArrayList<Rcy_Popup_Bean>());
        adapter.isFirstOnly(false);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        initPopupWindow(view,mOnDismissListener);

        blank = view.findViewById(R.id.v_blank);
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDismiss();
            }
        });

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((Rcy_Popup_Bean) adapter.getData().get(position)).setSelect(true);

                // Tapping the item that is already highlighted only dismisses; the branches below
                // are skipped because the position has not changed.
                if (changeBackGroundPos == position){
                    mDismiss();
                }


                //点击不同的条目都需要刷新，首选需要重置其他item的状态为未选中状态
                if (changeBackGroundPos != -1 && changeBackGroundPos != position) {
                    ((Rcy_Popup_Bean) adapter.getData().get(changeBackGroundPos)).setSelect(false);
                    adapter.notifyItemChanged(changeBackGroundPos);

                }
                //点击条目不是重复item，直接赋值position并刷新
                if (changeBackGroundPos != position) {
                    // For example, with the highlight at 4, tapping 1 clears item 4 above,
                    // highlights 1, sends its name to the callback and closes the window.
                    changeBackGroundPos = position;
                    adapter.notifyItemChanged(position);

                    //数据回调
                    String rcy_Name = ((Rcy_Popup_Bean) adapter.getData().get(position)).getRcy_name();
                    int pos = position;
                    adapter.notifyItemChanged(pos);
                    //回调数据，点击就dismiss
                    callBack.sendData(rcy_Name);
                    mDismiss();
                }
            }
        });
    }

    /**
     * Reruns initPopupWindow on the same view to attach the listener, which also resets size,
     * background, animation and focus to their defaults; returns this for chaining.
     */
    public PopupWindow setDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        initPopupWindow(view, mOnDismissListener);
        return this;
    }
}
