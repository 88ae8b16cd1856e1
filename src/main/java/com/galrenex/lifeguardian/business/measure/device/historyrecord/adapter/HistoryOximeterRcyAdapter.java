/*
 * Binds a two-level, expandable list of oximeter history: header rows show a group time and an
 * arrow, and child rows show one reading's time of day, blood oxygen, heart rate and status label.
 * convert runs for each visible row and branches on its item type. In child rows each of the two
 * values is colored on its own against its own normal range, and the status label gets a red or
 * main-color background. Tapping a header expands or collapses its children through the base
 * adapter and flips the arrow.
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
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryOximeterRcyBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.util.JudgeDataUtil;

import java.util.List;

/**
 * 历史数据 适配器
 */
public class HistoryOximeterRcyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item-type values the entities must report. They pick the shared header layout or the
     * oximeter row layout registered in the constructor.
     */
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    public HistoryOximeterRcyAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_1, R.layout.history_pt_fhy);
        addItemType(TYPE_LEVEL_2, R.layout.history_ch_xyy_xueyang);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Type-1 items must be HistoryBaseOneBean and type-2 items HistoryOximeterRcyBean, or the
        // casts throw ClassCastException.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_1:
                HistoryBaseOneBean oneBean = (HistoryBaseOneBean) item;
                holder.setText(R.id.group_time, oneBean.getOneTime());
                ImageView img_Parent = holder.getView(R.id.img_Parent);
                // The arrow is reset from the bean on every bind so a recycled header shows its
                // own group's state: down when expanded, up when collapsed.
                img_Parent.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(oneBean.isExpanded() ? R.drawable.arrows_gray_down : R.drawable.arrows_gray_up));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is taken when the tap happens because expanding or
                        // collapsing earlier groups moves this header after it was bound.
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
                HistoryOximeterRcyBean twoBean = (HistoryOximeterRcyBean) item;
                // Each value is paired with its own area string, so oxygen and heart rate are
                // judged separately. One can show nonormal_red while the other shows main_color.
                String saturationArea = twoBean.getSaturationArea();
                String heartRateArea = twoBean.getHeartRateArea();
                String saturation = twoBean.getTv_xueyang();
                String heartRate = twoBean.getTv_xinlv();

                // The views are fetched before their text is set. The color calls below then work
                // on the same views that hold the new values.
                TextView tv_XY = (TextView) holder.getView(R.id.tv_XY);
                TextView tv_XL = (TextView) holder.getView(R.id.tv_XL);

                // substring(11, 16) keeps the HH:mm part of a yyyy-MM-dd HH:mm:ss timestamp and
                // throws StringIndexOutOfBoundsException on a string shorter than 16 characters.
                holder.setText(R.id.tv_timedhm, twoBean.getTv_timedhm().substring(11, 16))
                        .setText(R.id.tv_XY, twoBean.getTv_xueyang())
                        .setText(R.id.tv_XL, twoBean.getTv_xinlv());

                // Both views are colored on every bind. An empty area gives shuju_text, so no
                // color is carried over from an earlier row.
                judgeTextViewColor(saturationArea, saturation, tv_XY);
                judgeTextViewColor(heartRateArea, heartRate, tv_XL);

                TextView tv_nomal = (TextView) holder.getView(R.id.tv_nomal);
                tv_nomal.setText(twoBean.getTv_nomal());
                // Only the exact text 异常 selects the red background, and every other label gets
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
     * Colors one value by its own normal range. With a null or empty area it gets the layout's
     * shuju_text, so a reused row keeps no color of the previous row.
     */
    private void judgeTextViewColor(String betaArea, String num, TextView textView) {
        if (!TextUtils.isEmpty(betaArea)) {
            if (JudgeDataUtil.judgeNormal(betaArea, num)) {
                textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
            } else {
                textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.nonormal_red));
            }
        } else {
            textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.shuju_text));
        }
    }
}
