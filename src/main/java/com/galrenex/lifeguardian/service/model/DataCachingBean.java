package com.galrenex.lifeguardian.service.model;

/**
 * One cached reading of the caching algorithms: its state, value, normal range ("min-max") and
 * measure time.
 */
public class DataCachingBean {

    private int state;
    private String data;
    private String area;
    private String measureDate;

    public DataCachingBean(int state, String data, String area, String measureDate) {
        this.state = state;
        this.data = data;
        this.area = area;
        this.measureDate = measureDate;
    }

    public String getData() {
        return data;
    }

    public String getMeasureDate() {
        return measureDate;
    }
}
