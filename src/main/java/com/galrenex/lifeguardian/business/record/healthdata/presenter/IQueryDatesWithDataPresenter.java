package com.galrenex.lifeguardian.business.record.healthdata.presenter;

/**
 * The calendar dialog uses this to ask which days have health records.
 */
public interface IQueryDatesWithDataPresenter {

    /**
     * 查询拥有健康数据日期
     * @param userId 用户id
     * @param quertDate 查询时间
     * @param queryType 查询类型
     */
    void queryDatesWithData(String userId, String quertDate, String queryType);
}
