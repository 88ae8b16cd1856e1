/*
 * Declares the add-or-edit address contract: a presenter that submits an address and reads a
 * picked phone contact from a Uri, and a fragment that shows progress, messages and success.
 */
package com.galrenex.lifeguardian.business.mine.address_manage;

import android.net.Uri;

public interface IAddress_Edit_Add_Contarct {
    interface IAddress_Edit_Add_Presenter {
        void addAddressToServe(String name, String area, String addressDetails, String contactNumber, boolean defaultChoice);

        String[] getPhoneContacts(Uri uri);

    }

    interface IAddress_Edit_Add_Fragment {
        void showLoading(String text);

        void closeLoading();

        void showMsg(String msg);

        void addAddressSuccess();
    }
}
