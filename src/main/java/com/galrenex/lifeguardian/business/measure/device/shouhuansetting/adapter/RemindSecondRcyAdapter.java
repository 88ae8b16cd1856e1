/*
 * Shows each date bean as a label whose look depends on its checked flag. A checked bean gets a
 * green rounded background with white text; an unchecked one gets a gray outlined background with
 * gray text.
 */
package com.galrenex.lifeguardian.business.measure.device.shouhuansetting.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.measure.device.shouhuansetting.modle.RemindRcyDateBean;

import java.util.List;

public class RemindSecondRcyAdapter extends BaseQuickAdapter<RemindRcyDateBean, BaseViewHolder> {
    public RemindSecondRcyAdapter(int layoutResId, List<RemindRcyDateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RemindRcyDateBean remindRcyDateBean) {
        baseViewHolder.setText(R.id.tv_date, remindRcyDateBean.getDate());

        if (remindRcyDateBean.isChecked()) {
            setTextView(baseViewHolder.getView(R.id.tv_date), R.drawable.shape_radius5_green, R.color.white);
        } else {
            setTextView(baseViewHolder.getView(R.id.tv_date), R.drawable.shape_radius5_stroke1_gray, R.color.text_test_time);
        }
    }


    /**
     * Resources come from the application instance rather than from a view context. The view
     * passed in must be a TextView, or the cast fails.
     */
    private void setTextView(View view, int Drawable, int color) {
        view.setBackground(MyApplication.getInstance().getResources().getDrawable(Drawable));
        ((TextView) view).setTextColor(MyApplication.getInstance().getResources().getColor(color));

    }
}
