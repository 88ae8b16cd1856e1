/*
 * Shows sport records as a two-level expandable list. Headers (TYPE_LEVEL_1) are cast to
 * SportDateLevelOneBean and show an energy total with an arrow. Rows (TYPE_LEVEL_2) are
 * SportRcyBean entries. The arrow follows the header's expanded state both on bind and on tap, and
 * a tap expands or collapses the header's children.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.presenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.record.healthdiary.model.SportDateLevelOneBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.SportRcyBean;

import java.util.List;

/**
 * 功能：两层运动记录页面
 */

public class SportRecordMultiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    //第一级
    public static final int TYPE_LEVEL_1 = 1;
    //第二级
    public static final int TYPE_LEVEL_2 = 2;

    private Context context;
    public SportRecordMultiAdapter(Context context,List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_1, R.layout.item_record_sport_one);
        addItemType(TYPE_LEVEL_2, R.layout.item_record_sport);
        // The context is read by convert to load the arrow drawables.
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity data) {

        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_1:

                final SportDateLevelOneBean oneBean = (SportDateLevelOneBean) data;
                holder.setText(R.id.tvSportKcal, oneBean.getEnergy());
                final ImageView imageArrow = holder.getView(R.id.imageArrow);
                // The arrow is set from the current state on every bind, because a recycled header
                // view may still show another header's arrow. An expanded header shows arrow_dwon
                // and a collapsed one shows arrow_up.
                imageArrow.setImageDrawable(context.getResources().getDrawable(oneBean.isExpanded() ? R.drawable.arrow_dwon : R.drawable.arrow_up));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is taken at click time, because expanding or collapsing
                        // headers above this one changes where it sits.
                        int pos = holder.getAdapterPosition();
                        if (oneBean.isExpanded()) {
                            // The arrow changes before collapse or expand, so the tapped view
                            // shows the new state at once; the listener captured this view and
                            // this bean when the header was bound.
                            imageArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_up));
                            collapse(pos);
                        } else {
                            imageArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_dwon));
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_2:
                final SportRcyBean twoBean = (SportRcyBean) data;
                // The four texts are shown exactly as the bean holds them, with no formatting.
                holder.setText(R.id.tvSportType, twoBean.getSportName())
                        .setText(R.id.tvDurationTime, twoBean.getDurationTime())
                        .setText(R.id.tvStartTime, twoBean.getStartTime())
                        .setText(R.id.tvEnergy, twoBean.getEnergy());
                break;
        }
    }
}
