/*
 * Loads the famous-doctor kind list page by page and runs paged doctor searches, passing results
 * to the appointment view. Each call shows a loading indicator, builds a paging message and sends
 * it with its own request method name. Every callback path closes the indicator before touching
 * the view. The same object is held twice, as IBaseFragment for loading and messages and as
 * IDoctorAppointmentFragment for results.
 */
package com.galrenex.lifeguardian.business.vip.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.business.vip.IDoctorAppointmentFragment;
import com.galrenex.lifeguardian.business.vip.IGetDoctorAppointmentPresent;
import com.galrenex.lifeguardian.business.vip.model.ListFamousDoctorKindDataBean;
import com.galrenex.lifeguardian.business.vip.model.ListFamousDoctorKindMsgBean;
import com.galrenex.lifeguardian.business.vip.model.SearchDoctorDataBean;
import com.galrenex.lifeguardian.business.vip.model.SearchDoctorMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

public class GetDoctorAppointmentPresentImpl extends BasePresenter implements IGetDoctorAppointmentPresent {


    private IBaseFragment view;
    private IDoctorAppointmentFragment fragment;

    public GetDoctorAppointmentPresentImpl(IBaseFragment view) {
        super(view);
        this.view = view;
        // The cast throws ClassCastException unless the view also implements
        // IDoctorAppointmentFragment.
        fragment = (IDoctorAppointmentFragment) view;

    }

    @Override
    public void listFamousDoctorKind(int pageIndex, int pageSize) {
        view.showLoading("加载中...");
        ListFamousDoctorKindMsgBean msgBean = new ListFamousDoctorKindMsgBean();
        msgBean.setPageIndex(pageIndex);
        msgBean.setPageSize(pageSize);
        // The method name is passed with each call here rather than fixed in the base constructor.
        getBusinessData(NetRequestMethodNameEnum.LIST_FAMOUS_DOCTORS_KIND, msgBean, new NetResultCallBack<ListFamousDoctorKindDataBean>() {
            @Override
            public void onSuccess(ListFamousDoctorKindDataBean response, String methodName) {
                view.closeLoading();
                fragment.getDoctorAppointmentList(response.getData());

            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                view.closeLoading();
                view.showMsg(errorMes);
                // Failure both shows the message and forwards it to the fragment.
                fragment.getDoctorAppointmentFail(errorMes);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                view.closeLoading();
                // No data is a separate outcome: no message is shown, and the fragment only gets
                // dataEmpty.
                fragment.dataEmpty();
            }
        });


    }

    @Override
    public void searchFamousDoctor(int pageIndex, int pageSize, String value) {
        view.showLoading("加载中");
        SearchDoctorMsgBean msgBean = new SearchDoctorMsgBean();
        msgBean.setPageSize(pageSize);
        msgBean.setPageIndex(pageIndex);
        // value is the search text; page index and size page through the matches.
        msgBean.setValue(value);
        getBusinessData(NetRequestMethodNameEnum.SEARCH_FAMOUS_DOCTOR, msgBean, new NetResultCallBack<SearchDoctorDataBean>() {
            @Override
            public void onSuccess(SearchDoctorDataBean response, String methodName) {
                view.closeLoading();
                fragment.searchResultList(response.getData());
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                view.closeLoading();
                view.showMsg(errorMes);
                // Search failures go to the same getDoctorAppointmentFail handler as kind-list
                // failures, so the view cannot tell them apart by callback.
                fragment.getDoctorAppointmentFail(errorMes);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                view.closeLoading();
                // An empty search also ends in dataEmpty, the same handler the kind list uses.
                fragment.dataEmpty();
            }
        });

    }
}
