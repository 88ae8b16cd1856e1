/*
 * Shows blood lipid history as an expandable two-level list: group rows carry a time label and an
 * arrow, and tapping one expands or collapses the records under it. Each record row shows its hour
 * and minute, five lipid values colored by their status strings, and a badge whose background
 * turns red only for the text 异常. Every item must report TYPE_LEVEL_1 or TYPE_LEVEL_2 and be the
 * matching bean class, because convert casts by view type.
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
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBloodLipidDataBean;

import java.util.List;

public class HistoryBloodLipidRcyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item type values; a group bean must report 1 and a record bean 2 from getItemType, and the
     * constructor maps each to its layout.
     */
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    public HistoryBloodLipidRcyAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(TYPE_LEVEL_1, R.layout.history_pt_fhy);
        addItemType(TYPE_LEVEL_2, R.layout.history_ch_bloodlipid);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {

        // The view type comes from the bound item's getItemType, which is why the casts below
        // hold.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_1:
                final HistoryBaseOneBean oneBean = (HistoryBaseOneBean) item;
                holder.setText(R.id.group_time, oneBean.getOneTime());



                // The arrow is reset on every bind because row views are recycled: down when the
                // group is expanded, up when it is collapsed.
                final ImageView img_Parent = holder.getView(R.id.img_Parent);
                img_Parent.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(oneBean.isExpanded() ? R.drawable.arrows_gray_down : R.drawable.arrows_gray_up));

                // A new listener is set on each bind, capturing this group bean and arrow view.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, since expanding or collapsing groups
                        // above shifts positions after bind.
                        int pos = holder.getAdapterPosition();
                        // The arrow is set from the expanded state seen before the toggle, and
                        // from the current state on bind.
                        if (oneBean.isExpanded()) {
                            // collapse and expand are the base adapter's own methods; they remove
                            // or insert this group's sub-items below pos and flip its expanded
                            // flag.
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
                final HistoryBloodLipidDataBean.DataBean twoBean = (HistoryBloodLipidDataBean.DataBean) item;
                String lapidRatioStatus = twoBean.getLapidRatioStatus();
                String tcStatus = twoBean.getTCStatus();
                String tgStatus = twoBean.getTGStatus();
                String hdlStatus = twoBean.getHDLStatus();
                String ldlStatus = twoBean.getLDLStatus();
                String lapidRatio = twoBean.getLapidRatio();
                String tc = twoBean.getTC();
                String tg = twoBean.getTG();
                String hdl = twoBean.getHDL();
                String ldl = twoBean.getLDL();

                TextView tv_lapidRatio = holder.getView(R.id.tv_lapidRatio);
                TextView tv_TC = holder.getView(R.id.tv_TC);
                TextView tv_TG = holder.getView(R.id.tv_TG);
                TextView tv_HDL = holder.getView(R.id.tv_HDL);
                TextView tv_LDL = holder.getView(R.id.tv_LDL);

                // The timestamp must have at least 16 characters. substring(11, 16) keeps
                // characters 11 to 15, which for text shaped yyyy-MM-dd HH:mm:ss is the HH:mm
                // part.
                holder.setText(R.id.tv_timedhm, twoBean.getTv_timedhm().substring(11, 16))
                        .setText(R.id.tv_lapidRatio, twoBean.getLapidRatio() )
                        .setText(R.id.tv_TC, twoBean.getTC() )
                        .setText(R.id.tv_TG, twoBean.getTG() )
                        .setText(R.id.tv_HDL, twoBean.getHDL() )
                        .setText(R.id.tv_LDL, twoBean.getLDL() );


                // Each value is colored from its own status string alone, so one abnormal lipid
                // marks just its own cell red.
                judgeTextViewColor(lapidRatioStatus,lapidRatio,tv_lapidRatio);
                judgeTextViewColor(tcStatus,tc,tv_TC);
                judgeTextViewColor(tgStatus,tg,tv_TG);
                judgeTextViewColor(hdlStatus,hdl,tv_HDL);
                judgeTextViewColor(ldlStatus,ldl,tv_LDL);

                TextView tv_nomal = holder.getView(R.id.tv_nomal);
                tv_nomal.setText(twoBean.getTv_nomal());
                // getTv_nomal must be non-null. The match is exact, so any text other than 异常,
                // including an empty one, gets the main-color background.
                if(twoBean.getTv_nomal().toString().equals("异常")){
                    tv_nomal.setBackground(MyApplication.getInstance().getResources().getDrawable(R.drawable.shape_bg_radius20_red_color));
                }else{
                    tv_nomal.setBackground(MyApplication.getInstance().getResources().getDrawable(R.drawable.shape_bg_radius20_main_color));
                }


                break;
            // Any other view type binds nothing.
            default:
                break;

        }

    }

    /**
     * Status "0" colors the text main_color and any other non-empty status nonormal_red. A null or
     * empty status gives the layout's shuju_text, so no color is kept from a previous row.
     */
    private void judgeTextViewColor(String status, String num, TextView tv_lapidRatio) {
        if (TextUtils.isEmpty(status)) {
            tv_lapidRatio.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.shuju_text));
            return;
        }
        if ("0".equals(status)) {
            tv_lapidRatio.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
        } else {
            tv_lapidRatio.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.nonormal_red));
        }
    }
}
