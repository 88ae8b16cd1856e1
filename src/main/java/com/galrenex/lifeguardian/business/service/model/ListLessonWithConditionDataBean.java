/*
 * Holds a list of LessonServeBean as data, null until set; each element carries the class item
 * type.
 */
package com.galrenex.lifeguardian.business.service.model;

import java.util.List;

public class ListLessonWithConditionDataBean {

    private List<LessonServeBean> data;

    public List<LessonServeBean> getData() {
        return data;
    }

    public void setData(List<LessonServeBean> data) {
        this.data = data;
    }
}
