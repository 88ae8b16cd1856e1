/*
 * Loads the free measure points for one city area and passes the outcome to the list view.
 * getOrganizationList wraps the area code in a request bean. It then calls the business request
 * helper inherited from BasePresenter, naming the site list method. The typed callback routes each
 * reply to one of three view methods: the parsed list on success, the error text on failure, or a
 * fixed message when the area has no points.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.freemeasurepoint.IFreeMeasureContract;
import com.galrenex.lifeguardian.business.freemeasurepoint.model.FreeMeasureListBean;
import com.galrenex.lifeguardian.business.freemeasurepoint.model.GetFreeMeasureMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

public class FreeMeasurePresenter extends BasePresenter implements IFreeMeasureContract.IFreeMeasurePresenter {

    private IFreeMeasureContract.IFreeMeasureView mView;

    public FreeMeasurePresenter(IFreeMeasureContract.IFreeMeasureView view) {
        mView =view;
    }

    @Override
    public void getOrganizationList(String CityAreaCode) {
        // The area code is copied in unchecked, so a null or empty code is sent as it is.
        GetFreeMeasureMsgBean bean=new GetFreeMeasureMsgBean();
        bean.setCityAreaCode(CityAreaCode);
        // The type argument FreeMeasureListBean fixes what onSuccess receives as its response.
        getBusinessData(NetRequestMethodNameEnum.GET_FREE_MEASURE_SITE_LIST, bean, new NetResultCallBack<FreeMeasureListBean>() {
            @Override
            public void onSuccess(FreeMeasureListBean response, String methodName) {

               mView.setDataFromWeb(response);

            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                mView.requestFailure(errorMes);
            }


            @Override
            public void onDataEmpty(String response, String methodName) {
                // An empty reply goes to getDataNull with a fixed text saying this area has no
                // measure points yet, not to requestFailure.
                mView.getDataNull("此地区暂没有测量点");


            }
        });

    }

    @Override
    public void getMapPoint() {

    }
}
