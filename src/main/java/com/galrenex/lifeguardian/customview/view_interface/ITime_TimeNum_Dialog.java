/*
 * Callback that delivers a time string and an integer count in one call.
 */
package com.galrenex.lifeguardian.customview.view_interface;

/**
 * 设置时间和次数
 */

public interface ITime_TimeNum_Dialog {
    void setTimeAndNum(String time, int number);
}
