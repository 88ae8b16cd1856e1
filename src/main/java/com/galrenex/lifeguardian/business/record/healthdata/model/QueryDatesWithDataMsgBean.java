/*
 * Query request holder with setters only, so its three values cannot be read back through this
 * class.
 */
package com.galrenex.lifeguardian.business.record.healthdata.model;

public class QueryDatesWithDataMsgBean {
    private String queryType;
    private String queryDate;
    private String userId;

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
