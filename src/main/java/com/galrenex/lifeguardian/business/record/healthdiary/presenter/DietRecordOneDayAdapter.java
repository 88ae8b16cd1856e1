/*
 * Binds each DietDateBean of one day to a row showing meal type, time, food name and kcal, with a
 * nested horizontal list of the meal's images.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.record.healthdiary.model.DietDateBean;

import java.util.List;

/**
 * 功能：健康日记复本
 */

public class DietRecordOneDayAdapter extends BaseQuickAdapter<DietDateBean, BaseViewHolder> {

    private Context context;

    public DietRecordOneDayAdapter(Context context, int layoutResId, List<DietDateBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DietDateBean item) {
        helper.setText(R.id.tvDietType, item.getDietType())
                .setText(R.id.tvDietTime, item.getDietTime())
                .setText(R.id.tvFoodName, item.getFoodName())
                .setText(R.id.tvEnergy, item.getKcal());
        // A new layout manager and a new RcyAdapter_Horizontal are built on every bind, so a
        // recycled row shows the images of the item now bound rather than those of its previous
        // item.
        RecyclerView rcyImage = helper.getView(R.id.rcyImage);
        LinearLayoutManager mgr = new LinearLayoutManager(context);
        mgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyImage.setLayoutManager(mgr);
        // The bean's image list is passed as it is, and each element becomes one image cell.
        RcyAdapter_Horizontal adapterHorizontal = new RcyAdapter_Horizontal(context, R.layout.item_record_diet_detail_img, item.getImage());
        rcyImage.setAdapter(adapterHorizontal);

    }


}
