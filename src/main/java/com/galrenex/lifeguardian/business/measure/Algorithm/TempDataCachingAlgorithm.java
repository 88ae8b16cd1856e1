/*
 * Routes each temperature reading by its DeviceDataHelper state and reports through a static
 * listener. Normal readings enter the inherited turning-point cache, whose batch goes to
 * tempIsNormal on the first normal reading and then every two hours. Readings from 35 up to the
 * lower bound pass through a separate one-entry tracker whose trend reversals count as confirmed
 * abnormal values, reported to tempIsUnNormal at least three minutes apart and at most three times
 * per window. Other non-normal readings are dropped.
 */
package com.galrenex.lifeguardian.business.measure.Algorithm;

import android.util.Log;

import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.service.ITempAlgorithmPostDataListener;
import com.galrenex.lifeguardian.service.model.DataCachingBean;
import com.tool.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 体温数据缓存的算法类
 *
 */
public class TempDataCachingAlgorithm extends DataCachingAlgorithm {
    @SuppressWarnings("SpellCheckingInspection")
    private static final String NORMAL = "正常";
    private static final int UNNORMAL = 64;

    private static TempDataCachingAlgorithm instance;
    /**
     * Static and set by the constructor, so the listener from the first getInstance serves every
     * call until destroy clears it.
     */
    private static ITempAlgorithmPostDataListener callBack;//体温数据回调

    private DeviceDataHelper deviceHearthDataUtils;
    private boolean isFirstNormal;
    private Date normalStartTime;
    private Date normalEndTime;
    private DataCachingBean dataBean;
    private double min;
    private double max;
    private String TAG = "TempAlgorithm";
    private boolean isUpload = true;
    private List<Double> unNormalList;//处理数据变化状态的List
    private Date unNormalStartTime;
    private Date unNormalEndTime;
    private int unNormalUpLoadCount = 0;
    /**
     * Separate from the parent's private point and used only by the low-value tracker, where true
     * means falling.
     */
    private Boolean point;
    private boolean isFirstUnNormal = true;
    private Date unNormalTempTime;


    /**
     * A bound that is not a number throws NumberFormatException, caught as
     * IllegalArgumentException; if min fails it stays 0.0, temp < min never holds for values of 35
     * or more, and no abnormal value is reported.
     */
    private TempDataCachingAlgorithm(ITempAlgorithmPostDataListener contex) {
        callBack = contex;
        if (deviceHearthDataUtils == null) {
            deviceHearthDataUtils = new DeviceDataHelper(HearthParamEnum.temperature.name());
        }

        try {
            min = Float.valueOf(deviceHearthDataUtils.getHearthArea().getMin());
            max = Float.valueOf(deviceHearthDataUtils.getHearthArea().getMax());
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "体温的min或者max为空啦！！min=" + deviceHearthDataUtils.getHearthArea().getMin() + "max = " + deviceHearthDataUtils.getHearthArea().getMax());
        }
        unNormalList = new ArrayList<Double>();
        isFirstUnNormal = true;
        isFirstNormal = true;

    } // TempDataCachingAlgorithm构造器结束

    /**
     * 获取单例
     *
     * @param contex
     * @return TempDataCachingAlgorithm
     */
    public static TempDataCachingAlgorithm getInstance(ITempAlgorithmPostDataListener contex) {
        if (instance == null) {
            synchronized (TempDataCachingAlgorithm.class) {
                if (instance == null) {
                    instance = new TempDataCachingAlgorithm(contex);
                }
            }
        }
        return instance;
    }

    public void destroy() {
        if (instance != null) {
            instance = null;
        }
        if (callBack != null) {
            callBack = null;
        }
    }

    /**
     * 过滤体温数据之后，只是识别出有可能为异常的数据，然后添加到上传的容器里面，并没有做取最大值最小值的操作
     * 根据布尔值（用以标示数据状态：true为上升， false为下降）处理接入的数据，当数据状态由上升变为下降或由下降变为上升时，将缓存该数据
     *
     * @param temp
     */
    private void checkIsTrueUnNormal(double temp) {
        // Example with min 36.0: 35.8 is stored; 35.6 sets point to true; 35.4 replaces the entry;
        // 35.7 rises after a fall and confirms 35.7 itself, empties the list and leaves point
        // false, so the next stored value followed by a fall confirms at once.
        if (temp >= 35 && temp < min) {//处理偏低的异常值
            Log.e(TAG, "这是35-min的最值：" + temp);
            if (unNormalList.size() == 0) {
                unNormalList.add(temp);
            } else if (temp < unNormalList.get(unNormalList.size() - 1)) {
                if (unNormalList.size() == 2) {
                    isTrueUnNormal(temp);
                } else if (point == null) {
                    point = true;
                } else if (point) {
                    unNormalList.set(unNormalList.size() - 1, temp);
                } else {
                    isTrueUnNormal(temp);
                    point = false;
                }
            } else if (temp > unNormalList.get(unNormalList.size() - 1)) {
                if (point == null) {
                    point = false;
                } else if (point) {
                    isTrueUnNormal(temp);
                    point = false;
                } else {
                    unNormalList.set(unNormalList.size() - 1, temp);
                }
            }
        }
    }


    /**
     * 过滤体温数据之后，只是识别出有可能为正常的数据，然后添加到上传的容器里面，并没有做取最大值最小值的操作
     * 在这个类里面需要判断一段时间内是否是真实的正常
     *
     * @param tiwen
     */
    private void isNormal(double tiwen) {
        Log.e(TAG, "是正常数据，進入isNormal");
        dataBean = new DataCachingBean(0, tiwen + "", min + "-" + max, DateUtils.getNowDateTime());
        Log.e(TAG, "体温数据更新啦！数据为：" + tiwen);
        this.addData(dataBean);
        normalEndTime = new Date(System.currentTimeMillis());
        // Recomputed on every normal reading, so the field's initial value is never read.
        isUpload = DateUtils.getTwoTimeSpacingHour(normalStartTime, normalEndTime) >= 2;
        Log.e(TAG, "体温数据更新啦！isUpload：" + isUpload + "isFirstNormal:" + isFirstNormal);
        if (isUpload || isFirstNormal) {
            Log.e(TAG, "isNormal," + tiwen + "startTime=" + normalStartTime + "endTime=" + normalEndTime + "getSecondTimeSpacingHour=" + DateUtils.getTwoTimeSpacingHour(normalStartTime, normalEndTime));
            callBack.tempIsNormal(getTempCachingData());
            normalStartTime = normalEndTime;
            isFirstNormal = false;
        }
    }

    private void isTrueUnNormal(double NormalData) {
        Log.e(TAG, "是有效异常数据，进入isTrueUnNormal");
        unNormalList.clear();
        point = null;
        // The first confirmation sets unNormalTempTime to now, so the three-minute check below
        // fails and that value is not reported; reporting starts with a confirmation at least
        // three minutes later.
        if (isFirstUnNormal) {
            Log.e(TAG, "isTrueUnNormal,isFirstUnNormal" + isFirstUnNormal);
            unNormalStartTime = new Date(System.currentTimeMillis());
            isFirstUnNormal = false;
            unNormalTempTime = unNormalStartTime;
        }
        unNormalEndTime = new Date(System.currentTimeMillis());
        // The window check uses getTwoTimeSpacingHour; once it exceeds 2 the quota resets and
        // unNormalTempTime becomes now, which again holds back the current value.
        if (DateUtils.getTwoTimeSpacingHour(unNormalStartTime, unNormalEndTime) <= 2) {
            Log.e(TAG, "isTrueUnNormal,时间间隔在2分钟之内");
        } else {
            unNormalUpLoadCount = 0;
            unNormalStartTime = new Date(System.currentTimeMillis());
            unNormalTempTime = unNormalStartTime;
            Log.e(TAG, "isTrueUnNormal,时间间隔在2分钟之外,重置标示位");
        }
        if (unNormalUpLoadCount < 3) {
            Log.e(TAG, "isTrueUnNormal,上传次数" + unNormalUpLoadCount);
            if (DateUtils.getTwoTimeSpacingMinute(unNormalTempTime, unNormalEndTime) >= 3) {
//3分钟上传一次数据
                unNormalUpLoadCount++;
                // The count rises before the callback runs, and the window start moves to each
                // report, so the reset above measures the gap since the last report.
                unNormalTempTime = unNormalEndTime;
                Log.e(TAG, "isTrueUnNormal," + NormalData + "startTime=" + unNormalStartTime + "endTime=" + unNormalEndTime + "getSecondTimeSpacingHour=" + DateUtils.getTwoTimeSpacingMinute(unNormalStartTime, unNormalEndTime));
                callBack.tempIsUnNormal(UNNORMAL, NormalData, min + "-" + max);
                unNormalStartTime = unNormalEndTime;
            }
        }
    }


    public void work(double tiwen) {
        // The state string is dereferenced directly, so it must not be null here.
        if (deviceHearthDataUtils.checkDataState((float) tiwen).equals(NORMAL))
        {

            // normalStartTime is set only before the first normal reading, giving isNormal a start
            // for its two-hour check.
            if (isFirstNormal) {
                normalStartTime = new Date(System.currentTimeMillis());
            }
//体温数据开始测量时候，开始计时
            Log.e(TAG, "这是正常数据");

            isNormal(tiwen);
        } else {
            checkIsTrueUnNormal(tiwen);
            Log.e(TAG, "这是异常数据");
        }
    }

    private List<DataCachingBean> getTempCachingData() {
        // isNormal adds a bean before calling this, so the parent's need for a non-empty cache is
        // met.
        return this.getCachingData();
    }

}
