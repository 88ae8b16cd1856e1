/*
 * Binds LessonMainSelectItemBean filter options into list rows through the BaseQuickAdapter
 * library. Each row's tv view shows the item's text. It switches between a highlighted main-colour
 * style and a grey style according to the item's select flag. The adapter never writes the beans,
 * so callers change the selection by updating the beans and refreshing the adapter.
 */
package com.galrenex.lifeguardian.customview.popwindow.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.service.model.LessonMainSelectItemBean;

import java.util.List;

/**
 * 筛选
 */

public class DropDownMenuFrameAdapter extends BaseQuickAdapter<LessonMainSelectItemBean, BaseViewHolder> {
    public DropDownMenuFrameAdapter(int layoutResId, List<LessonMainSelectItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonMainSelectItemBean item) {
        helper.setText(R.id.tv, item.getText());

        TextView tv = (TextView) helper.getView(R.id.tv);
        // Both branches set the text colour and the background, because a recycled row view would
        // otherwise keep the style of the item it showed before.
        if (item.getSelect()) {
            tv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
            tv.setBackgroundDrawable(MyApplication.getInstance().getResources().getDrawable(R.drawable.shape_bg_light_main_color));
        }else {
            tv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.tv_style_small_color));
            tv.setBackgroundDrawable(MyApplication.getInstance().getResources().getDrawable(R.drawable.shape_bg_gray_deep));
        }
    }
}
