/*
 * Renders Rcy_Popup_Bean rows in a mode fixed by the itemType given to the constructor. With an
 * empty itemType, selection is shown by the imageSelect marker. With "healthPreserve", tv_number
 * stays visible and the marker stays hidden whether or not the row is selected. In every mode the
 * select flag turns tv_info and tv_number main-coloured, and an unselected row gets grey instead.
 */
package com.galrenex.lifeguardian.customview.popwindow.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.customview.popwindow.model.Rcy_Popup_Bean;

import java.util.List;

public class Rcy_Popup_Adapter extends BaseQuickAdapter<Rcy_Popup_Bean, BaseViewHolder> {
    /**
     * TextUtils.isEmpty treats null and "" alike as the default marker mode. Any other value than
     * "healthPreserve" changes only colours, leaving imageSelect and tv_number visibility as the
     * layout or an earlier bind of that view set it.
     */
    private String itemType ="";
    public Rcy_Popup_Adapter(String itemType,int layoutResId, List<Rcy_Popup_Bean> data) {
        super(layoutResId, data);
        this.itemType=itemType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Rcy_Popup_Bean item) {
        helper.setText(R.id.tv_info, item.getRcy_name());

        boolean b = item.getSelect();
        ImageView imageSelect = helper.getView(R.id.imageSelect);
        TextView tv_info = helper.getView(R.id.tv_info);
        TextView tv_number = helper.getView(R.id.tv_number);

        if (b) {
            tv_info.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
            if(TextUtils.isEmpty(itemType)){
                imageSelect.setVisibility(View.VISIBLE);
            }else if("healthPreserve".equals(itemType)){
                tv_number.setVisibility(View.VISIBLE);
                imageSelect.setVisibility(View.GONE);

            }
            tv_number.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
        } else {
            tv_info.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.lightGray_word));
            if(TextUtils.isEmpty(itemType)){
                imageSelect.setVisibility(View.GONE);
            }else if("healthPreserve".equals(itemType)) {
                tv_number.setVisibility(View.VISIBLE);
                imageSelect.setVisibility(View.GONE);

            }
            tv_number.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.lightGray_word));
        }


    }

}
