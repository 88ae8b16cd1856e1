/*
 * Wraps a data list of DataBean records, each holding one unreadMessageCount.
 */
package com.galrenex.lifeguardian.business.main.model;

import java.util.List;

public class GetUnreadSystemMessageCountDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so a record whose count was never set reads as 0, not null.
         */
        private int unreadMessageCount;

        public int getUnreadMessageCount() {
            return unreadMessageCount;
        }

        public void setUnreadMessageCount(int unreadMessageCount) {
            this.unreadMessageCount = unreadMessageCount;
        }
    }
}
