/*
 * Pairs the presenter and view interfaces for the add/modify contact screen. The presenter fills
 * the form, loads health warning items and submits changes, and the view reports form values, item
 * lists, loading state and outcomes back to the user.
 */
package com.galrenex.lifeguardian.business.contacts;

import com.galrenex.lifeguardian.business.contacts.model.ContactsDataBean;
import com.galrenex.lifeguardian.business.contacts.model.HealthWarningItemDataBean;

import java.util.List;

/**
 * 添加/修改联系人相关接口
 */
public interface IAddModifyContratContract {

    interface IAddModifyContactPresenter {
        void beanToView(ContactsDataBean.DataBean dataBean);

        void getHealthWarningItem();

        void addContact(String name, String phone, String type, String healthWarning);

        void modifyContact(String id, String name, String phone, String type, String healthWarning);
    }

    interface IAddModifyContactView {
        /**
         * type is the joined terminal type label text and healthWarning the parsed integer, as
         * AddModifyContactPresenter.beanToView passes them.
         */
        void setView(String name, String number, String type, int healthWarning);

        void setHealthWarningItem(List<HealthWarningItemDataBean.DataBean> listData);

        void modifyContactSuccess();

        void addContactSuccess();

        void showMsg(String msg);

        void showLoading(String msg);

        void closeLoading();
    }
}
