/*
 * Binds a two-level, expandable list of lung-instrument history: header rows show a group time and
 * an arrow, and child rows show one test's time of day, vital capacity, status and optional PEF
 * and AF values. convert is called for each visible row and branches on its item type. Tapping a
 * header expands or collapses its children through the base adapter and changes the arrow to down
 * or up. Child rows set no text colors.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBaseOneBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryLunginstrumentRcyBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.util.JudgeDataUtil;
import com.tool.util.DataUtils;

import java.util.List;

/**
 * 历史数据 适配器
 */
public class HistoryLunginstrumentRcyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item-type values the entities must report. They select the shared header layout or the
     * lung-instrument row layout.
     */
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    public HistoryLunginstrumentRcyAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_1, R.layout.history_pt_fhy);
        addItemType(TYPE_LEVEL_2, R.layout.history_ch_fhy);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Type-1 items must be HistoryBaseOneBean and type-2 items HistoryLunginstrumentRcyBean,
        // or the casts throw ClassCastException.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_1:
                HistoryBaseOneBean oneBean = (HistoryBaseOneBean) item;
                holder.setText(R.id.group_time, oneBean.getOneTime());
                ImageView img_Parent = holder.getView(R.id.img_Parent);
                // The arrow is set again on each bind so a recycled header shows its own group's
                // state: down when expanded, up when collapsed.
                img_Parent.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(oneBean.isExpanded() ? R.drawable.arrows_gray_down : R.drawable.arrows_gray_up));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at tap time because the expansion of other groups changes this
                        // row's adapter position after binding.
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
                HistoryLunginstrumentRcyBean twoBean = (HistoryLunginstrumentRcyBean) item;
                // substring(11, 16) takes the HH:mm part of a yyyy-MM-dd HH:mm:ss timestamp and
                // throws if the string is shorter than 16 characters.
                holder.setText(R.id.tv_timedhm, twoBean.getTv_timedhm().substring(11, 16))
                        .setText(R.id.tv_history2, twoBean.getVitalCapacity())
                        .setText(R.id.tv_nomal, twoBean.getStartNum());

                // PEF and AF are written only when present. Otherwise their views are cleared, so
                // a recycled row shows no stale value.
                if (DataUtils.checkStrNotNull(twoBean.getPef()))
                    holder.setText(R.id.tv_history5, twoBean.getPef());
                else
                    holder.setText(R.id.tv_history5, "");
                if (DataUtils.checkStrNotNull(twoBean.getAf()))
                    holder.setText(R.id.tv_history8, twoBean.getAf());
                else
                    holder.setText(R.id.tv_history8, "");

                // tv_nomal first gets the start number in the chained call above. This later write
                // replaces it, so getTv_nomal is the text that stays visible.
                TextView tv_nomal = (TextView) holder.getView(R.id.tv_nomal);
                tv_nomal.setText(twoBean.getTv_nomal());


                break;
            default:
                break;
        }
    }

    /**
     * Sets main_color when JudgeDataUtil.judgeNormal accepts the value for its area and
     * nonormal_red otherwise. With a null or empty area the view keeps whatever color it already
     * had.
     */
    private void judgeTextViewColor(String betaArea, String num, TextView textView) {
        if (!TextUtils.isEmpty(betaArea)) {
            if (JudgeDataUtil.judgeNormal(betaArea, num)) {
                textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
            } else {
                textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.nonormal_red));
            }
        }
    }

}
