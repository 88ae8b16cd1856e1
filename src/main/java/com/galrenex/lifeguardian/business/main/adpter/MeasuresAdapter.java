/*
 * Binds measurement names into selectable labels. The item's select flag decides whether the label
 * uses main_color text on a main-color shape or tv_big_color text on a gray shape.
 */
package com.galrenex.lifeguardian.business.main.adpter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.main.model.MeasuresRcyBean;

import java.util.List;

public class MeasuresAdapter extends BaseQuickAdapter<MeasuresRcyBean, BaseViewHolder> {

    public MeasuresAdapter(int layoutResId, List<MeasuresRcyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeasuresRcyBean item) {
        helper.setText(R.id.tvEquip,item.getMeasureName());
        boolean select = item.getSelect();
        TextView tvEquip = helper.getView(R.id.tvEquip);
        // Both branches set color and background, because rows are recycled; setting them only for
        // selected items would leave an old highlight on an unselected row.
        if (select){
            tvEquip.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
            tvEquip.setBackgroundDrawable(MyApplication.getInstance().getResources().getDrawable(R.drawable.shape_bg_radius5_white_main_color));
        }else{
            tvEquip.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.tv_big_color));
            tvEquip.setBackgroundDrawable(MyApplication.getInstance().getResources().getDrawable(R.drawable.shape_bg_radius5_white_gray));

        }
    }
}
