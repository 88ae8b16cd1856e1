/*
 * Throttles step reports: work passes steps, calories and mileage to the listener on its first
 * call and afterwards only when at least an hour has passed since the last pass. The Context given
 * to the first getInstance must implement IStepCountAlgorithmListener, since the constructor casts
 * it.
 */
package com.galrenex.lifeguardian.business.measure.Algorithm;

import android.content.Context;
import android.util.Log;

import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;
import com.galrenex.lifeguardian.service.IStepCountAlgorithmListener;
import com.tool.util.DateUtils;

import java.util.Date;

public class StepCountDataCachingAlgorithm {
    private static StepCountDataCachingAlgorithm instance;
    private static String TAG = "StepCountDataCaching";

    private Date startTime;
    private Date endTime;
    private boolean isFirstUpload =true;
    private IStepCountAlgorithmListener callback;
    private SharedPreferencesHelp sp;
    private String today;

    private StepCountDataCachingAlgorithm(Context context) {
        this.callback = (IStepCountAlgorithmListener) context;
        sp = SharedPreferencesHelp.getInstance();
        String sptime = sp.getStepSleepStartTime();
        today = DateUtils.getNowMonthAndDay();
        // The stored time string picks the start: empty means now; otherwise it is read as "MM-dd"
        // against today, a gap of a day or more means now, else the same string is read as
        // "HH-mm".
        if ("".equals(sptime)) {
            startTime = new Date(System.currentTimeMillis());
        } else {
            if (DateUtils.getTwoTimeSpacingDay(DateUtils.StringToDate(sptime, "MM-dd"), DateUtils.StringToDate(today, "MM-dd")) >= 1) {
                startTime = new Date(System.currentTimeMillis());
            } else {
                startTime = DateUtils.StringToDate(sptime, "HH-mm");
            }
        }
    }

    /**
     * The context is used only when the instance is first built; arguments on later calls are
     * ignored.
     */
    public static StepCountDataCachingAlgorithm getInstance(Context context) {
        if (instance == null) {
            synchronized (StepCountDataCachingAlgorithm.class) {
                if (instance == null) {
                    instance = new StepCountDataCachingAlgorithm(context);
                }
            }
        }
        return instance;
    } // get instance()

    public void destroy() {
        if (instance != null) {
            instance = null;
        }
        if (callback != null) {
            callback = null;
        }
    }

    public void work(int steps,int calories,int mileageValue) {
        Log.e(TAG,"计步算法开始工作");
        endTime = new Date(System.currentTimeMillis());
        // Because isFirstUpload starts true, the first call always passes data and overwrites
        // startTime, so the value restored in the constructor only appears in the log.
        if (isFirstUpload || DateUtils.getTwoTimeSpacingHour(startTime, endTime) >= 1) {
            Log.i(TAG,"startTime:"+startTime+",endTime"+endTime);
            Log.e(TAG,"isFirstUpload = "+isFirstUpload+"DataUtil.getTwoTimeSpacingHour="+DateUtils.getTwoTimeSpacingHour(startTime, endTime));
            callback.getSleepDataToDB(steps, calories, mileageValue);
            startTime = endTime;
            isFirstUpload = false;
        }
    }
}
