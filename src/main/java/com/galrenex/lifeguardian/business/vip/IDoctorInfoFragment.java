/*
 * View callbacks for a doctor's detail screen: delivering loaded doctor info or a load error, and
 * reporting the outcome of adding an appointment order.
 */
package com.galrenex.lifeguardian.business.vip;

import com.galrenex.lifeguardian.business.vip.model.GetDoctorInfoDataBean;

public interface IDoctorInfoFragment {

    /**
     * 获取医生的详细信息
     * @param dataBean
     */
    void getDoctorInfoDetail(GetDoctorInfoDataBean dataBean);

    /**
     * 获取信息失败
     * @param msg
     */
    void getDetailFailed(String msg);
    /**
     * 新增名医预约表成功
     */
    void addFamousDoctorOrderSuccess(String msg);
    /**
     * 新增名医预约表失败
     */
    void addFamousDoctorOrderFailed(String msg);
}
