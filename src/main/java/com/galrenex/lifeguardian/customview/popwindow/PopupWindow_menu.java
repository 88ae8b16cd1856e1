/*
 * Wraps an Android PopupWindow that shows a vertical menu of PopwindowMenuBean rows near the top
 * right of the activity. The first setData call creates the popup and its adapter. So setData must
 * come before setOnItemClickListener and showMenu, because both use them. dismiss and destory
 * close the popup, and destory also drops the popup and activity references.
 */
package com.galrenex.lifeguardian.customview.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.customview.popwindow.adapter.Rcy_Popup_MenuAdapter;
import com.galrenex.lifeguardian.customview.popwindow.model.PopwindowMenuBean;
import com.tool.util.ScreenUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PopupWindow_menu {
    private PopupWindow popWindow;
    private Activity mActivity;
    private Context mApplicationContext;
    private int parentXML;
    private List<PopwindowMenuBean> list;
    private Rcy_Popup_MenuAdapter adapter;
    private RecyclerView mRecyclerView;

    public PopupWindow_menu(Activity act, int parentXML) {
        mActivity = act;
        mApplicationContext = MyApplication.getInstance();
        this.parentXML = parentXML;
    }

    public void showMenu() {
        Rect frame = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        //得到状态栏高度
        int statusBarHeight = frame.top;
        // Although it is named x, this value is passed to showAtLocation as the vertical offset,
        // and y is the horizontal offset from the right edge. For example, if frame.top is 72 and
        // dip2px(…,50) returns 150, the popup sits 222 pixels from the top.
        int x = statusBarHeight + ScreenUtils.dip2px(mApplicationContext,50);
        int y = ScreenUtils.dip2px(mApplicationContext,15);
        View parent = mActivity.getLayoutInflater().inflate(parentXML, null);
        // A background drawable is set so that, with outside touches enabled, touches outside the
        // popup can close it.
        popWindow.setBackgroundDrawable(new BitmapDrawable(mApplicationContext.getResources(), (Bitmap)null));
        popWindow.setOutsideTouchable(true);
        //设置弹出窗体显示时的动画
        popWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popWindow.showAtLocation(parent, Gravity.RIGHT | Gravity.TOP, y, x);
    }

    private void initPopWindow(View popView) {
        mRecyclerView = popView.findViewById(R.id.popwindow_rcy);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mApplicationContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mApplicationContext).color(mApplicationContext.getResources().getColor(R.color.text_test_time)).margin(10,10).size(1).build());
        adapter = new Rcy_Popup_MenuAdapter(R.layout.item_popwindow_menu, new ArrayList<PopwindowMenuBean>());
        mRecyclerView.setAdapter(adapter);
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener adapterListener) {
        // Only the first listener is kept. Later calls are ignored while a listener is set.
        if (adapter.getOnItemClickListener()==null){
            adapter.setOnItemClickListener(adapterListener);
        }
    }
    /**
     * 集合通过adapter 设置到rcy中展示
     */

    public void setData(List<PopwindowMenuBean> list) {
        if (popWindow == null){
            View popView = mActivity.getLayoutInflater().inflate(R.layout.popwindow_menu, null);
            // Width comes from dip2px of 120 and height wraps the content. The popup is focusable,
            // so it takes input while it is shown.
            popWindow = new PopupWindow(popView, ScreenUtils.dip2px(mApplicationContext, 120), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            initPopWindow(popView);
        }
        adapter.setNewData(list);
    }



    /**
     * popwindow隐藏
     */
    public void dismiss() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    public void destory() {
        dismiss();
        // After this call, setData and showMenu can't be used again, because both read mActivity.
        popWindow = null;
        mActivity = null;
    }
}
