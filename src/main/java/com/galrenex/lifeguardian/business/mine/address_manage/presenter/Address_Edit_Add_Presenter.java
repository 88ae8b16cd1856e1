/*
 * Sends a new delivery address to the server and reads a contact picked from the phone's contacts.
 * addAddressToServe shows a loading state, fills a ModifyAddressMsgBean and calls putNet. Each
 * callback closes the loading state first, then reports success or the error message to mView.
 * getPhoneContacts reads the contact row through the app's ContentResolver, then runs a second
 * query for that contact's phone numbers.
 */
package com.galrenex.lifeguardian.business.mine.address_manage.presenter;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.mine.address_manage.IAddress_Edit_Add_Contarct;
import com.galrenex.lifeguardian.business.mine.address_manage.model.ModifyAddressMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

/**
 * Adds a delivery address on the server and reads a picked contact's name and number.
 */
public class Address_Edit_Add_Presenter extends BasePresenter implements IAddress_Edit_Add_Contarct.IAddress_Edit_Add_Presenter {

    /**
     * Set once in the constructor; every network callback reports to this view.
     */
    private IAddress_Edit_Add_Contarct.IAddress_Edit_Add_Fragment mView;

    public Address_Edit_Add_Presenter(IAddress_Edit_Add_Contarct.IAddress_Edit_Add_Fragment view) {
        this.mView = view;
    }

    @Override
    public void addAddressToServe(String name, String area, String addressDetails, String contactNumber, boolean defaultChoice) {
        mView.showLoading("正在添加地址");
        // The add request carries the same fields as a modify request, without an id.
        ModifyAddressMsgBean msgBean = new ModifyAddressMsgBean();
        msgBean.setReceiverName(name);
        msgBean.setAddress(area);
        msgBean.setStreet(addressDetails);
        msgBean.setContactNumber(contactNumber);
        msgBean.setSelected(defaultChoice ? "1" : "0");
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.ADD_ADDRESS, msgBean, new NetResultCallBack<String>() {
            @Override
            public void onSuccess(String response, String methodName) {
                // closeLoading runs first in each callback, so the loading state ends whatever the
                // result.
                mView.closeLoading();
                mView.addAddressSuccess();
            }

            @Override
            public void onFailure(int errorCode, String msg, String methodName) {
                mView.closeLoading();
                mView.showMsg(msg);
            }

            // An empty data reply still counts as added, so the view gets addAddressSuccess here
            // too.
            @Override
            public void onDataEmpty(String response, String methodName) {
                mView.closeLoading();
                mView.addAddressSuccess();
            }
        }, null);
    }

    /**
     * Name and first phone number of the contact at uri, or null when it can't be read.
     */
    @Override
    public String[] getPhoneContacts(Uri uri) {
        ContentResolver resolver = MyApplication.getInstance().getContentResolver();
        Cursor cursor = resolver.query(uri, null, null, null, null);
        // query can return null. In that case there is no cursor to close, so the method returns
        // straight away.
        if (cursor == null) {
            return null;
        }
        // Stays null when the contact row or its phone rows are missing; the null return is how
        // callers see failure.
        String[] contact = null;
        if (cursor.moveToFirst()) {
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Phone numbers live in a separate table keyed by CONTACT_ID, so this second query
            // selects the rows whose CONTACT_ID equals the contact's _ID.
            Cursor phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null);
            if (phone != null) {
                if (phone.moveToFirst()) {
                    // Only the first phone row is used. For a contact with two numbers the result
                    // is {name, first number}.
                    contact = new String[]{name, phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))};
                }
                // Closed inside the null check, since a null cursor has nothing to release.
                phone.close();
            }
        }
        cursor.close();
        return contact;
    }
}
