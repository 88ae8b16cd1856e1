package com.galrenex.lifeguardian.business.vip;

import com.galrenex.lifeguardian.business.vip.model.ListFamousDoctorKindDataBean;
import com.galrenex.lifeguardian.business.vip.model.SearchDoctorDataBean;

import java.util.List;

/**
 * 名医预约列表
 */
public interface IDoctorAppointmentFragment {

    /**
     * 获取的名医分类
     */
    void getDoctorAppointmentList(List<ListFamousDoctorKindDataBean.DataBean> list);

    /**
     * 搜索名医的结果列表
     * @param list
     */
    void searchResultList(List<SearchDoctorDataBean.DataBean> list);
    /**
     * 获取名医列表失败
     */
    void getDoctorAppointmentFail(String msg);

    /**
     * 空数据
     */
    void dataEmpty();
}
