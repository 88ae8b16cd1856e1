/*
 * Presenter actions for a doctor: adding an appointment order and loading detail by id.
 */
package com.galrenex.lifeguardian.business.vip;

public interface IGetDoctorInfoPresenter {
    void addFamousDoctorOrder(String doctorId);

    /**
     * 获取名医详细信息
     * @param doctorId
     */
    void setVisitComboDetail(String doctorId);
}
