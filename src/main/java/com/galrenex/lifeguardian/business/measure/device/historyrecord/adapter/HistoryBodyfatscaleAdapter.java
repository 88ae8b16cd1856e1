/*
 * Shows body fat scale history as an expandable two-level list. Group rows carry a time label and
 * a toggle arrow. Record rows show the hour and minute plus ten body measurements, each formatted
 * with its unit and colored by JudgeDataUtil against its area string. A badge background turns red
 * only for the text 异常. Items must report TYPE_LEVEL_1 or TYPE_LEVEL_2 and be the matching bean
 * class, because convert casts by view type.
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
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBodyfatscaleRcyBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.util.JudgeDataUtil;

import java.util.List;

public class HistoryBodyfatscaleAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item type values that group and record beans return from getItemType; the constructor maps
     * each to its layout.
     */
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    public HistoryBodyfatscaleAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(TYPE_LEVEL_1, R.layout.history_pt_fhy);
        addItemType(TYPE_LEVEL_2, R.layout.history_ch_tizhi);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // A view type other than 1 or 2 falls through the switch and binds nothing.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_1:
                final HistoryBaseOneBean oneBean = (HistoryBaseOneBean) item;
                holder.setText(R.id.group_time, oneBean.getOneTime());



                // The arrow is reset on every bind because views are recycled: down when expanded,
                // up when collapsed.
                final ImageView img_Parent = holder.getView(R.id.img_Parent);
                img_Parent.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(oneBean.isExpanded() ? R.drawable.arrows_gray_down : R.drawable.arrows_gray_up));

                // A fresh listener is set per bind and captures this group bean and arrow.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time so it stays right after groups above
                        // change size.
                        int pos = holder.getAdapterPosition();
                        // The arrow follows the expanded state before the toggle; on bind it
                        // follows the current state.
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
                final HistoryBodyfatscaleRcyBean twoBean = (HistoryBodyfatscaleRcyBean) item;
                // Each area string is paired with the raw value of the same measurement. The pairs
                // are judged below, while the text views show the strConvert output.
                String weightArea = twoBean.getWeightArea();
                String axungeRatioArea = twoBean.getAxungeRatioArea();
                String bmiArea = twoBean.getBMIArea();
                String visceralFatArea = twoBean.getVisceralFatArea();
                String whrArea = twoBean.getWHRArea();
                String bodyageArea = twoBean.getBodyageArea();
                String moistureArea = twoBean.getMoistureArea();
                String muscleArea = twoBean.getMuscleArea();
                String boneWeightArea = twoBean.getBoneWeightArea();
                String baseMetabolismArea = twoBean.getBaseMetabolismArea();

                String weight = twoBean.getWeight();
                String axungeRatio = twoBean.getAxungeRatio();
                String bmi = twoBean.getBmi();
                String visceralFat = twoBean.getVisceralFat();
                String whr = twoBean.getWhr();
                String bodyage = twoBean.getBodyage();
                String moisture = twoBean.getMoisture();
                String muscle = twoBean.getMuscle();
                String boneWeight = twoBean.getBoneWeight();
                String baseMetabolism = twoBean.getBaseMetabolism();

                TextView tv_weightNum = holder.getView(R.id.tv_weightNum);
                TextView tv_axungeRatioNum = holder.getView(R.id.tv_axungeRatioNum);
                TextView tv_BMINum = holder.getView(R.id.tv_BMINum);
                TextView tv_visceralFatNum = holder.getView(R.id.tv_visceralFatNum);
                TextView tv_yaotunbiNum = holder.getView(R.id.tv_yaotunbiNum);
                TextView tv_bodyageNum = holder.getView(R.id.tv_bodyageNum);
                TextView tv_shuifenNum = holder.getView(R.id.tv_shuifenNum);
                TextView tv_jirouNum = holder.getView(R.id.tv_jirouNum);
                TextView tv_gugeNum = holder.getView(R.id.tv_gugeNum);
                TextView tv_jichuNum = holder.getView(R.id.tv_jichuNum);
                // substring(11, 16) needs at least 16 characters and gives HH:mm for yyyy-MM-dd
                // HH:mm:ss text. BMI, visceral fat and the value in tv_yaotunbiNum get an empty
                // unit, so 22.5 shows as "22.5 " with a trailing space.
                holder.setText(R.id.tv_timedhm, twoBean.getTv_timedhm().substring(11, 16))
                        .setText(R.id.tv_weightNum, strConvert(twoBean.getWeight(),"kg"))
                        .setText(R.id.tv_axungeRatioNum, strConvert(twoBean.getAxungeRatio(),"%"))
                        .setText(R.id.tv_BMINum, strConvert(twoBean.getBmi(),""))
                        .setText(R.id.tv_visceralFatNum, strConvert(twoBean.getVisceralFat(),""))
                        .setText(R.id.tv_yaotunbiNum, strConvert(twoBean.getWhr(),""))
                        .setText(R.id.tv_bodyageNum, strConvert(twoBean.getBodyage(),"岁"))
                        .setText(R.id.tv_shuifenNum, strConvert(twoBean.getMoisture(),"%"))
                        .setText(R.id.tv_jirouNum, strConvert(twoBean.getMuscle(),"%"))
                        .setText(R.id.tv_gugeNum, strConvert(twoBean.getBoneWeight(),"kg"))
                        .setText(R.id.tv_jichuNum, strConvert(twoBean.getBaseMetabolism(),"kCal"));

                // The raw values are judged, not the formatted text, so a unit suffix never
                // reaches judgeNormal. The order of these calls does not matter because each
                // touches only its own view.
                judgeTextViewColor(weightArea,weight,tv_weightNum);
                judgeTextViewColor(axungeRatioArea,axungeRatio,tv_axungeRatioNum);
                judgeTextViewColor(bmiArea,bmi,tv_BMINum);
                judgeTextViewColor(visceralFatArea,visceralFat,tv_visceralFatNum);
                judgeTextViewColor(whrArea,whr,tv_yaotunbiNum);
                judgeTextViewColor(bodyageArea,bodyage,tv_bodyageNum);
                judgeTextViewColor(moistureArea,moisture,tv_shuifenNum);
                judgeTextViewColor(muscleArea,muscle,tv_jirouNum);
                judgeTextViewColor(boneWeightArea,boneWeight,tv_gugeNum);
                judgeTextViewColor(baseMetabolismArea,baseMetabolism,tv_jichuNum);

                TextView tv_nomal = holder.getView(R.id.tv_nomal);
                tv_nomal.setText(twoBean.getTv_nomal());
                // getTv_nomal must be non-null; only the exact text 异常 gets the red background,
                // and any other text gets the main-color one.
                if(twoBean.getTv_nomal().toString().equals("异常")){
                    tv_nomal.setBackground(MyApplication.getInstance().getResources().getDrawable(R.drawable.shape_bg_radius20_red_color));
                }else{
                    tv_nomal.setBackground(MyApplication.getInstance().getResources().getDrawable(R.drawable.shape_bg_radius20_main_color));
                }
                break;

        }

    }


    /**
     * Formats a value for display: null or "" becomes "--", and anything else gets a space and the
     * unit, so ("60.5", "kg") gives "60.5 kg". Whitespace-only text is not treated as empty.
     */
    private String strConvert(String weight,String unit){

        if (weight==null || weight.equals("")){
            return "--";
        }else{
            return weight+" "+unit;
        }

    }
    /**
     * An empty area gives the layout's shuju_text. judgeNormal true gives main_color; false gives
     * gray_normal when the raw value is "" or "--", otherwise nonormal_red.
     */
    private void judgeTextViewColor(String area,String num, TextView textView) {
        if (TextUtils.isEmpty(area)) {
            textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.shuju_text));
            return;
        }
        // The area is non-empty at this point. If judgeNormal returns false, num must be non-null
        // because equals is then called on it. For example, a set area with num "--" ends in
        // gray_normal, not red.
        boolean normalSystolic = JudgeDataUtil.judgeNormal(area,num);
        if (normalSystolic) {
            textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
        } else {
            if(num.equals("--") || num.equals("") ){
                textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.gray_normal));
            }else{
                textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.nonormal_red));
            }

        }
    }


}
