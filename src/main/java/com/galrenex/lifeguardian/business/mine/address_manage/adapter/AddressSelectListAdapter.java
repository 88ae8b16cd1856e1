/*
 * Binds saved addresses to rows of a selection list, showing receiver, phone and combined address,
 * and showing the default label only on the address flagged as default. Unlike the management
 * adapter, it registers no child clicks.
 */
package com.galrenex.lifeguardian.business.mine.address_manage.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.mine.address_manage.model.ListAddressDataBean;

import java.util.ArrayList;

public class AddressSelectListAdapter extends BaseQuickAdapter<ListAddressDataBean.DataBean, BaseViewHolder> {

    /**
     * Starts with a fixed row layout and an empty list; the data is supplied later through the
     * adapter's data setters.
     */
    public AddressSelectListAdapter() {
        super(R.layout.item_address_select_list, new ArrayList<ListAddressDataBean.DataBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ListAddressDataBean.DataBean item) {
        // GONE rather than INVISIBLE, so non-default rows leave no gap. The else branch is needed
        // because a recycled row may still show the label from an earlier default item.
        if (item.getSelected().equals("1")) {
            helper.getView(R.id.tv_default).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_default).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_address, item.getAddress() + item.getStreet())
                .setText(R.id.tv_name, item.getReceiverName())
                .setText(R.id.tv_phone, item.getContactNumber());
    }


}
