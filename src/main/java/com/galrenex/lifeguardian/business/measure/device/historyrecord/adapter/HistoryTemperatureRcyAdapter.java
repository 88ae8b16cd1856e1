/*
 * Binds a two-level, expandable list of thermometer history: header rows show a group time and an
 * arrow, and child rows show one reading's time of day, temperature and status label. convert runs
 * for each visible row and branches on its item type. The temperature's color is set twice in a
 * row, and the second check decides the color that remains. Tapping a header expands or collapses
 * its children through the base adapter and flips the arrow.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter;

import android.graphics.Color;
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
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryTemperatureRcyBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.util.JudgeDataUtil;

import java.util.List;

/**
 * 历史数据 适配器
 */
public class HistoryTemperatureRcyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item-type values the entities must report. They select the shared header layout or the
     * thermometer row layout.
     */
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    public HistoryTemperatureRcyAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_1, R.layout.history_pt_fhy);
        addItemType(TYPE_LEVEL_2, R.layout.history_ch_tiwenji);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Type-1 items must be HistoryBaseOneBean and type-2 items HistoryTemperatureRcyBean, or
        // the casts throw ClassCastException.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_1:
                HistoryBaseOneBean oneBean = (HistoryBaseOneBean) item;
                holder.setText(R.id.group_time, oneBean.getOneTime());
                ImageView img_Parent = holder.getView(R.id.img_Parent);
                // The arrow is set again on each bind so a recycled header matches its own group:
                // down when expanded, up when collapsed.
                img_Parent.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(oneBean.isExpanded() ? R.drawable.arrows_gray_down : R.drawable.arrows_gray_up));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time because the expansion of other groups
                        // shifts this header's position after binding.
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
                HistoryTemperatureRcyBean twoBean = (HistoryTemperatureRcyBean) item;
                String temperatureArea = twoBean.getTemperatureArea();
                String temperature = twoBean.getTemperature();
                TextView tv_history2 = (TextView) holder.getView(R.id.tv_history2);
                // substring(11, 16) takes the HH:mm part of a yyyy-MM-dd HH:mm:ss timestamp and
                // throws if the string has fewer than 16 characters.
                holder.setText(R.id.tv_timedhm, twoBean.getTv_timedhm().substring(11, 16))
                        .setText(R.id.tv_history2, twoBean.getTemperature());
                judgeTextViewColor(temperatureArea, temperature, tv_history2);
                // The same id gives the same view as tv_history2. The check below therefore sets
                // the final color, shuju_text when judgeNormal passes and Color.RED otherwise,
                // replacing the color set just before. This check runs even when the area is
                // empty.
                TextView tv_history21 = (TextView) holder.getView(R.id.tv_history2);
                 if (JudgeDataUtil.judgeNormal(twoBean.getTemperatureArea(),twoBean.getTemperature())) {
                    tv_history21.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.shuju_text));
                } else {
                     tv_history21.setTextColor(Color.RED);
                }
                TextView tv_nomal = (TextView) holder.getView(R.id.tv_nomal);
                tv_nomal.setText(twoBean.getTv_nomal());
                // Only an exact match with 异常 gives the red background, and any other label gives
                // the main-color one. A null label throws at toString.
                if (twoBean.getTv_nomal().toString().equals("异常")) {
                    tv_nomal.setBackground(MyApplication.getInstance().getResources().getDrawable(R.drawable.shape_bg_radius20_red_color));
                } else {
                    tv_nomal.setBackground(MyApplication.getInstance().getResources().getDrawable(R.drawable.shape_bg_radius20_main_color));
                }
                break;
            default:
                break;
        }
    }


    /**
     * Colors the text main_color when JudgeDataUtil.judgeNormal accepts the value and nonormal_red
     * when it does not. A null or empty area leaves the current color in place.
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
