/*
 * Binds contact beans into rows of a drag-enabled list, showing name and number and toggling the
 * family tag, SMS icon and health package icon from flag strings.
 */
package com.galrenex.lifeguardian.business.contacts.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.contacts.model.ContactsDataBean;

import java.util.List;

/**
 * 联系人列表适配器
 */
public class ContactsRcyAdapter extends BaseItemDraggableAdapter<ContactsDataBean.DataBean, BaseViewHolder> {

    public ContactsRcyAdapter(int layoutResId, List<ContactsDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ContactsDataBean.DataBean contactsRcyBean) {
        baseViewHolder.setText(R.id.name, contactsRcyBean.getName());
        baseViewHolder.setText(R.id.contacts_num, contactsRcyBean.getContactNumber());
        setViewVisibility(contactsRcyBean.getIsFamily(), baseViewHolder.getView(R.id.tv_family));
        setViewVisibility(contactsRcyBean.getReceiveSMS(), baseViewHolder.getView(R.id.img_message));
        // Only bit 0 of the numeric terminal type controls the health package icon. For example,
        // type 5 (binary 101) gives "1" and shows it, while type 6 gives "0". A non-numeric value
        // throws NumberFormatException.
        int type = Integer.valueOf(contactsRcyBean.getTerminalType());
        String sjType = "0";
        if ((type & 0x0001) == 1) {
            sjType = "1";
        }
        setViewVisibility(sjType, baseViewHolder.getView(R.id.heart_package));
    }

    /**
     * 控制子项显示
     */
    private void setViewVisibility(String isFamily, View view) {
        // Only exactly "1" shows the view. Any other value hides it with GONE so it takes no
        // space, and a null flag throws.
        if (isFamily.equals("1")) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
