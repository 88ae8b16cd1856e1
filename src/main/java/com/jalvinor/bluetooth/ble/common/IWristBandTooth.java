package com.jalvinor.bluetooth.ble.common;

import com.jalvinor.bluetooth.ble.IBleTooth;

/**
 * 手环
 */

public interface IWristBandTooth extends IBleTooth {
    /**
     * 获取睡眠信息
     */
    void getSleep();


    /**
     * 添加提醒
     * @param id
     */
    void setRemind(int id, int hour, int minute, String date, String time, String weeks);

    /**
     * 获取多个提醒
     * @param id
     */
    void getRemind(int id);

    /**
     * 移除提醒
     * @param id
     */
    void deleteRemind(int id);

}
