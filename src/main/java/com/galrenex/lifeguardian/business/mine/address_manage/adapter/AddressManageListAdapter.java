/*
 * Binds each saved address to a row of the management list, filling the receiver, phone and
 * combined address text. It registers child clicks on the edit, default and delete controls, so
 * the hosting fragment's child-click listener receives those taps with the row position. The
 * default marker icon and label colour switch on the item's selected flag.
 */
package com.galrenex.lifeguardian.business.mine.address_manage.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.mine.address_manage.model.ListAddressDataBean;

import java.util.List;

public class AddressManageListAdapter extends BaseQuickAdapter<ListAddressDataBean.DataBean, BaseViewHolder> {
    public AddressManageListAdapter(int layoutResId, List<ListAddressDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListAddressDataBean.DataBean item) {
        // Address and street are joined with no separator; for example, "North District" and "5
        // Lake Road" show as "North District5 Lake Road".
        helper.setText(R.id.tv_address, item.getAddress() + item.getStreet())
                .setText(R.id.tv_name, item.getReceiverName())
                .setText(R.id.tv_phone, item.getContactNumber())
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.layout_default)
                .addOnClickListener(R.id.tv_delete);
        // These two views are fetched directly because their look, not just their text, depends on
        // whether the item is the default.
        TextView tv_default = helper.getView(R.id.tv_default);
        ImageView image_default = helper.getView(R.id.img_default);
        // Only the exact string "1" counts as default; any other value, such as "0", gets the
        // normal icon and the common text colour. Both branches set both views, so a recycled row
        // never keeps the look of an earlier item.
        if (item.getSelected().equals("1")) {
            image_default.setImageDrawable(ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.address_choice_sel));
            tv_default.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.main_color));
        } else {
            image_default.setImageDrawable(ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.address_choice_nor));
            tv_default.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.text_color_common));
        }
    }
}
