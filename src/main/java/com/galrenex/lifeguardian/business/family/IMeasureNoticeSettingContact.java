/*
 * Declares the presenter calls that create or edit a measurement reminder from time, cycle and
 * device strings, and the fragment callbacks that signal success.
 */
package com.galrenex.lifeguardian.business.family;

import com.galrenex.lifeguardian.base.IBasePresenter;

public interface IMeasureNoticeSettingContact {
    interface IMeasureNoticeSetPresenter extends IBasePresenter {
        void addUserMeasurementData(String userId, String reminderTime, String repeatCycle, String devices);
        /**
         * Edits are keyed by ruId, while creation is keyed by userId.
         */
        void updateUserMeasurementData(String ruId, String reminderTime, String cycleStr, String deviceStr);
    }
    interface IMeasureNoticeSetFragment{
        void addUserMeasurementSuccess();
        void updateUserMeasurementSuccess();
    }
}
