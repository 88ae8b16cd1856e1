/*
 * Loads the list of medical departments through the shared base presenter's network call. It is
 * set up with only the department-list request. The result reaches the caller through an
 * ICompleteCallback. Success and empty responses both complete the callback, while a failure only
 * shows the error message on the view.
 */
package com.galrenex.lifeguardian.business.record.medical.presenter;

import com.galrenex.lifeguardian.base.BaseMsgBean;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.record.medical.MedicalContract;
import com.galrenex.lifeguardian.business.record.medical.model.GetDepartmentBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

public class DepartmentPresenter extends BasePresenter implements MedicalContract.IDepartmentPresenter {
    public DepartmentPresenter(IBaseFragment baseFragment) {
        // Only the first request slot is filled. The three null slots mean this presenter has no
        // other request configured.
        super(baseFragment, NetRequestMethodNameEnum.GET_MEDICAL_DEPARTMENTS, null,
                null, null);
    }

    @Override
    public GetDepartmentBean getDepartments(ICompleteCallback<GetDepartmentBean> callback) {
        // The local stays null and is never assigned, so the condition below is always true and
        // the request is always sent.
        GetDepartmentBean getDepartmentBean=null;
        if (getDepartmentBean==null){
            BaseMsgBean baseMsgBean=new BaseMsgBean();
            // The request is asynchronous, so the department data arrives here after
            // getDepartments has already returned.
            getBusinessData(baseMsgBean, new NetResultCallBack<GetDepartmentBean>() {
                @Override
                public void onSuccess(GetDepartmentBean getDepartmentBean, String methodName) {
                    callback.onSuccess(getDepartmentBean);
                }

                @Override
                public void onFailure(int errorCode, String errorrMes, String methodName) {
                    // On failure the callback is not called. A caller waiting on it gets no
                    // completion, only the message shown through the view.
                    mView.showMsg(errorrMes);
                }

                @Override
                public void onDataEmpty(String noDataTip, String methodName) {
                    // An empty response still completes the callback, but with null, so callers
                    // must handle a null bean.
                    callback.onSuccess(null);
                }
            });
        }
        // This always returns null. Callers must read the departments from the callback, not from
        // this return value.
        return getDepartmentBean;
    }
}
