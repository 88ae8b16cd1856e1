/*
 * Configures a base presenter for medical records. It passes the list, modify and add record
 * requests and leaves the last slot null. It adds no methods of its own, so all behavior comes
 * from the base presenter.
 */
package com.galrenex.lifeguardian.business.record.medical.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;

public class MedicalPresenter extends BasePresenter{
    public MedicalPresenter(IBaseFragment baseFragment) {
        // The order of the request names follows the base constructor's slots: the first slot is
        // the list fetch, matching the department presenter's use of it.
        super(baseFragment,NetRequestMethodNameEnum.GET_MEDICAL_RECORD_LIST,NetRequestMethodNameEnum.MODIFY_MEDICAL_RECORD,
                NetRequestMethodNameEnum.ADD_MEDICAL_RECORD,null);
    }

}
