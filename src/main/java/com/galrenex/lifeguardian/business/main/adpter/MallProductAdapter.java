/*
 * RecyclerView adapter for mall products. Each row shows the product image resource, description
 * and price. Clicks are routed through the adapter itself, which looks up the row's position from
 * the view tag and passes it to a listener.
 */
package com.galrenex.lifeguardian.business.main.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.main.model.MallProductBean;

import java.util.List;

public class MallProductAdapter extends RecyclerView.Adapter<MallProductViewHolder> implements View.OnClickListener {

    private final LayoutInflater mInflater;
    private Context mContext;
    private List<MallProductBean> mProductBeans;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Static, so one listener is shared by every instance of this adapter; setting it from
     * anywhere replaces it for all of them.
     */
    private static OnItemClickListener mOnItemClickListener = null;

    public MallProductAdapter(Context context, List<MallProductBean> productBeans) {
        this.mContext = context;
        this.mProductBeans = productBeans;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MallProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_health_product, parent, false);
        MallProductViewHolder viewHolder = new MallProductViewHolder(view);
        // The adapter is the click handler for every row view; the row's position comes from the
        // tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MallProductViewHolder holder, final int position) {
        holder.mIvProduct.setImageResource(mProductBeans.get(position).getImgProduct());
        holder.mTvProduct.setText(mProductBeans.get(position).getProductDescribe());
        holder.mTvProductPrice.setText(mProductBeans.get(position).getProductPrice());
        // Stored again on every bind, so a recycled view reports its current position and not the
        // one it was created for.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mProductBeans.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The cast only works because every bound row carries an Integer tag.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public static void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
