/*
 * Nests three levels: the outer list of DataBean, each DataBean's templet list, and each Entity's
 * name, price and validity term held as strings.
 */
package com.galrenex.lifeguardian.business.coupon.model;

import java.util.List;

public class PackageCodeBean {

    /**
     * Null until set, and stored by reference rather than copied.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until setTemplet is called, so code iterating it must handle null as well as an
         * empty list.
         */
        private List<Entity> templet;

        public List<Entity> getTemplet() {
            return templet;
        }

        public void setTemplet(List<Entity> templet) {
            this.templet = templet;
        }

        public static class Entity {

            private String name;
            private String price;
            /**
             * Stored as unparsed text; the code implies no unit for it.
             */
            private String termOfValidity;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTermOfValidity() {
                return termOfValidity;
            }

            public void setTermOfValidity(String termOfValidity) {
                this.termOfValidity = termOfValidity;
            }
        }
    }
}
