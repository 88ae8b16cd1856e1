/*
 * Draws the refund progress timeline, where each row shows a step title, common text and an
 * optional extra note. Steps flagged isLight get a highlighted title and circle marker. The
 * connecting bar under each step is hidden on the last row so that the line ends at the final
 * step.
 */
package com.galrenex.lifeguardian.business.order.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.order.model.OrderRefundProcessRcyBean;

import java.util.List;

public class OrderRefundProcessAdapter extends BaseQuickAdapter<OrderRefundProcessRcyBean, BaseViewHolder> {

    public OrderRefundProcessAdapter(List<OrderRefundProcessRcyBean> data) {
        super(R.layout.item_order_refunds_process, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRefundProcessRcyBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_other, item.getOther())
                .setText(R.id.tv_common, item.getCommon());
        //处理高亮
        if (item.isLight()) {
            // Each branch sets both the title colour and the circle drawable, because a recycled
            // row otherwise keeps the previous step's styling.
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(MyApplication.getInstance(), R.color.main_color));
            helper.setImageDrawable(R.id.img_circle, ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.order_circle_sel));
        } else {
            helper.setImageDrawable(R.id.img_circle, ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.order_circle_nor));
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(MyApplication.getInstance(), R.color.text_color_important));
        }

        //每一项的下一方的附加评论
        if(!item.getOther().equals("")){
            // An empty note hides tv_other with GONE, so no blank gap is left under the step.
            helper.setText(R.id.tv_other,item.getOther());
            helper.getView(R.id.tv_other).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tv_other).setVisibility(View.GONE);
        }

        //处理下方竖线
        if(helper.getLayoutPosition() == (getItemCount()-1)){
            // For example, with three steps the positions run from 0 to 2 and getItemCount returns
            // 3, so only the row at position 2 loses its bar.
            helper.getView(R.id.tv_bar).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_bar).setVisibility(View.VISIBLE);
        }
    }
}
