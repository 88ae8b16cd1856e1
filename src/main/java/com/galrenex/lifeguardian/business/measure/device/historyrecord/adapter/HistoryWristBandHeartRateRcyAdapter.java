/*
 * Binds a two-level expandable list of wristband heart rate history. Header rows show a group time
 * and an arrow, and clicking one calls the base adapter's expand or collapse at its current
 * position. Child rows show the measurement time, the heart rate and a status badge. convert picks
 * its branch and cast from the holder's view type. judgeTextViewColor chooses the heart rate color
 * from the reading's area string and its value through JudgeDataUtil.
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
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGetHeartRateDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.util.JudgeDataUtil;

import java.util.List;

public class HistoryWristBandHeartRateRcyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Header item type; convert casts items with this type to HistoryBaseOneBean.
     */
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Child item type; convert casts items with this type to HistoryGetHeartRateDataBean.DataBean.
     */
    public static final int TYPE_LEVEL_2 = 2;

    public HistoryWristBandHeartRateRcyAdapter(List<MultiItemEntity> data) {
        super(data);
        //为分级列表布局控件注册不同item
        addItemType(TYPE_LEVEL_1, R.layout.history_pt_fhy);
        addItemType(TYPE_LEVEL_2, R.layout.history_ch_xinlv);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_1:
                final HistoryBaseOneBean oneBean = (HistoryBaseOneBean) item;
                holder.setText(R.id.group_time, oneBean.getOneTime());
                final ImageView img_Parent = holder.getView(R.id.img_Parent);
                // The arrow is set from the stored expanded flag on every bind, so a recycled
                // header view always matches its own group.
                img_Parent.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(oneBean.isExpanded() ? R.drawable.arrows_gray_down : R.drawable.arrows_gray_up));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time because expanding or collapsing other
                        // groups moves this header.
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
                final HistoryGetHeartRateDataBean.DataBean twoBean = (HistoryGetHeartRateDataBean.DataBean) item;
                String heartRateArea = twoBean.getHeartRateArea();
                String heartRate = twoBean.getHeartRate();
                TextView tvHeartRate = holder.getView(R.id.tv_history2);
                // substring(11, 16) keeps the HH:mm part of a yyyy-MM-dd HH:mm:ss timestamp. A
                // string shorter than 16 characters throws.
                holder.setText(R.id.tv_timedhm, twoBean.getTv_timedhm().substring(11, 16))
                        .setText(R.id.tv_history2, twoBean.getHeartRate());
                judgeTextViewColor(heartRateArea, heartRate, tvHeartRate);
                TextView tv_nomal = holder.getView(R.id.tv_nomal);
                tv_nomal.setText(twoBean.getTv_nomal());
                // Only the exact abnormal label gets the red badge, and any other text gets the
                // main color. Both branches set a background, so a recycled view never keeps the
                // previous badge.
                if (twoBean.getTv_nomal().toString().equals("异常")){
                    tv_nomal.setBackground(MyApplication.getInstance().getResources().getDrawable(R.drawable.shape_bg_radius20_red_color));
                }else {
                    tv_nomal.setBackground(MyApplication.getInstance().getResources().getDrawable(R.drawable.shape_bg_radius20_main_color));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The range test is delegated: JudgeDataUtil.judgeNormal receives both the area and the value,
     * and true gives the main color while false gives red. Every path sets an explicit color, so
     * no original color is saved for recycled views.
     */
    private void judgeTextViewColor(String area, String num, TextView textView) {
        // With an empty area the layout's shuju_text is set.
        if (!TextUtils.isEmpty(area)) {
            if (JudgeDataUtil.judgeNormal(area, num)) {
                textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
            } else {
                textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.nonormal_red));
            }
        } else {
            textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.shuju_text));
        }
    }

}
