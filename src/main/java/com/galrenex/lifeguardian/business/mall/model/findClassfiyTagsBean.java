/*
 * Shape of a tag reply: a status, and entries each holding id, label name and sort text.
 */
package com.galrenex.lifeguardian.business.mall.model;

import java.util.List;

public class findClassfiyTagsBean {


    private String status;

    private List<DataEntity> data;

    public static class DataEntity {
        private String id;
        private String labelName;
        private String sort;

    }
}
