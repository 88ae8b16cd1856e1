/*
 * Binds each AddDietDetailRightRcyBean to a food row. The name always shows, while the tick image
 * and the weight text appear only when the bean is selected.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.presenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.record.healthdiary.model.AddDietDetailRightRcyBean;

import java.util.List;

/**
 * 功能：添加饮食右侧RecyclerView
 */

public class AddDietDetailRightAdapter extends BaseQuickAdapter<AddDietDetailRightRcyBean, BaseViewHolder> {

    private Context context;

    public AddDietDetailRightAdapter(Context context, int layoutResId, List<AddDietDetailRightRcyBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddDietDetailRightRcyBean item) {
        helper.setText(R.id.textRcyRight,item.getFoodName());
        // The weight is set even for unselected rows, so it is already in place when selection
        // makes the view visible.
        helper.setText(R.id.tvFoodWeight,item.getWeight());

        ImageView imageRcySelect = helper.getView(R.id.imageRcySelect);
        TextView tvFoodWeight = helper.getView(R.id.tvFoodWeight);

        // Both views are set in each branch; otherwise a recycled row would keep the visibility of
        // the item bound before it. GONE also removes the views from the layout.
        boolean changeColor = item.isSelect();
        if (changeColor) {
            imageRcySelect.setVisibility(View.VISIBLE);
            tvFoodWeight.setVisibility(View.VISIBLE);
        }else {
            imageRcySelect.setVisibility(View.GONE);
            tvFoodWeight.setVisibility(View.GONE);
        }
    }
}
