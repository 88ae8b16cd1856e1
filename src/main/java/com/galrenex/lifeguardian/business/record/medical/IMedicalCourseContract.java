/*
 * Declares the contract between a medical-course screen and its presenter. The presenter receives
 * add, modify and delete requests for one course entry. The view answers with loading, message and
 * per-operation success callbacks.
 */
package com.galrenex.lifeguardian.business.record.medical;

public interface IMedicalCourseContract {
    interface IMedicalCourseView {
        void showLoading(String mgs);

        void closeLoading();

        void showMsg(String msg);

        void addMedicalCourseSuccess();

        void modifyMedicalCourseSuccess();

        void deleteMedicalCourseSuccess();
    }

    interface IMedicalCoursePresenter {
        void addMedicalCourse();

        /**
         * Every argument is passed as a String, including the visiting date and a single file
         * path.
         */
        void modifyMedicalCourse(String sickCourseId, String sickCourseType, String remarkMsg, String visitingDate, String filePath);

        void deleteMedicalCourse(String sickCourseId);
    }
}
