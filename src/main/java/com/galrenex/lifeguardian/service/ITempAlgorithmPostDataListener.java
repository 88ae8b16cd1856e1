/*
 * Reports either one abnormal temperature with its state and area, or a batch of cached normal
 * readings.
 */
package com.galrenex.lifeguardian.service;

import com.galrenex.lifeguardian.service.model.DataCachingBean;

import java.util.List;

public interface ITempAlgorithmPostDataListener {

    void tempIsUnNormal(int state, double data, String area);
    void tempIsNormal(List<DataCachingBean> dataList);

}
