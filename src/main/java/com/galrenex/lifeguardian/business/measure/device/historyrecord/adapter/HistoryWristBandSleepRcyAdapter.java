/*
 * Binds a two-level expandable list of wristband sleep history. Header rows show a group time and
 * an arrow, and clicking one makes the base adapter expand or collapse that group's children at
 * its current position. Child rows show one day's sleep figures. convert uses the holder's view
 * type to choose the layout branch and the cast. The child values are set as the bean gives them,
 * with no coloring and no status badge.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBaseOneBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryWristBandSleepRcyBean;

import java.util.List;

public class HistoryWristBandSleepRcyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Header item type; convert casts items with this type to HistoryBaseOneBean.
     */
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Child item type; convert casts items with this type to HistoryWristBandSleepRcyBean.
     */
    public static final int TYPE_LEVEL_2 = 2;

    public HistoryWristBandSleepRcyAdapter(List<MultiItemEntity> data) {
        super(data);
        //为分级列表布局控件注册不同item
        addItemType(TYPE_LEVEL_1, R.layout.history_pt_fhy);
        addItemType(TYPE_LEVEL_2, R.layout.history_ch_xlsh_shuimian);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_1:
                final HistoryBaseOneBean oneBean = (HistoryBaseOneBean) item;
                holder.setText(R.id.group_time, oneBean.getOneTime());
                final ImageView img_Parent = holder.getView(R.id.img_Parent);
                // The arrow is reset from the bean's expanded flag on every bind, because header
                // views are recycled between groups.
                img_Parent.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(oneBean.isExpanded() ? R.drawable.arrows_gray_down : R.drawable.arrows_gray_up));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is taken when the click happens, so it is still right after
                        // earlier groups change size.
                        int pos = holder.getAdapterPosition();
                        if (oneBean.isExpanded()) {
                            collapse(pos);
                            img_Parent.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.drawable.arrows_gray_up));
                        } else {
                            expand(pos);
                            img_Parent.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.drawable.arrows_gray_down));
                        }
                    }
                });
                break;
            case TYPE_LEVEL_2:
                final HistoryWristBandSleepRcyBean twoBean = (HistoryWristBandSleepRcyBean) item;
                // substring(8, 10) takes the two day-of-month digits of a yyyy-MM-dd timestamp and
                // appends the day character. The string must be at least 10 characters long, or
                // this throws.
                holder.setText(R.id.tv_timedhm, twoBean.getTv_timedhm().substring(8, 10) + "日")
                        .setText(R.id.tv_NumHour, twoBean.getTv_NumHour())
                        .setText(R.id.tv_shuimianFen, twoBean.getTv_shuimianFen())
                        .setText(R.id.tv_HourShen, twoBean.getTv_HourShen())
                        .setText(R.id.tv_HourFen, twoBean.getTv_HourFen())
                        .setText(R.id.tv_QianHour, twoBean.getTv_QianHour())
                        .setText(R.id.tv_HourQian, twoBean.getTv_HourQian())
                        .setText(R.id.tv_SuHour, twoBean.getTv_SuHour())
                        .setText(R.id.tv_SuFen, twoBean.getTv_SuFen());
                break;
            default:
                break;
        }
    }

}
