/*
 * Binds the selectable code options in a pop-up list, where each row shows the item's code name
 * and is styled as selected or unselected from its isSelect flag. The adapter starts with an empty
 * list, so rows appear only once data is supplied to it.
 */
package com.galrenex.lifeguardian.business.order.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.order.model.OrderCodePopWindowItemBean;

import java.util.ArrayList;

public class OrderCodePopWindowAdapter extends BaseQuickAdapter<OrderCodePopWindowItemBean, BaseViewHolder> {

    public OrderCodePopWindowAdapter() {
        super(R.layout.item_popwindow_select, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCodePopWindowItemBean item) {
        TextView textView = helper.getView(R.id.tv_select);
        textView.setText(item.getCodeName());
        // Both branches set the text colour and the background, because a recycled row otherwise
        // keeps the previous item's styling.
        if (item.isSelect()) {
            textView.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.main_color));
            textView.setBackground(ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.shape_bg_light_main_color));
        } else {
            textView.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.text_color_common));
            textView.setBackground(ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.shape_bg_gray_shallow));
        }

    }
}
