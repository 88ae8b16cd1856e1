/*
 * Response wrapper for department entries, each with an id, a parentId and a display name. The
 * beans only hold values; matching a parentId to another entry's id is left to whoever reads the
 * list.
 */
package com.galrenex.lifeguardian.business.record.medical.model;

import java.util.List;

public class GetDepartmentBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * parentId is kept as given, with no check that any entry in the same list has that id.
         */
        private String parentId;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
