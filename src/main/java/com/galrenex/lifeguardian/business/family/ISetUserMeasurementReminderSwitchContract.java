/*
 * Declares presenter calls that load a user's reminder settings, change its push and SMS switches
 * and fetch the remaining SMS count. They are paired with fragment callbacks that receive either
 * the loaded bean or a bare completion signal.
 */
package com.galrenex.lifeguardian.business.family;

import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.business.family.model.GetUserMeasurementReminderDataBean;
import com.galrenex.lifeguardian.business.mine.smsrecharge.model.GetSMSRemainDataBean;

public interface ISetUserMeasurementReminderSwitchContract {
    interface  ISetUserMeasureReminderSwitchPresenter extends IBasePresenter {
        void getUserMeasurementReminder(String userId);
        void setUserMeasurementReminderPushSwitch(String userId,String pushSwitch);
        /**
         * Takes the user ID and an SMS switch value, in the same shape as the push switch call
         * above.
         */
        void getUserMeasurementReminderSmsSwitch(String userId,String smsSwitch);
        void getSMSRemainNum();
    }
    interface  ISetUserMeasureReminderSwitchFragment{
        void setUserMeasurementReminder(GetUserMeasurementReminderDataBean reminderBean);
        void setUserMeasurementReminderPushSwitch();
        void setUserMeasurementReminderSmsSwitch();
        void setSMSRemainNum(GetSMSRemainDataBean smsRemainDataBean);
    }
}
