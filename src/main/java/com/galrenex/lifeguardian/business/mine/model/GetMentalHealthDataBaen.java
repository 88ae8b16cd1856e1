/*
 * Reply listing entries that each carry a name, an id and a selected flag, all kept as strings.
 */
package com.galrenex.lifeguardian.business.mine.model;

import java.util.List;

public class GetMentalHealthDataBaen {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * selected is a String, not a boolean, so callers must compare its text. It has no default
         * and stays null until it is set.
         */
        private String selected;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSelected() {
            return selected;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
