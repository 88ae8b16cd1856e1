package com.galrenex.lifeguardian.business.vip;

/**
 * 获取名医情况
 */
public interface IGetDoctorAppointmentPresent {
    /**
     * 获取所有名医分类
     */
    void listFamousDoctorKind(int currentPage,int currentSize);
    /**
     * 获取指定名字的名医列表
     */
    void searchFamousDoctor(int currentPage,int currentSize,String keyWord);
}
