/*
 * Binds each AddDietDetailLeftRcyBean to a food-type row, showing its name. The row is shaded with
 * the app's main background colour when the bean's flag is set, and white otherwise.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.presenter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.record.healthdiary.model.AddDietDetailLeftRcyBean;

import java.util.List;

/**
 * 功能：点击后更改添加饮食左侧RecyclerView颜色
 */

public class AddDietDetailLeftAdapter extends BaseQuickAdapter<AddDietDetailLeftRcyBean, BaseViewHolder> {

    private Context context;

    public AddDietDetailLeftAdapter(Context context, int layoutResId, List<AddDietDetailLeftRcyBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddDietDetailLeftRcyBean item) {
        helper.setText(R.id.textRcyAdd,item.getTypeName());
        LinearLayout llDietLeft = helper.getView(R.id.llDietLeft);
        boolean changeColor = item.getChangeColor();

        if (changeColor) {
            // The colour is resolved through the application instance, not the stored context;
            // ContextCompat chooses the getColor call that suits the running API level.
            llDietLeft.setBackgroundColor(ContextCompat.getColor(MyApplication.getInstance(),R.color.main_background_color));//设置灰色
        } else {
            // Resetting to white matters because rows are recycled and may still hold the grey of
            // an item bound earlier.
            llDietLeft.setBackgroundColor(Color.WHITE);
        }
    }
}
