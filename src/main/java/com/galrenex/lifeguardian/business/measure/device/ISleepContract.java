/*
 * The sleep presenter loads one date's sleep, and the view shows total, deep and light sleep
 * strings or an error message.
 */
package com.galrenex.lifeguardian.business.measure.device;

public interface ISleepContract {

    interface ISleepView{
        void setSleepDetail(String sleepTime, String deepSleepTime, String lightSleepTime);
        void showErrMsg(String msg);
    }
    interface ISleepPresenter{
        void getSleep(String date);
    }
}
