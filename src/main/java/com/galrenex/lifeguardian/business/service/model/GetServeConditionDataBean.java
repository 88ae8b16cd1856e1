/*
 * Holds option lists as a tree. The top is a list of DataBean entries, each with lists of service
 * types, price ranges and distance ranges, and each service type carries its own list of secondary
 * services. Every value is a string or a list stored as set, with no validation, parsing or
 * copying.
 */
package com.galrenex.lifeguardian.business.service.model;

import java.util.List;

public class GetServeConditionDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The three lists are independent; nothing links an entry in one to an entry in another.
         */
        private List<TypeBean> type;
        private List<PriceBean> price;
        private List<DistanceBean> distance;

        public List<TypeBean> getType() {
            return type;
        }

        public void setType(List<TypeBean> type) {
            this.type = type;
        }

        public List<PriceBean> getPrice() {
            return price;
        }

        public void setPrice(List<PriceBean> price) {
            this.price = price;
        }

        public List<DistanceBean> getDistance() {
            return distance;
        }

        public void setDistance(List<DistanceBean> distance) {
            this.distance = distance;
        }

        /**
         * A top-level service type with a name and a code; its secondaryServe list holds the
         * sub-types, each again a name and code pair.
         */
        public static class TypeBean {

            /**
             * Null until set; the getter returns the same list object.
             */
            private List<SecondaryServeBean> secondaryServe;
            private String name;
            private String code;

            public List<SecondaryServeBean> getSecondaryServe() {
                return secondaryServe;
            }

            public void setSecondaryServe(List<SecondaryServeBean> secondaryServe) {
                this.secondaryServe = secondaryServe;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            /**
             * Has the same name and code shape as TypeBean but no further nesting.
             */
            public static class SecondaryServeBean {

                private String name;
                private String code;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }
            }
        }

        /**
         * Holds one distanceArea string; the range is not split or parsed here.
         */
        public static class DistanceBean {

            private String distanceArea;

            public String getDistanceArea() {
                return distanceArea;
            }

            public void setDistanceArea(String distanceArea) {
                this.distanceArea = distanceArea;
            }
        }

        /**
         * A price option: name and priceArea strings, with priceArea left unparsed.
         */
        public static class PriceBean {

            private String name;
            private String priceArea;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPriceArea() {
                return priceArea;
            }

            public void setPriceArea(String priceArea) {
                this.priceArea = priceArea;
            }
        }
    }
}
