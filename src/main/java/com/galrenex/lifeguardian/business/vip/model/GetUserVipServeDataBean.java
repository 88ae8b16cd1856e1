/*
 * Holds a two-level list: data is a list of groups and each group is a list of rows of eight
 * strings. All fields, counts included, are text with no checks, and every value is null until
 * set.
 */
package com.galrenex.lifeguardian.business.vip.model;

import java.util.List;

public class GetUserVipServeDataBean {

    /**
     * Indexed as group then row: data.get(0).get(2) is the third row of the first group, and an
     * empty inner list is a group with no rows.
     */
    private List<List<DataBean>> data;

    public List<List<DataBean>> getData() {
        return data;
    }

    public void setData(List<List<DataBean>> data) {
        this.data = data;
    }

    public static class DataBean {

        private String type;
        private String name;
        private String image;
        private String comboId;
        private String comboName;
        private String comboItemId;
        /**
         * comboNumber is text as well and needs the same parsing before any comparison or
         * arithmetic.
         */
        private String comboNumber;
        /**
         * Count held as text: Integer.parseInt("3") yields 3, while null or non-numeric text
         * throws NumberFormatException, so guard before parsing.
         */
        private String unReadMsgCount;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getComboId() {
            return comboId;
        }

        public void setComboId(String comboId) {
            this.comboId = comboId;
        }

        public String getComboName() {
            return comboName;
        }

        public void setComboName(String comboName) {
            this.comboName = comboName;
        }

        public String getComboItemId() {
            return comboItemId;
        }

        public void setComboItemId(String comboItemId) {
            this.comboItemId = comboItemId;
        }

        public String getComboNumber() {
            return comboNumber;
        }

        public void setComboNumber(String comboNumber) {
            this.comboNumber = comboNumber;
        }

        public String getUnReadMsgCount() {
            return unReadMsgCount;
        }

        public void setUnReadMsgCount(String unReadMsgCount) {
            this.unReadMsgCount = unReadMsgCount;
        }
    }
}
