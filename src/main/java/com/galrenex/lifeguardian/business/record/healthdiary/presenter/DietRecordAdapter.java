/*
 * Shows diet records as a two-level expandable list of date headers (TYPE_LEVEL_1) and meal rows
 * (TYPE_LEVEL_2). Each item's getItemType selects one of the layouts registered in the
 * constructor. convert casts the item to the matching bean according to the holder's view type.
 * Tapping a header expands or collapses its children in place.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.presenter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.record.healthdiary.model.DietDateBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.DietDateLevelOneBean;

import java.util.List;

/**
 * 功能：两层饮食记录页面
 */

public class DietRecordAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    //第一级
    public static final int TYPE_LEVEL_1 = 1;
    //第二级
    public static final int TYPE_LEVEL_2 = 2;

    private Context context;

    public DietRecordAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        this.context = context;
        // These registrations must match the values returned by DietDateLevelOneBean and
        // DietDateBean; a type without a registration would have no layout to inflate.
        addItemType(TYPE_LEVEL_1, R.layout.item_record_diet_one);
        addItemType(TYPE_LEVEL_2, R.layout.item_record_diet);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity data) {

        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_1:
               final DietDateLevelOneBean oneBean = (DietDateLevelOneBean) data;
                holder.setText(R.id.recordDate, oneBean.getRecordDate());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not at bind time, because inserting
                        // or removing children moves the headers below them; an index captured at
                        // bind time could point at the wrong item.
                        int pos = holder.getAdapterPosition();
                        if (oneBean.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_2:
                final DietDateBean twoBean = (DietDateBean) data;
                // Only the type, time, food name and kcal are shown here; the bean's weight and
                // images are not bound in this list.
                holder.setText(R.id.tvDietType, twoBean.getDietType())
                        .setText(R.id.tvDietTime, twoBean.getDietTime())
                        .setText(R.id.tvFoodName, twoBean.getFoodName())
                        .setText(R.id.tvEnergy, twoBean.getKcal());
                break;
        }
    }
}
