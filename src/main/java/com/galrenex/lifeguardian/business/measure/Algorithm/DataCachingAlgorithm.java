/*
 * Reduces a stream of numeric readings to its turning points: addData keeps only the latest peak
 * or trough while a trend lasts and appends when the direction reverses. getCachingData drains the
 * list into a batch, whole or cut down to first, highest, lowest and second-to-last entries, and
 * keeps the newest entry as the seed of the next period.
 */
package com.galrenex.lifeguardian.business.measure.Algorithm;

import com.galrenex.lifeguardian.service.model.DataCachingBean;

import java.util.ArrayList;
import java.util.List;

/**
 * DataCachingAlgorithm (DataCachingAlgorithm.java):
 * <p/>
 * 数据缓存周期算法处理父类
 */
public class DataCachingAlgorithm {

    /* 用以标识变化方向（上或下，true 为上，false 为下）*/
    private Boolean point = null;
    /* 缓存数据的List */
    private List<DataCachingBean> dataList;

    public DataCachingAlgorithm() {
        dataList = new ArrayList<DataCachingBean>();
    }

    /**
     * addData方法（添加数据操作）
     * @param dataParam 被添加数据
     */
    public void addData(DataCachingBean dataParam) {

        // The first reading is always stored; later, a value equal to the last entry matches
        // neither comparison below and is dropped.
        if (dataList.size() == 0) {
            dataList.add(dataParam);
        } else {
            Double data = Double.valueOf(dataParam.getData());//新添加数据
            Double lastdata = Double.valueOf((dataList.get(dataList.size() - 1).getData()));//上一次缓存的数据
            // Trace 5, 7, 9, 6: list [5]; 7 only sets point to true; 9 is compared with 5 and
            // replaces it, giving [9]; 6 reverses the trend and is appended, giving [9, 6].
            if (data > lastdata) {
                if (point == null) {
                    point = true;
                } else if (point) {
                    dataList.set(dataList.size() - 1, dataParam);
                } else {
                    dataList.add(dataParam);
                    point = true;
                }
            }
            if (data < lastdata) {
                if (point == null) {
                    point = false;
                } else if (point) {
                    dataList.add(dataParam);
                    point = false;
                } else {
                    dataList.set(dataList.size() - 1, dataParam);
                }
            }
        }
    }

    /**
     * getCachingData()方法（数据过滤）
     * 缓存不超过6条时返回缓存列表的副本（含最后一条），只保留最后一条数据继续缓存
     */
    public List<DataCachingBean> getCachingData() {
        // Needs at least one cached entry; the newest one survives the clear as the seed for the
        // next batch.
        DataCachingBean lastdata = dataList.get(dataList.size() - 1);
        List<DataCachingBean> sendList = new ArrayList<DataCachingBean>();

        if (dataList.size() <= 6) {
            sendList.addAll(dataList);
            dataList.clear();
            dataList.add(lastdata);
        } else {
            int max = 1, min = 1;
            // Scans indices 1 to size-4 with strict comparisons, so ties keep the earliest index;
            // for size 7 that is indices 1, 2 and 3.
            for (int i = 2; i < dataList.size() - 3; i++) {
                if (Double.valueOf(dataList.get(i).getData()) > Double.valueOf(dataList.get(max).getData())) {
                    max = i;
                } // if
                if (Double.valueOf(dataList.get(i).getData()) < Double.valueOf(dataList.get(min).getData())) {
                    min = i;
                } // if
            } // for
            sendList.add(dataList.get(0));
            // Max and min go in list order so the batch stays chronological; the newest entry is
            // only kept, not sent.
            if (max < min) {
                sendList.add(dataList.get(max));
                sendList.add(dataList.get(min));
            } else {
                sendList.add(dataList.get(min));
                sendList.add(dataList.get(max));
            } // if else
            sendList.add(dataList.get(dataList.size() - 2));
            dataList.clear();
            dataList.add(lastdata);
        } // if else
        return sendList;
    } // end getCachingData()

}
