/*
 * Binds a two-level expandable list of uric acid history. Header rows show a group time and an
 * arrow that expands or collapses their children through the base adapter, and child rows show the
 * measurement time, the uric acid value and a status badge. convert picks its branch and cast from
 * the holder's view type, so items must report one of the two type constants. judgeTextViewColor
 * colors the value and saves the view's original text colors in a tag so that an empty status can
 * restore them.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter;

import android.content.res.ColorStateList;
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
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryUricAcidDataBean;

import java.util.List;

public class HistoryUricAcidRcyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Header item type; convert casts items with this type to HistoryBaseOneBean.
     */
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Child item type; convert casts items with this type to HistoryUricAcidDataBean.DataBean.
     */
    public static final int TYPE_LEVEL_2 = 2;

    public HistoryUricAcidRcyAdapter(List<MultiItemEntity> data) {
        super(data);
        //为分级列表布局控件注册不同item
        addItemType(TYPE_LEVEL_1, R.layout.history_pt_fhy);
        addItemType(TYPE_LEVEL_2, R.layout.history_ch_uricacid);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_1:
                final HistoryBaseOneBean oneBean = (HistoryBaseOneBean) item;
                holder.setText(R.id.group_time, oneBean.getOneTime());
                final ImageView img_Parent = holder.getView(R.id.img_Parent);
                // The arrow follows the bean's expanded flag on every bind, so a recycled header
                // never shows another group's state.
                img_Parent.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(
                        oneBean.isExpanded() ? R.drawable.arrows_gray_down : R.drawable.arrows_gray_up));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time so that it stays correct after other
                        // groups have been expanded or collapsed.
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
                final HistoryUricAcidDataBean.DataBean twoBean = (HistoryUricAcidDataBean.DataBean) item;
                String uaStatus = twoBean.getUAStatus();
                String ua = twoBean.getUA();
                TextView tvUa = holder.getView(R.id.tv_history2);
                // Characters 11 to 15 are the HH:mm part of a yyyy-MM-dd HH:mm:ss timestamp. A
                // string shorter than 16 characters throws here.
                holder.setText(R.id.tv_timedhm, twoBean.getTv_timedhm().substring(11, 16))
                        .setText(R.id.tv_history2, twoBean.getUA());
                judgeTextViewColor(uaStatus, ua, tvUa);
                TextView tv_nomal = holder.getView(R.id.tv_nomal);
                // This test checks for the normal label. Only that exact text gets the main-color
                // badge, and every other text, empty included, is shown in red. A null label
                // throws at toString.
                if (twoBean.getTv_nomal().toString().equals("正常")){
                    tv_nomal.setBackground(MyApplication.getInstance().getResources().getDrawable(R.drawable.shape_bg_radius20_main_color));
                }else {
                    tv_nomal.setBackground(MyApplication.getInstance().getResources().getDrawable(R.drawable.shape_bg_radius20_red_color));
                }
                tv_nomal.setText(twoBean.getTv_nomal());
                break;
            default:
                break;
        }
    }

    private void judgeTextViewColor(String status, String num, TextView textView) {
        // Status "0" gives the main color and any other non-empty status gives red. An empty
        // status restores the layout's original color.
        if (textView.getTag(R.id.tv_history2) == null) {
            textView.setTag(R.id.tv_history2, textView.getTextColors());
        }
        // This test and the next one are complementary, so each call takes exactly one path and
        // always sets a color.
        if (TextUtils.isEmpty(status)) {
            textView.setTextColor((ColorStateList) textView.getTag(R.id.tv_history2));
        }
        if (!TextUtils.isEmpty(status)) {
            if ("0".equals(status)) {
                textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
            } else {
                textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.nonormal_red));
            }
        }
    }

}
