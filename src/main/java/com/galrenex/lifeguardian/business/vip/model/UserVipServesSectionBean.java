/*
 * Row type for a sectioned list: each instance is either a header or an item.
 */
package com.galrenex.lifeguardian.business.vip.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 《二级列表的实体》
 */

public class UserVipServesSectionBean <T> extends SectionEntity<T> {

    /**
     * Header row carrying the given title.
     */
    public UserVipServesSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Content row wrapping t.
     */
    public UserVipServesSectionBean(T t) {
        super(t);
    }
}
