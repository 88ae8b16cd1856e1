/*
 * Declares presenter calls for listing, deleting and toggling a user's measurement reminders, and
 * the fragment callbacks each call reports to. The list arrives as one bean, while delete and
 * status changes report completion with no data.
 */
package com.galrenex.lifeguardian.business.family;

import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.business.family.model.GetUserMeasurementReminderDetailListDataBean;

public interface IMeasureNoticeListContract {
    interface  IMeasureNoticeListPresenter extends IBasePresenter {
        void getUserMeasurementReminderDetailList(String userId);
        void delUserMeasurementReminderDetail(String ruId);
        /**
         * ReminderDetailListAdapter treats a reminderStatus of "1" as on and any other value as
         * off.
         */
        void setUserMeasurementReminderDetailStatus(String ruId,String reminderStatus);
    }
    interface  IMeasureNoticeListFragment{
        void setUserMeasurementReminderDetailList(GetUserMeasurementReminderDetailListDataBean beanList);
        void delUserMeasurementReminderDetail();
        void setUserMeasurementReminderDetailStatus();
    }
}
