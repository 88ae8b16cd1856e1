/*
 * Fetches one famous doctor's details and places an order for that doctor, both keyed by id.
 * Responses arrive as raw JSON strings and are parsed here with Gson into data beans before the
 * doctor-info view is called. The detail request reuses one shared callback field, while each
 * order request gets a fresh callback. Only the detail path closes a loading indicator.
 */
package com.galrenex.lifeguardian.business.vip.presenter;

import com.google.gson.Gson;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.business.vip.IDoctorInfoFragment;
import com.galrenex.lifeguardian.business.vip.IGetDoctorInfoPresenter;
import com.galrenex.lifeguardian.business.vip.model.CommitDoctorInfoOrderDataBean;
import com.galrenex.lifeguardian.business.vip.model.GetDoctorInfoDataBean;
import com.galrenex.lifeguardian.business.vip.model.GetDoctorInfoMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

public class GetDoctorInfoPresentImpl extends BasePresenter implements IGetDoctorInfoPresenter {


    private IDoctorInfoFragment fragment;
    private IBaseFragment view;

    public GetDoctorInfoPresentImpl(IBaseFragment view) {
        super(view);
        fragment = (IDoctorInfoFragment) view;
        this.view = view;
    }

    /**
     * This initializer runs before the constructor body, but the anonymous class reads fragment
     * through the enclosing instance only when invoked, so it sees the cast view.
     */
    NetResultCallBack callback = new NetResultCallBack<String>() {

        @Override
        public void onSuccess(String response, String methodName) {
            // Loading is closed through the inherited mView, not the view field set in the
            // constructor; the String-typed callback means parsing happens by hand.
            mView.closeLoading();
            GetDoctorInfoDataBean dataBean = new Gson().fromJson(response, GetDoctorInfoDataBean.class);
            fragment.getDoctorInfoDetail(dataBean);
        }

        @Override
        public void onFailure(int errorCode, String errorMes, String methodName) {
            mView.closeLoading();
            fragment.getDetailFailed(errorMes);
        }

        @Override
        public void onDataEmpty(String response, String methodName) {
            mView.closeLoading();
            // An empty reply counts as failure, with a fixed message.
            fragment.getDetailFailed("获取套餐失败");
        }
    };

    @Override
    public void setVisitComboDetail(String id) {
        GetDoctorInfoMsgBean msgBean = new GetDoctorInfoMsgBean();
        msgBean.setId(id);
        getBusinessData(NetRequestMethodNameEnum.GET_FAMOUS_DOCTOR, msgBean, callback);


    }

    @Override
    public void addFamousDoctorOrder(String id) {
        GetDoctorInfoMsgBean msgBean = new GetDoctorInfoMsgBean();
        msgBean.setId(id);
        getBusinessData(NetRequestMethodNameEnum.ADD_FAMOUS_DOCTOR_ORDER, msgBean, new NetResultCallBack<String>() {
            @Override
            public void onSuccess(String response, String methodName) {
                CommitDoctorInfoOrderDataBean dataBean = new Gson().fromJson(response, CommitDoctorInfoOrderDataBean.class);
                // Only the first element of the parsed data list is read for the order id.
                String orderId = dataBean.getData().get(0).getOrderId();
                fragment.addFamousDoctorOrderSuccess(orderId);

            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                fragment.addFamousDoctorOrderFailed(errorMes);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                // Empty replies are failures here too, with a fixed message.
                fragment.addFamousDoctorOrderFailed("提交订单失败");
            }
        });


    }
}
