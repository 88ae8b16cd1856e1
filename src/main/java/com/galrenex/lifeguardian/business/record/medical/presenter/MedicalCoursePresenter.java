/*
 * Implements the medical-course presenter contract, keeping the course view it reports to. It is
 * built with the base presenter's no-argument constructor, so no network request names are
 * configured.
 */
package com.galrenex.lifeguardian.business.record.medical.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.record.medical.IMedicalCourseContract;

public class MedicalCoursePresenter extends BasePresenter implements IMedicalCourseContract.IMedicalCoursePresenter {
    /**
     * This field hides any field named mView in the base class, so every mView reference in this
     * class means the course view.
     */
    private IMedicalCourseContract.IMedicalCourseView mView = null;

    public MedicalCoursePresenter(IMedicalCourseContract.IMedicalCourseView mView) {
        this.mView = mView;
    }

    @Override
    public void addMedicalCourse() {

    }

    @Override
    public void modifyMedicalCourse(String sickCourseId, String sickCourseType, String remarkMsg, String visitingDate, String filePath) {

    }

    @Override
    public void deleteMedicalCourse(String sickCourseId) {

    }
}
