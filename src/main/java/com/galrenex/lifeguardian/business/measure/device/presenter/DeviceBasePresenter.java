/*
 * Shared presenter for device measurement screens. addData submits a reading through
 * addBusinessData, stores the returned health score, passes the first result to the view and posts
 * the body values on EventBus. The class also checks that the profile has birthday and sex, loads
 * a recommended consultation for test views, and builds one result row with its normal range and
 * state. The view set in the constructor is the only shared state, and every network callback
 * reports back through it.
 */
package com.galrenex.lifeguardian.business.measure.device.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.IDeviceBaseContract;
import com.galrenex.lifeguardian.business.measure.device.model.DeviceRecommendConsultDataBean;
import com.galrenex.lifeguardian.business.measure.device.model.DeviceTestResultDataRcyBean;
import com.galrenex.lifeguardian.business.measure.device.model.DeviceUpLoadDataBean;
import com.galrenex.lifeguardian.business.mine.model.HealthPointBean;
import com.galrenex.lifeguardian.business.mine.model.UserBodyEvent;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HealthPoint;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.manager.HealthPointManager;
import com.galrenex.lifeguardian.common.dao.greendao.manager.HearthAreaManager;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.tool.util.DataUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DeviceBasePresenter extends BasePresenter implements IDeviceBaseContract.IDeviceBasePresenter {
    /**
     * Taken from the runtime class, so subclasses log under their own name.
     */
    private String TAG = getClass().getSimpleName();
    private IDeviceBaseContract.IDeviceBaseView mView;


    /**
     * mView stays null when view is null or implements neither contract interface. The later
     * instanceof check runs last and assigns the same object again.
     */
    public DeviceBasePresenter(IBaseFragment view) {
        if (view != null) {
            // Assigning this cast to an IDeviceBaseView field compiles only because
            // IDeviceTestView is a subtype of IDeviceBaseView.
            if (view instanceof IDeviceBaseContract.IDeviceTestView) {
                mView = (IDeviceBaseContract.IDeviceTestView) view;
            }

            if (view instanceof IDeviceBaseContract.IDeviceBaseView) {
                mView = (IDeviceBaseContract.IDeviceBaseView) view;
            }
        }
    }

    /**
     * msg is the request body sent under methodName. userBodyFile holds body values that are
     * broadcast only after the upload succeeds.
     */
    @Override
    public <T> void addData(NetRequestMethodNameEnum methodName, T msg, final Map<String, String> userBodyFile) {
        // The loading indicator is shown before the request, and each callback below closes it.
        mView.showLoading("正在提交数据");

        addBusinessData(methodName, msg, new NetResultCallBack<DeviceUpLoadDataBean>() {

            @Override
            public void onSuccess(DeviceUpLoadDataBean response, String methodName) {
                Log.w(TAG, "response==" + response);
                mView.closeLoading();
                // Only the first element of the returned list is used. A null or empty list still
                // counts as success, and the view gets null.
                if (response.getData() != null && response.getData().size() > 0) {
                    HealthPointBean healthPointBean = response.getData().get(0).getHealthPoint();
                    if (healthPointBean != null) {
                        HealthPoint healthPoint = new HealthPoint();
                        healthPoint.setEvaluationDate(healthPointBean.getEvaluationDate());
                        healthPoint.setPoint(healthPointBean.getPoint());
                        // The bean carries the status as text, so a non-numeric status throws
                        // NumberFormatException here.
                        healthPoint.setStatus(Integer.parseInt(healthPointBean.getStatus()));
                        healthPoint.setSuggest(healthPointBean.getSuggest());

                        // The detail block is optional; when it is absent the sub-scores on the
                        // entity are left unset.
                        HealthPointBean.DataBean dataBean = healthPointBean.getDetail();
                        if (dataBean != null) {
                            healthPoint.setBasic(dataBean.getBasic());
                            healthPoint.setVitalSign(dataBean.getVitalSign());
                            healthPoint.setMeasure(dataBean.getMeasure());
                            healthPoint.setPhysique(dataBean.getPhysique());
                            healthPoint.setHealthStatus(dataBean.getHealthStatus());
                        }
                        // The score is persisted before the view is told, so anything the view
                        // reads from HealthPointManager already sees it.
                        HealthPointManager.getInstance().update(healthPoint);

                    }
                    if (mView != null) {
                        mView.addDataSuccess(response.getData().get(0));
                    }
                } else {
                    if (mView != null) {
                        mView.addDataSuccess(null);
                    }
                }

                //获取身体信息相关的，实时更新到内存
                if (userBodyFile != null && userBodyFile.size() > 0) {
                    // The event is posted only on success, after the view has been notified, and
                    // only when the map has at least one entry.
                    UserBodyEvent userBodyEvent = new UserBodyEvent();
                    userBodyEvent.setUserBodyInfo(userBodyFile);
                    EventBus.getDefault().post(userBodyEvent);
                }
            }


            @Override
            public void onFailure(int statusCode, String errorMessage, String methodName) {
                // Failure shows the server's error text first and then closes the loading
                // indicator.
                if (mView != null) {
                    mView.showMsg(errorMessage);
                }
                mView.closeLoading();
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                if (mView != null) {
                    mView.closeLoading();
                    mView.addDataSuccess(null);
                }
            }
        });
    }


    @Override
    public boolean isCanTest() {
        // Only birthday and sex are required here; TextUtils.isEmpty treats both null and "" as
        // missing.
        UserBaseInfo info = UserManager.getInstance().queryBaseInfo();
        if (TextUtils.isEmpty(info.getBirthday()) || TextUtils.isEmpty(info.getSex())) {
            return false;
        } else {
            return true;
        }
    }


    @Override
    public void getDeviceRecommendConsult() {
        // Unlike addData, this calls putNet directly with no request body.
        mView.showLoading("正在加载");
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.DEVICE_RECOMMEND_CONSULT,
                null, new NetResultCallBack<DeviceRecommendConsultDataBean>() {

                    @Override
                    public void onSuccess(DeviceRecommendConsultDataBean response, String methodName) {
                        mView.closeLoading();
                        // Only views that implement IDeviceTestView receive the first
                        // recommendation; other views just have loading closed.
                        if (response.getData().get(0) != null && mView instanceof IDeviceBaseContract.IDeviceTestView) {
                            ((IDeviceBaseContract.IDeviceTestView) mView).setDeviceRecommendConsult(response.getData().get(0));
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMessage, String methodName) {
                        mView.closeLoading();
                        mView.showMsg(errorMessage);
                    }

                    @Override
                    public void onDataEmpty(String response, String methodName) {
                        mView.closeLoading();
                        // An empty result becomes a message to the user instead of a null
                        // callback.
                        mView.showMsg("没有咨询服务");
                    }
                }, DeviceRecommendConsultDataBean.class);
    }

    /**
     * The range comes from paramArea when it is given, otherwise from the stored HearthArea for
     * param. The state is then computed from data, which must parse as a float. For example,
     * paramArea "3.9-6.1" gives min "3.9" and max "6.1", and both go to checkDataState.
     */
    public DeviceTestResultDataRcyBean getRcyResultBean(HearthParamEnum param, String unit, String data, String paramArea) {
        DeviceTestResultDataRcyBean rcyBean = new DeviceTestResultDataRcyBean();
        DeviceDataHelper deviceDataHelper;
        String max = "";
        String min = "";

        if (DataUtils.checkStrNotNull(paramArea)) {
            // paramArea is expected to hold exactly one '-' between the lower and upper value;
            // with no '-', area[1] throws ArrayIndexOutOfBoundsException.
            String area[] = paramArea.split("-");
            rcyBean.setParamArea(paramArea);
            min = area[0];
            max = area[1];
        } else {
            // Stored ranges are keyed by the enum constant's name().
            HearthArea hearthArea = HearthAreaManager.getInstance().query(param.name());
            if (param.name().equals(HearthParamEnum.vitalCapacity.name())) {//肺活量只有下限，没有区间值
                if (hearthArea != null && DataUtils.checkStrNotNull(hearthArea.getMin())) {
                    // For vital capacity only the lower bound is shown, followed by an infinity
                    // sign. min and max stay "" because the state below does not use them.
                    rcyBean.setParamArea(hearthArea.getMin() + "- ∞");
                }
            } else {//其他为一个区间值，X-X
                if (hearthArea != null && DataUtils.checkStrNotNull(hearthArea.getMin()) && DataUtils.checkStrNotNull(hearthArea.getMax())) {
                    rcyBean.setParamArea(hearthArea.getMin() + "-" + hearthArea.getMax());
                    max = hearthArea.getMax();
                    min = hearthArea.getMin();
                }
            }
        }

        // Vital capacity uses the helper's no-argument constructor and getVitalCapacityNum; all
        // other parameters go through checkDataState with min and max.
        if (param.name().equals(HearthParamEnum.vitalCapacity.name())) {
            deviceDataHelper = new DeviceDataHelper();
            rcyBean.setState(deviceDataHelper.getVitalCapacityNum(Float.valueOf(data)));
        } else {
            deviceDataHelper = new DeviceDataHelper(param.name());
            // min and max are still "" when neither paramArea nor a complete stored range was
            // found, and they are passed on as they are.
            rcyBean.setState(deviceDataHelper.checkDataState(Float.valueOf(data), min, max));
        }

        // getName() supplies the display name, while name() above is used only for lookups.
        rcyBean.setParamName(param.getName());
        rcyBean.setParamUnit(unit);
        rcyBean.setResult(data);

        return rcyBean;
    }
}
