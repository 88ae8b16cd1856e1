/*
 * Shows health product goods in a RecyclerView and reports taps on them. Each row is inflated from
 * item_health_products into a HealthProductViewHolder, and the adapter itself is set as the row's
 * click listener. Binding fills the image, description and price and stores the position in the
 * row's tag, which onClick reads back to call the registered listener.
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
 * 注释 : 保健品商品列表Adapter
 */
public class HealthProductAdapter extends RecyclerView.Adapter<HealthProductViewHolder> implements View.OnClickListener {

    private List<StoreDetailBean> mProductBeans;
    private final LayoutInflater mInflater;
    private Context mContext;
    /**
     * This is static, so one listener is shared by every instance of this adapter; set it through
     * setOnItemClickListener before taps should be reported.
     */
    private static HealthProductAdapter.OnItemClickListener mOnItemClickListener = null;

    public HealthProductAdapter(Context context, List<StoreDetailBean> productBeans) {
        mContext = context;
        mProductBeans = productBeans;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public HealthProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = mInflater.inflate(R.layout.item_health_products, parent, false);
        HealthProductViewHolder viewHolder = new HealthProductViewHolder(inflate);
        inflate.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HealthProductViewHolder holder, int position) {

        holder.mImgProduct.setImageResource(mProductBeans.get(position).getGoodsImg());
        holder.mTvProductDescribe.setText(mProductBeans.get(position).getGoodsDescribe());
        holder.mTvProductPrice.setText(mProductBeans.get(position).getGoodsPrice());
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mProductBeans.size();
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped while no listener is set; the cast works because onBindViewHolder
        // stored an Integer tag on the row.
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
