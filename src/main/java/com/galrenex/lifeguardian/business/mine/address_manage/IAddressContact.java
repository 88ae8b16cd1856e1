/*
 * Declares how the address list screen and its presenter talk: one view callback each for loading,
 * deleting and modifying, and a presenter that takes the callback to notify with each request.
 */
package com.galrenex.lifeguardian.business.mine.address_manage;

import com.galrenex.lifeguardian.business.mine.address_manage.model.ListAddressDataBean;

public interface IAddressContact {
    interface IAddressGetView {
        void getAddress(ListAddressDataBean response);
    }

    interface IAddressDeleteView {
        void deleteAddress();
    }

    interface IAddressModifyView {
        void modifyAddress();
    }

    interface IAddressPresenter {
        void getAddressList(IAddressGetView view);

        void deleteAddress(String id, IAddressDeleteView view);

        void modifyAddress(String id, String select, IAddressModifyView view);

        void modifyAddress(String receiverName, String address, String Street, String contactNumber, String id, IAddressModifyView view);
    }


}
