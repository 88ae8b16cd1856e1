/*
 * Binds MultipleChoiceRcyBean rows for the multiple-choice dialog: each row shows the bean's text,
 * and its check image is visible only while the bean is checked.
 */
package com.galrenex.lifeguardian.customview.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;

import java.util.List;

public class MultipleChoiceRcyAdapter extends BaseQuickAdapter<MultipleChoiceRcyBean,BaseViewHolder>{


    public MultipleChoiceRcyAdapter(int layoutResId, List<MultipleChoiceRcyBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs on every bind, including notifyItemChanged after a tap, so both branches set
     * visibility; a recycled row would otherwise keep the previous row's check image.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultipleChoiceRcyBean multipleChoiceRcyBean) {
        baseViewHolder.setText(R.id.tv_choice,multipleChoiceRcyBean.getContent());
        if(multipleChoiceRcyBean.isCheck())
            baseViewHolder.getView(R.id.img_choice).setVisibility(View.VISIBLE);
        else
            baseViewHolder.getView(R.id.img_choice).setVisibility(View.GONE);

    }
}
