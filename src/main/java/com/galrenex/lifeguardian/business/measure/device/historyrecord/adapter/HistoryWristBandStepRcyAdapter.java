/*
 * Binds a two-level expandable list of wristband step history. Header rows show a group time and
 * an arrow that expands or collapses their children through the base adapter, and child rows show
 * a day with its steps, calories and distance. convert picks its branch and cast from the holder's
 * view type. The distance arrives in the bean as a string, is divided by 1000 and formatted to two
 * decimals before display. Steps and calories are cleared when DataUtils.checkStrNotNull rejects
 * them.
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
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryWristBandStepRcyBean;
import com.tool.util.DataUtils;

import java.text.DecimalFormat;
import java.util.List;

public class HistoryWristBandStepRcyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Header item type; convert casts items with this type to HistoryBaseOneBean.
     */
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Child item type; convert casts items with this type to HistoryWristBandStepRcyBean.
     */
    public static final int TYPE_LEVEL_2 = 2;

    public HistoryWristBandStepRcyAdapter(List<MultiItemEntity> data) {
        super(data);
        //为分级列表布局控件注册不同item
        addItemType(TYPE_LEVEL_1, R.layout.history_pt_fhy);
        addItemType(TYPE_LEVEL_2, R.layout.history_ch_sh_jibu);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_1:
                final HistoryBaseOneBean oneBean = (HistoryBaseOneBean) item;
                holder.setText(R.id.group_time, oneBean.getOneTime());
                final ImageView img_Parent = holder.getView(R.id.img_Parent);
                // The arrow follows the stored expanded flag on every bind, so a recycled header
                // shows its own group's state.
                img_Parent.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(oneBean.isExpanded() ? R.drawable.arrows_gray_down : R.drawable.arrows_gray_up));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time because expanding or collapsing other
                        // groups shifts this header.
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
                HistoryWristBandStepRcyBean twoBean = (HistoryWristBandStepRcyBean) item;
                String tv_kiml = twoBean.getTv_kiml();
                // The pattern has no grouping separator and always shows two decimals, using the
                // default locale's symbols. For example, "1534" becomes 1.534 and is shown as
                // "1.53", and "500" becomes 0.5 and is shown as "0.50".
                DecimalFormat decimalFormat = new DecimalFormat("####0.00");
                // An empty distance is treated as zero so that valueOf does not throw, which gives
                // "0.00". A null value throws at equals, and non-numeric text throws
                // NumberFormatException.
                if (tv_kiml.equals("")) {
                    tv_kiml = "0";
                }
                String formatKm = decimalFormat.format(Double.valueOf(tv_kiml) / 1000.00);

                // substring(8, 10) takes the day-of-month digits of a yyyy-MM-dd timestamp before
                // the day character is appended. A string shorter than 10 characters throws.
                holder.setText(R.id.tv_timedhm, twoBean.getTv_timedhm().substring(8, 10) + "日");
                // Steps and calories are set only when they pass checkStrNotNull. Otherwise the
                // text is cleared so that a recycled view does not keep its previous text.
                if (DataUtils.checkStrNotNull(twoBean.getTv_bushu())){
                    holder.setText(R.id.tv_Numbushu, twoBean.getTv_bushu());
                } else {
                    holder.setText(R.id.tv_Numbushu, "");
                }
                if (DataUtils.checkStrNotNull(twoBean.getTv_kcal())){
                    holder.setText(R.id.tv_Numkaluli, twoBean.getTv_kcal());
                } else {
                    holder.setText(R.id.tv_Numkaluli, "");
                }
                if (DataUtils.checkStrNotNull(formatKm)){
                    holder.setText(R.id.tv_NumKm, formatKm);
                }
                break;
            default:
                break;
        }
    }

}
