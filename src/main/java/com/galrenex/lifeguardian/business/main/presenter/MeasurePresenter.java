/*
 * Supplies the measure screen with the health score and checks whether the body profile is
 * complete. getHealthPoint reads the cached HealthPoint from the database first and only goes to
 * the server when there is no record or its point is empty. A server result is converted into a
 * HealthPoint, pushed to the view and then written back to the database, so the next call is
 * served from the cache. bodyFileIsEmpty reads the local base info and body file.
 */
package com.galrenex.lifeguardian.business.main.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.main.IMeasureContract;
import com.galrenex.lifeguardian.business.mine.model.GetHealthPointDataBean;
import com.galrenex.lifeguardian.business.mine.model.HealthPointBean;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HealthPoint;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBodyFile;
import com.galrenex.lifeguardian.common.dao.greendao.manager.HealthPointManager;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

public class MeasurePresenter extends BasePresenter implements IMeasureContract.IMeasurePresenter {
    private String TAG = getClass().getSimpleName();

    private IMeasureContract.IMeasureView measureView;

    public MeasurePresenter(IMeasureContract.IMeasureView view) {
        measureView = view;
    }

    @Override
    public void getHealthPoint() {
        //从数据库获取首页健康评分
        HealthPoint healthPoint = HealthPointManager.getInstance().query("");
        // A stored record whose point is null or "" counts as missing, so it triggers a network
        // fetch just like having no record.
        if (healthPoint == null || TextUtils.isEmpty(healthPoint.getPoint())) {
            //查询数据库为空，服务器获取健康评分数据

            NetRequest.getInstance().putNet(NetRequestMethodNameEnum.GET_HEALTHPOINT
                    , null, new NetResultCallBack<GetHealthPointDataBean>() {
                        @Override
                        public void onSuccess(GetHealthPointDataBean response, String methodName) {
                            HealthPoint mHealthPoint = new HealthPoint();
                            // Only the first element of data is read.
                            HealthPointBean resultHealthPoint = response.getData().get(0).getHealthPoint();
                            mHealthPoint.setEvaluationDate(resultHealthPoint.getEvaluationDate());
                            mHealthPoint.setPoint(resultHealthPoint.getPoint());
                            // Status arrives as a string and is converted to an int, so "2"
                            // becomes 2; a non-numeric value makes Integer.parseInt throw
                            // NumberFormatException.
                            mHealthPoint.setStatus(Integer.parseInt(resultHealthPoint.getStatus()));
                            mHealthPoint.setSuggest(resultHealthPoint.getSuggest());
                            //healthDetail包含最近检测分项评分的详情
                            HealthPointBean.DataBean healthDetail = resultHealthPoint.getDetail();
                            // The detail block is optional; when it is null, the five detail
                            // fields are left unset on the new HealthPoint.
                            if (healthDetail != null) {
                                //基本信息评分描述
                                mHealthPoint.setBasic(healthDetail.getBasic());
                                //生命体征评分描述
                                mHealthPoint.setVitalSign(healthDetail.getVitalSign());
                                //化验结果评分描述
                                mHealthPoint.setMeasure(healthDetail.getMeasure());
                                //身形评分描述
                                mHealthPoint.setPhysique(healthDetail.getPhysique());
                                //基础评分描述
                                mHealthPoint.setHealthStatus(healthDetail.getHealthStatus());
                            }

                            // The view is updated before the database write, so the screen shows
                            // the score even if the update step fails.
                            measureView.setHealthPoint(mHealthPoint);
                            //更新到数据库
                            HealthPointManager.getInstance().update(mHealthPoint);
                        }

                        // Failures and empty data are ignored: the view gets no score and the
                        // database stays unchanged.
                        @Override
                        public void onFailure(int errorCode, String errorMes, String methodName) {

                        }

                        @Override
                        public void onDataEmpty(String response, String methodName) {

                        }

                    }
                    , GetHealthPointDataBean.class);
        } else {
            //设置健康评分数据
            measureView.setHealthPoint(healthPoint);
            // The cached score is used as is, with no server request to check whether it is
            // current.
            Log.i(TAG, "point:" + healthPoint.getPoint());
        }
    }

    @Override
    public boolean bodyFileIsEmpty() {
        // Returns true when any required field is missing or the lookup fails, and false only when
        // all five fields hold text.
        boolean result = false;
        try {
            String birthday
                    , height
                    , hip
                    , waist
                    , bust;

            UserBodyFile userBodyFile = UserManager.getInstance().queryUserBodyFile();

            UserBaseInfo userBaseInfo = UserManager.getInstance().queryBaseInfo();

            // Birthday comes from the base info, while the four measurements come from the body
            // file.
            birthday = userBaseInfo.getBirthday();

            height = userBodyFile.getHeight();

            hip = userBodyFile.getHip();

            waist = userBodyFile.getWaist();

            bust = userBodyFile.getBust();

            // TextUtils.isEmpty is true for both null and "", so for example height "170" with hip
            // "" still gives true.
            if (TextUtils.isEmpty(birthday) || TextUtils.isEmpty(height)
                    || TextUtils.isEmpty(hip) || TextUtils.isEmpty(waist) || TextUtils.isEmpty(bust)) {
                result = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a NullPointerException when either query returns null, is
            // reported as an empty body file.
            result = true;
        } finally {
            // Because the return sits in finally, the method always returns a value, even for a
            // Throwable that the catch block does not handle.
            return result;
        }

    }
}
