/*
 * Wraps the full set of right-side food items as a list of integer-keyed maps, so the whole set
 * can travel as one object marked Serializable.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 功能：右侧全部食物数据集合
 */

public class AllFoodsPackageBean implements Serializable {

    private List<Map<Integer, AddDietDetailRightRcyBean>> listRightAll;

    public List<Map<Integer, AddDietDetailRightRcyBean>> getListRightAll() {
        return listRightAll;
    }

    public void setListRightAll(List<Map<Integer, AddDietDetailRightRcyBean>> listRightAll) {
        this.listRightAll = listRightAll;
    }
}
