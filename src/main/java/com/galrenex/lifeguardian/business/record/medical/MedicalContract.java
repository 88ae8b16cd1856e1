/*
 * Groups the presenter interfaces for medical records. Department lookup is the only one that
 * extends the shared base presenter and returns its data through a completion callback.
 */
package com.galrenex.lifeguardian.business.record.medical;

import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.record.medical.model.GetDepartmentBean;

public interface MedicalContract {

    interface IMedicalPresenter{
        void addMedical();

        void modifyMedical();

        void getMedical();
    }

    interface IDepartmentPresenter extends IBasePresenter {
        /**
         * Declares both a return value and a callback, so an implementation may answer either way.
         */
        GetDepartmentBean getDepartments(ICompleteCallback<GetDepartmentBean> callback);
    }
}
