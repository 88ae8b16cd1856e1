/*
 * Base holder for goods rows that turns a tap on the whole row into
 * RvGoodShowListener.onItemClick; subclasses implement bindHolder.
 */
package com.galrenex.lifeguardian.business.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galrenex.lifeguardian.business.mall.callback.RvGoodShowListener;

/**
 * 注释 : 商品展示的基础holder，点击整项时回调 RvGoodShowListener
 */
public abstract class RvGoodShowHolder<T> extends RecyclerView.ViewHolder {
    protected RvGoodShowListener mListener;
    public RvGoodShowHolder(View itemView,int type,RvGoodShowListener listener) {
        super(itemView);
        this.mListener = listener;

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row view's id and the position at click time, which is
                // RecyclerView.NO_POSITION if the row is being removed.
                mListener.onItemClick(v.getId(),getAdapterPosition());
            }
        });
    }

    public abstract void bindHolder(T data, int pos);
}
