/*
 * Lists store goods in a RecyclerView and reports taps on them. Rows are inflated from
 * item_mall_store_detail and wrapped in a StoreDetailViewHolder. Binding copies the image,
 * description and price from the StoreDetailBean at the position and tags the row with that
 * position. The adapter is registered as each row's click listener and reads the tag back to call
 * the listener.
 */
package com.galrenex.lifeguardian.business.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.mall.model.StoreDetailBean;

import java.util.List;

/**
 * 注释 : 商品列表Adapter
 */
public class StoreDetailAdapter extends RecyclerView.Adapter<StoreDetailViewHolder> implements View.OnClickListener {

    private List<StoreDetailBean> mStoreDetailBeans;
    private final LayoutInflater mInflater;
    private Context mContext;
    /**
     * This is static: one listener serves all instances and is replaced by each
     * setOnItemClickListener call.
     */
    private static OnItemClickListener mOnItemClickListener = null;

    public StoreDetailAdapter(Context context, List<StoreDetailBean> storeDetailBean) {
        mContext = context;
        mStoreDetailBeans = storeDetailBean;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public StoreDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = mInflater.inflate(R.layout.item_mall_store_detail, parent, false);
        StoreDetailViewHolder viewHolder = new StoreDetailViewHolder(inflate);
        // One adapter object is the click listener for every row, so the row's tag is what tells
        // the rows apart.
        inflate.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(StoreDetailViewHolder holder, int position) {

        holder.imgStoreGoods.setImageResource(mStoreDetailBeans.get(position).getGoodsImg());
        holder.tvStoreGoodsDescribe.setText(mStoreDetailBeans.get(position).getGoodsDescribe());
        holder.tvStoreGoodsPrice.setText(mStoreDetailBeans.get(position).getGoodsPrice());
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mStoreDetailBeans.size();
    }

    @Override
    public void onClick(View v) {
        // With no listener set there is no callback; the tag was set as an int by
        // onBindViewHolder.
        if (mOnItemClickListener != null)
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
