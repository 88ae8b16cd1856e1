package com.galrenex.lifeguardian.business.vip;

import com.galrenex.lifeguardian.business.vip.model.GetUserVipServeDataBean;

import java.util.List;

/**
 * 会员服务
 */
public interface IMemServeFragment {

    /**
     * 获取vip服务
     * @param models
     */
    void getServeVipList(List<List<GetUserVipServeDataBean.DataBean>> models);

    /**
     * 获取VIP服务失败
     */
    void getServeVipFailed(String msg);
    /**
     * 空数据
     */
    void dataEmpty();
}
