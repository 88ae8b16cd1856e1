/*
 * Binds a two-level, expandable list of ECG history: level-1 rows are group headers showing a time
 * label and an arrow, and level-2 rows show one record's time of day and two size values. The
 * constructor maps each item type to a layout, and the library calls convert for every visible
 * row, which branches on that row's type. Tapping a header expands or collapses its children
 * through the base adapter and swaps the arrow to match.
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
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryEcgDataBean;
import com.tool.util.DateUtils;

import java.util.List;

/**
 * 历史数据 适配器
 */
public class HistoryEcgRcyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item-type values that the list's entities must report from getItemType. Each is mapped to a
     * layout in the constructor, and convert switches on them.
     */
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    public HistoryEcgRcyAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_1, R.layout.history_pt_fhy);
        addItemType(TYPE_LEVEL_2, R.layout.history_ch_ecg);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // A type-1 item must be a HistoryBaseOneBean and a type-2 item a
        // HistoryEcgDataBean.DataBean, or the cast below throws ClassCastException.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_1:
                HistoryBaseOneBean oneBean = (HistoryBaseOneBean) item;
                holder.setText(R.id.group_time, oneBean.getOneTime());
                ImageView img_Parent = holder.getView(R.id.img_Parent);
                // The arrow is set from the bean on every bind because a recycled header view may
                // still show the previous group's arrow: down when expanded, up when collapsed.
                img_Parent.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(oneBean.isExpanded() ? R.drawable.arrows_gray_down : R.drawable.arrows_gray_up));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, not when the row is bound,
                        // because expanding or collapsing other groups shifts the positions of
                        // later rows.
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
                HistoryEcgDataBean.DataBean twoBean = (HistoryEcgDataBean.DataBean) item;
                // Parses the full yyyy-MM-dd HH:mm:ss timestamp and formats it again as HH:mm, so
                // the row shows only the time of day.
                String dateToString = DateUtils.DateToString(
                        DateUtils.StringToDate(twoBean.getTv_timedhm(), "yyyy-MM-dd HH:mm:ss"), "HH:mm");
                holder.setText(R.id.tv_timedhm, dateToString)
                        .setText(R.id.tv_AutoSize, twoBean.getAutoSize())
                        .setText(R.id.tv_ActiveSize, twoBean.getActiveSize());
                break;
            default:
                break;
        }
    }


}
