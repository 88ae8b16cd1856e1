/*
 * Feeds a RecyclerView from a list of OrderContent rows. Each holder starts as an empty full-width
 * FrameLayout. Binding clears the frame, adds a freshly built view from the row's content and
 * copies the content's click flag onto the frame.
 */
package com.galrenex.lifeguardian.business.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galrenex.lifeguardian.business.main.OrderContent;

import java.util.List;

/**
 * 注释 : 全部订单的Adapter. Each row is built by its OrderContent (top, goods or bottom of an
 * order) inside a plain frame.
 */
public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<OrderContent> mContents;
    private final LayoutInflater mInflater;

    public MyAdapter(Context context, List<OrderContent> contents) {
        mContext = context;
        mContents = contents;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, so rows with the same layout share a
        // recycling pool; onCreateViewHolder ignores the type because every holder is the same
        // empty frame.
        return mContents.get(position).getLayout();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(mContext);
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(frame) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        OrderContent content = mContents.get(position);
        // A recycled frame still holds the previous row's view, so it is cleared before the new
        // view is added; null is passed as convertView, so nothing is reused.
        frame.removeAllViews();
        frame.addView(content.getView(mContext, null, mInflater));
        frame.setClickable(content.isClickAble());
    }

    @Override
    public int getItemCount() {
        return mContents.size();
    }
}
