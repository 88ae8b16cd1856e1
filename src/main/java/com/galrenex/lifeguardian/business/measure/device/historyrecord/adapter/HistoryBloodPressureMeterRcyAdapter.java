/*
 * Shows blood pressure meter history as an expandable two-level list. Group rows hold a time label
 * and an arrow that toggles the records beneath them. Record rows show the hour and minute, the
 * systolic, diastolic and heart-rate values, and a normal/abnormal badge. Each value's color comes
 * from JudgeDataUtil.judgeNormal, applied to the value and its area string from the same bean.
 * Items must report TYPE_LEVEL_1 or TYPE_LEVEL_2 and be the matching bean class, since convert
 * casts by view type.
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
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBloodPressureMeterSystolicRcyBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.util.JudgeDataUtil;

import java.util.List;

public class HistoryBloodPressureMeterRcyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item type values that group and record beans must return from getItemType; the constructor
     * maps them to their layouts.
     */
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    public HistoryBloodPressureMeterRcyAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(TYPE_LEVEL_1, R.layout.history_pt_fhy);
        addItemType(TYPE_LEVEL_2, R.layout.history_ch_xyj_ssy);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Without a default branch, a view type other than 1 or 2 binds nothing.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_1:
                final HistoryBaseOneBean oneBean = (HistoryBaseOneBean) item;
                holder.setText(R.id.group_time, oneBean.getOneTime());



                // Reset on every bind since row views are recycled: a down arrow for an expanded
                // group, an up arrow for a collapsed one.
                final ImageView img_Parent = holder.getView(R.id.img_Parent);
                img_Parent.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(
                        oneBean.isExpanded() ? R.drawable.arrows_gray_down : R.drawable.arrows_gray_up));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reading the position at click time keeps it correct after groups above
                        // have expanded or collapsed.
                        int pos = holder.getAdapterPosition();
                        // The arrow is set from the expanded state seen before the toggle and is
                        // also set from the current state on bind.
                        if (oneBean.isExpanded()) {
                            // The base adapter's collapse and expand remove or insert this group's
                            // sub-items below pos and update its expanded flag.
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
                final HistoryBloodPressureMeterSystolicRcyBean twoBean = (HistoryBloodPressureMeterSystolicRcyBean) item;
                String systolicArea = twoBean.getSystolicArea();
                String diastolicArea = twoBean.getDiastolicArea();
                String heartRateArea = twoBean.getHeartRateArea();
                String systolic = twoBean.getTv_ssy();
                String diastolic = twoBean.getTv_szy();
                String heartRate = twoBean.getTv_xinlv();


                TextView tvSystolic = holder.getView(R.id.tv_SjSsy);
                TextView tvDiastolic = holder.getView(R.id.tv_SjSzy);
                TextView tvHeartRate = holder.getView(R.id.tv_XL);
                // substring(11, 16) needs a timestamp of at least 16 characters; for yyyy-MM-dd
                // HH:mm:ss text it leaves HH:mm. Values are shown as raw strings with no unit.
                holder.setText(R.id.tv_timedhm, twoBean.getTv_timedhm().substring(11, 16))
                        .setText(R.id.tv_SjSsy, twoBean.getTv_ssy() )
                        .setText(R.id.tv_SjSzy, twoBean.getTv_szy() )
                        .setText(R.id.tv_XL, twoBean.getTv_xinlv() );

                // Each value is judged against its own area, so a systolic value outside its area,
                // for example, turns only that cell red.
                judgeTextViewColor(systolicArea,systolic,tvSystolic);
                judgeTextViewColor(diastolicArea,diastolic,tvDiastolic);
                judgeTextViewColor(heartRateArea,heartRate,tvHeartRate);
                TextView tv_nomal = holder.getView(R.id.tv_nomal);
                tv_nomal.setText(twoBean.getTv_nomal());
                // getTv_nomal must be non-null; only the exact text 异常 gets the red background.
                if(twoBean.getTv_nomal().toString().equals("异常")){
                    tv_nomal.setBackground(MyApplication.getInstance().getResources().getDrawable(R.drawable.shape_bg_radius20_red_color));
                }else{
                    tv_nomal.setBackground(MyApplication.getInstance().getResources().getDrawable(R.drawable.shape_bg_radius20_main_color));
                }
                break;
        }
    }

    /**
     * An empty area skips judging and uses the layout's shuju_text. Otherwise
     * JudgeDataUtil.judgeNormal on area and value picks main_color when true and nonormal_red when
     * false.
     */
    private void judgeTextViewColor(String area, String num,  TextView textView) {
        if (TextUtils.isEmpty(area)) {
            textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.shuju_text));
            return;
        }
        boolean normalSystolic = JudgeDataUtil.judgeNormal(area,num);
        if (normalSystolic) {
            textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
        } else {
            textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.nonormal_red));
        }
    }
}
