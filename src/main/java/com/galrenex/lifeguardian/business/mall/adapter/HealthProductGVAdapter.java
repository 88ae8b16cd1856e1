/*
 * Backs an AdapterView with the same health product rows as HealthProductAdapter, using the
 * classic holder pattern instead of RecyclerView. getView inflates item_health_products only when
 * no recycled view is passed in and stores a ViewHolder of its three child views in the tag. On
 * reuse it reads that holder back, then fills the image, description and price from the bean at
 * the position.
 */
package com.galrenex.lifeguardian.business.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.mall.model.StoreDetailBean;

import java.util.List;

/**
 * 注释 : 保健品商品列表Adapter
 */
public class HealthProductGVAdapter extends BaseAdapter {

    private Context mContext;
    private List<StoreDetailBean> mProductBeans;

    public HealthProductGVAdapter(Context context, List<StoreDetailBean> typeBeans) {
        mContext = context;
        mProductBeans = typeBeans;
    }

    @Override
    public int getCount() {
        return mProductBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return mProductBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids follow positions, so an item gets a new id when earlier items are inserted or
        // removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled view already carries its holder, so the lookups by id run once per inflated
        // view.
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_health_products, null);

            holder.mImgProduct = (ImageView) view.findViewById(R.id.img_health_product);
            holder.mTvProductDescribe = (TextView) view.findViewById(R.id.tv_health_product_describe);
            holder.mTvProductPrice = (TextView) view.findViewById(R.id.tv_health_product_price);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.mImgProduct.setImageResource(mProductBeans.get(i).getGoodsImg());
        holder.mTvProductDescribe.setText(mProductBeans.get(i).getGoodsDescribe());

        holder.mTvProductPrice.setText(mProductBeans.get(i).getGoodsPrice());
        return view;
    }

    public class ViewHolder {

        ImageView mImgProduct;
        TextView mTvProductDescribe;
        TextView mTvProductPrice;
    }
}
