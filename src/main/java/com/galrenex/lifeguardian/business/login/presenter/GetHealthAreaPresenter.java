/*
 * Downloads the current health ranges, stores them locally and then notifies the caller.
 * getHealthArea sends a request with getType "0" under GET_HEALTH_AREA. On success, the first
 * element of the response data is split into its common-health and vital-capacity lists, and each
 * list goes to its DAO manager's update before getHealthAreaSuccess fires. A failure passes the
 * server message to getHealthAreaErr.
 */
package com.galrenex.lifeguardian.business.login.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.login.ILoginContract;
import com.galrenex.lifeguardian.business.login.model.GetHealthAreaDataBean;
import com.galrenex.lifeguardian.business.login.model.GetHealthAreaMsgBean;
import com.galrenex.lifeguardian.common.dao.greendao.manager.DaoManagerFactory;
import com.galrenex.lifeguardian.common.dao.greendao.manager.HearthAreaManager;
import com.galrenex.lifeguardian.common.dao.greendao.manager.VitalCapacityAreaManager;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

public class GetHealthAreaPresenter extends BasePresenter implements ILoginContract.IGetHealthAreaPresenter {
    private OnGetHealthAreaCallBack mCallBack;

    public GetHealthAreaPresenter(OnGetHealthAreaCallBack callBack) {
        // Only the callback is stored; the base presenter is built through its implicit
        // no-argument constructor, so the method name is passed with each request instead.
        mCallBack = callBack;
    }

    @Override
    public void getHealthArea() {
        GetHealthAreaMsgBean getHealthAreaMsgBean = new GetHealthAreaMsgBean();
        getHealthAreaMsgBean.setGetType("0");
        getBusinessData(NetRequestMethodNameEnum.GET_HEALTH_AREA, getHealthAreaMsgBean, new NetResultCallBack<GetHealthAreaDataBean>() {
            @Override
            public void onSuccess(GetHealthAreaDataBean response, String methodName) {
                saveHealthArea(response);
                mCallBack.getHealthAreaSuccess();
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                mCallBack.getHealthAreaErr(errorMes);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {

            }
        });
    }

    private void saveHealthArea(GetHealthAreaDataBean healthAreaBean) {
        // A null or empty data list skips saving, but onSuccess still reports success; if several
        // entries come back, only index 0 is used.
        if (healthAreaBean.getData() != null && healthAreaBean.getData().size() > 0) {
            DaoManagerFactory hearthAreaManager = HearthAreaManager.getInstance();
            hearthAreaManager.update(healthAreaBean.getData().get(0).getCommonHealthArea());
            DaoManagerFactory vitalCapacityAreaManager = VitalCapacityAreaManager.getInstance();
            vitalCapacityAreaManager.update(healthAreaBean.getData().get(0).getVitalCapacityArea());
        }
    }

    public interface OnGetHealthAreaCallBack {
        void getHealthAreaSuccess();


        void getHealthAreaErr(String errorMes);
    }
}
