/*
 * Binds a two-level expandable list of urine test history. Header rows show a group time and an
 * arrow, and child rows show one measurement's eleven readings, each colored by its status, plus
 * an overall status badge. The constructor registers one layout per item type, and convert picks
 * its branch from the holder's view type, so every item's getItemType must return one of the two
 * constants below. Clicking a header calls the base adapter's expand or collapse at the current
 * position, which inserts or removes that header's children in the shared data list.
 * judgeTextViewColor saves each view's first text colors in a tag so that a recycled row can get
 * them back.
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
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryUranDataBean;

import java.util.List;

public class HistoryUranRcyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item type for group header rows; convert casts items with this type to HistoryBaseOneBean,
     * so any other class reporting it fails with a ClassCastException.
     */
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Item type for child rows; convert casts items with this type to
     * HistoryUranDataBean.DataBean.
     */
    public static final int TYPE_LEVEL_2 = 2;

    public HistoryUranRcyAdapter(List<MultiItemEntity> data) {
        super(data);
        //为分级列表布局控件注册不同item
        addItemType(TYPE_LEVEL_1, R.layout.history_pt_fhy);
        addItemType(TYPE_LEVEL_2, R.layout.history_ch_uran);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_1:
                final HistoryBaseOneBean oneBean = (HistoryBaseOneBean) item;
                holder.setText(R.id.group_time, oneBean.getOneTime());
                final ImageView img_Parent = holder.getView(R.id.img_Parent);
                // The arrow is set from the bean's stored expanded flag on every bind, because a
                // recycled header view may still show another group's arrow; down means expanded.
                img_Parent.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(oneBean.isExpanded() ? R.drawable.arrows_gray_down : R.drawable.arrows_gray_up));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the click happens, not captured at bind time,
                        // because expanding or collapsing earlier groups shifts the positions of
                        // later headers.
                        int pos = holder.getAdapterPosition();
                        // The bean's flag decides the direction, and expand or collapse flips it.
                        // The arrow is swapped here at once instead of waiting for a rebind.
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
                final HistoryUranDataBean.DataBean twoBean = (HistoryUranDataBean.DataBean) item;
                // Each status string chooses the color of the reading with the same name; the
                // eleven statuses match the eleven values fetched below in the same order.
                String sgStatus = twoBean.getSGStatus();
                String phStatus = twoBean.getPHStatus();
                String gluStatus = twoBean.getGLUStatus();
                String proStatus = twoBean.getPROStatus();
                String ubgStatus = twoBean.getUBGStatus();
                String bldStatus = twoBean.getBLDStatus();
                String bilStatus = twoBean.getBILStatus();
                String nitStatus = twoBean.getNITStatus();
                String leuStatus = twoBean.getLEUStatus();
                String ketStatus = twoBean.getKETStatus();
                String vcStatus = twoBean.getVCStatus();

                String sg = twoBean.getSG();
                String ph = twoBean.getPH();
                String glu = twoBean.getGLU();
                String pro = twoBean.getPRO();
                String ubg = twoBean.getUBG();
                String bld = twoBean.getBLD();
                String bil = twoBean.getBIL();
                String nit = twoBean.getNIT();
                String leu = twoBean.getLEU();
                String ket = twoBean.getKET();
                String vc = twoBean.getVC();
                // These views are fetched only so they can be passed to judgeTextViewColor; their
                // text is set through the holder chain below.
                TextView tv_SgNum = holder.getView(R.id.tv_SgNum);
                TextView tv_PHNum = holder.getView(R.id.tv_PHNum);
                TextView tv_GLUNum = holder.getView(R.id.tv_GLUNum);
                TextView tv_PRONum = holder.getView(R.id.tv_PRONum);
                TextView tv_UBGNum = holder.getView(R.id.tv_UBGNum);
                TextView tv_BLDNum = holder.getView(R.id.tv_BLDNum);
                TextView tv_BILNum = holder.getView(R.id.tv_BILNum);
                TextView tv_NITNum = holder.getView(R.id.tv_NITNum);
                TextView tv_LEUNum = holder.getView(R.id.tv_LEUNum);
                TextView tv_KETNum = holder.getView(R.id.tv_KETNum);
                TextView tv_VCNum = holder.getView(R.id.tv_VCNum);

                // substring(11, 16) keeps characters 11 to 15, the HH:mm part of a yyyy-MM-dd
                // HH:mm:ss timestamp. A shorter string makes this throw.
                holder.setText(R.id.tv_timedhm, twoBean.getTv_timedhm().substring(11, 16))
                        .setText(R.id.tv_SgNum, twoBean.getSG())
                        .setText(R.id.tv_PHNum, twoBean.getPH())
                        .setText(R.id.tv_GLUNum, twoBean.getGLU())
                        .setText(R.id.tv_PRONum, twoBean.getPRO())
                        .setText(R.id.tv_UBGNum, twoBean.getUBG())
                        .setText(R.id.tv_BLDNum, twoBean.getBLD())
                        .setText(R.id.tv_BILNum, twoBean.getBIL())
                        .setText(R.id.tv_NITNum, twoBean.getNIT())
                        .setText(R.id.tv_LEUNum, twoBean.getLEU())
                        .setText(R.id.tv_KETNum, twoBean.getKET())
                        .setText(R.id.tv_VCNum, twoBean.getVC())
                ;
                // Colors are applied after the text. A reading with an empty status gets the
                // view's original color back.
                judgeTextViewColor(sgStatus, sg, tv_SgNum);
                judgeTextViewColor(phStatus, ph, tv_PHNum);
                judgeTextViewColor(gluStatus, glu, tv_GLUNum);
                judgeTextViewColor(proStatus, pro, tv_PRONum);
                judgeTextViewColor(ubgStatus, ubg, tv_UBGNum);
                judgeTextViewColor(bldStatus, bld, tv_BLDNum);
                judgeTextViewColor(bilStatus, bil, tv_BILNum);
                judgeTextViewColor(nitStatus, nit, tv_NITNum);
                judgeTextViewColor(leuStatus, leu, tv_LEUNum);
                judgeTextViewColor(ketStatus, ket, tv_KETNum);
                judgeTextViewColor(vcStatus, vc, tv_VCNum);
                TextView tv_nomal = holder.getView(R.id.tv_nomal);
                tv_nomal.setText(twoBean.getTv_nomal());
                // Only the exact abnormal label gets the red badge, and any other text, empty
                // included, gets the main-color badge. A null label throws at toString. The
                // background is set on every bind so that a recycled view does not keep the
                // previous row's badge.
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

    //判断数字的正常异常，并给定颜色
    private void judgeTextViewColor(String status, String num, TextView textView) {
        // Status "0" is normal and gets the main color; any other non-empty status is shown in
        // red. An empty or null status restores the view's original color.
        Object defaultColors = textView.getTag(textView.getId());
        // On the first call for a view, its current text colors are still the layout's own because
        // nothing has recolored it yet. They are saved under a tag keyed by the view's id, and
        // later binds of the recycled view reuse that saved list.
        if (defaultColors == null) {
            defaultColors = textView.getTextColors();
            textView.setTag(textView.getId(), defaultColors);
        }
        if (!TextUtils.isEmpty(status)) {
            if ("0".equals(status)) {
                textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
            } else {
                textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.nonormal_red));
            }
        } else {
            // Restoring the saved ColorStateList instead of one fixed color keeps any
            // state-dependent colors that the layout defined.
            textView.setTextColor((ColorStateList) defaultColors);
        }
    }

}
