/*
 * Routes each heart-rate reading by the state DeviceDataHelper.checkDataState gives it. Normal
 * readings enter the inherited turning-point cache, which is drained and uploaded on the first
 * normal reading and then once two hours have passed since the last batch. Positive abnormal
 * readings are uploaded singly, at least three minutes apart and at most three successful uploads
 * per three-hour window. Both routes end in upload, which counts successes in upLoadCount.
 */
package com.galrenex.lifeguardian.business.measure.Algorithm;

import android.util.Log;

import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.model.AddHeartRateMsgBean;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.service.model.DataCachingBean;
import com.tool.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * HeartrateDataCachingAlgorithm (HeartrateDataCachingAlgorithm.java)
 * <p/>
 * 单例形式
 * 处理心率数据的算法
 */
public class HeartrateDataCachingAlgorithm extends DataCachingAlgorithm {
    private final String TAG = "HeartrateAlgorithm";
    private static HeartrateDataCachingAlgorithm instance;

    /**
     * Compared with the string from checkDataState to choose the normal route.
     */
    private final String NOMAL = "正常";
    private final int UNNOMAL = 1;
    private DeviceDataHelper deviceDataUtils;
    /**
     * Reference range as "min-max", built once in the constructor and attached to every cached
     * bean; stays null when the helper has no HearthArea.
     */
    private String area;
    private HearthArea entity;
    private double min, max;

    private Date nomalStartTime = null;//数据上传的起始时间
    private Date nomalNowTime;//数据上传的终止时间
    private Date unNomalStartTime = null;//数据上传的起始时间
    private Date unNomalNowTime;//数据上传的终止时间
    private Date unNomalTempTime;//异常数据上传的临时时间
    private boolean isNomalFirstTime = true;
    /**
     * Counts successful uploads from both routes, since they share one success callback; only the
     * abnormal route reads it.
     */
    private int upLoadCount;
    private boolean isUnNomalFirstTime = true;

    private HeartrateDataCachingAlgorithm() {
        if (deviceDataUtils == null) {
            deviceDataUtils = new DeviceDataHelper(HearthParamEnum.heartRate.name());
            if (deviceDataUtils.getHearthArea() != null) {
                area = deviceDataUtils.getHearthArea().getMin()
                        + "-"
                        + deviceDataUtils.getHearthArea().getMax();
            }
        }
    }

    /**
     * 获取单例
     *
     * @return
     */
    public static HeartrateDataCachingAlgorithm getInstance() {
        if (instance == null) {
            // Locks on TempDataCachingAlgorithm's class object, the same lock that class's own
            // getInstance uses.
            synchronized (TempDataCachingAlgorithm.class) {
                if (instance == null) {
                    instance = new HeartrateDataCachingAlgorithm();
                }
            }
        }
        return instance;
    }

    public void destroy() {
        // Only drops the static reference; the next getInstance builds a fresh object with an
        // empty cache and reset timers.
        if (instance != null) {
            instance = null;
        }

    }

    /**
     * 初始化后开始干活
     *
     * @param xinlv the xinlv
     */
    public void work(int xinlv) {
        String state = deviceDataUtils.checkDataState(xinlv);
        // A null state drops the reading, as does a non-normal state with a value of zero or less.
        if (state != null) {
            if (state.equals(NOMAL)) {
                Log.w(TAG, "正常的心率");
                DataCachingBean bean = new DataCachingBean(0, xinlv + "", area, DateUtils.getNowDateTime());
                this.addData(bean);
                checkNomalCanUpload();
            } else if (xinlv>0){
                Log.w(TAG, "不正常的心率");
                checkUnNomalCanUpload(xinlv);
            }
        }

    }

    /**
     * 检查异常的数据是否可以上传
     * 3分钟提交一次
     *
     * @param xinlv
     */
    private void checkUnNomalCanUpload(int xinlv) {
        // The first abnormal reading starts the window and is always uploaded, because the spacing
        // check below is skipped while this flag is true.
        if (isUnNomalFirstTime){
            unNomalStartTime = new Date(System.currentTimeMillis());
           unNomalTempTime=unNomalStartTime;
            upLoadCount=0;

        }

        unNomalNowTime = new Date(System.currentTimeMillis());
        // Restarts the quota window once three hours have passed since it began, allowing three
        // more uploads.
        if (DateUtils.getTwoTimeSpacingHour(unNomalStartTime, unNomalNowTime) >= 3) {
            upLoadCount=0;
            unNomalStartTime = new Date(System.currentTimeMillis());
        } else {
            Log.e(TAG, "异常数据上传冷却还没到时间，请先冷静！");
        }

        if (upLoadCount < 3) {
            // Example: upload at 0:00; a reading at 0:02 is skipped; one at 0:03 is sent. A failed
            // upload still moves unNomalTempTime but does not use up the quota.
            if (!(isUnNomalFirstTime) && DateUtils.getTwoTimeSpacingMinute(unNomalTempTime, unNomalNowTime) < 3) {
                Log.e(TAG, "上传间隔3分钟还没到，请先冷静！unNomalTempTime:"+unNomalTempTime+",unNomalNowTime:"+unNomalNowTime);
            } else {
                isUnNomalFirstTime=false;
                unNomalTempTime = unNomalNowTime;
                AddHeartRateMsgBean bean = new AddHeartRateMsgBean();
                bean.setMeasureDate(DateUtils.getNowDateTime());
                bean.setHeartRate(xinlv + "");
                setUnNomalBean(bean);
            }
        }
    }


    /**
     * 设置上传异常数据的参数，并上传
     *
     * @param bean
     */
    private void setUnNomalBean(AddHeartRateMsgBean bean) {
        List<AddHeartRateMsgBean> list = new ArrayList<>();
        list.add(bean);
        upload(list);

    }

    /**
     * 检验正常的数据，是不是到上传时间了
     */
    private void checkNomalCanUpload() {
        if (isNomalFirstTime) {
            nomalStartTime = new Date(System.currentTimeMillis());
        }

        nomalNowTime = new Date(System.currentTimeMillis());
        // The first normal reading uploads a batch holding just itself; later batches need two
        // hours since the previous one.
        if (isNomalFirstTime || DateUtils.getTwoTimeSpacingHour(nomalStartTime, nomalNowTime) >= 2)
         {
            List<DataCachingBean> bean = getCachingData();
            setNoamlBean(bean);
            isNomalFirstTime = false;
            nomalStartTime = nomalNowTime;
        }
    }

    /**
     * 设置上传正常数据的参数并上传
     * @param bean
     */
    private void setNoamlBean(List<DataCachingBean> bean) {
        List<AddHeartRateMsgBean> list = new ArrayList<>();
        // Each cached turning point becomes one message carrying its value and original measure
        // time.
        for (DataCachingBean b : bean) {
            AddHeartRateMsgBean msgBean = new AddHeartRateMsgBean();
            msgBean.setHeartRate(b.getData());
            msgBean.setMeasureDate(b.getMeasureDate());
            list.add(msgBean);
        }
        upload(list);
    }

    /**
     * 上传心率数据的主体方法
     * @param list
     */
    private void upload(List<AddHeartRateMsgBean> list) {
        Log.i(TAG, "开始上传数据");
        // Results arrive through the callback: an empty response is ignored and a failure is only
        // logged, so nothing is retried.
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.ADD_HEART_RATE, list, new NetResultCallBack<String>() {
            @Override
            public void onSuccess(String response, String methodName) {
                Log.i(TAG, "心率数据上传成功");
                upLoadCount++;
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                Log.i(TAG, "心率数据上传失败," + "code=" + errorCode + "mes=" + errorMes);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
            }
        }, null);
    }

}
