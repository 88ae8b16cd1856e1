/*
 * Response model for order details, shaped as a data list of DataBean entries. Each entry holds
 * its own strings (status, codes, project name, image, price, verify code) plus three nested
 * objects: OrderDetailsBean for order and receiver data, StoreDetailsBean for the store's name,
 * phone, street and coordinates, and ComboBean, which holds a list of ComboDetailsBean items from
 * the service model. Every scalar stays a string, and any nested object or list is null until it
 * is set.
 */
package com.galrenex.lifeguardian.business.order.model;

import com.galrenex.lifeguardian.business.service.model.ComboDetailsBean;
import java.util.List;

public class GetOrderLineDownDetailsDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list; the nested beans are separate objects, so reading the store
     * phone means calling getStoreDetails().getTel() and checking for null at each step.
     */
    public static class DataBean {

        /**
         * status is a raw string; this class attaches no meaning to any of its values.
         */
        private String status;
        /**
         * code and projectCode are separate string fields; neither is derived from the other here.
         */
        private String code;
        private String projectCode;
        /**
         * serveItemId is kept as a string id, not as a number.
         */
        private String serveItemId;
        private String projectName;
        private String image;
        /**
         * price is a string, so it must be parsed before any arithmetic; this class enforces no
         * format or currency.
         */
        private String price;
        /**
         * verifyCode is stored exactly as given; nothing here checks or generates it.
         */
        private String verifyCode;
        /**
         * These three nested objects are independent references, each null until set.
         */
        private OrderDetailsBean orderDetails;
        private StoreDetailsBean storeDetails;
        private ComboBean combo;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public String getServeItemId() {
            return serveItemId;
        }

        public void setServeItemId(String serveItemId) {
            this.serveItemId = serveItemId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getVerifyCode() {
            return verifyCode;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }

        public OrderDetailsBean getOrderDetails() {
            return orderDetails;
        }

        public void setOrderDetails(OrderDetailsBean orderDetails) {
            this.orderDetails = orderDetails;
        }

        public StoreDetailsBean getStoreDetails() {
            return storeDetails;
        }

        public void setStoreDetails(StoreDetailsBean storeDetails) {
            this.storeDetails = storeDetails;
        }

        public ComboBean getCombo() {
            return combo;
        }

        public void setCombo(ComboBean combo) {
            this.combo = combo;
        }

        /**
         * Order-level data; realName and receiverName are separate fields, so the two can hold
         * different names.
         */
        public static class OrderDetailsBean {

            private String orderNumber;
            private String createDate;
            private String realName;
            private String receiverName;
            private String receiverMobile;
            private String userAddress;
            /**
             * count and total are both strings, and total is not computed here: with count "2" and
             * price "30", total holds whatever was set, not a derived "60".
             */
            private String count;
            private String total;

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }

            public String getReceiverMobile() {
                return receiverMobile;
            }

            public void setReceiverMobile(String receiverMobile) {
                this.receiverMobile = receiverMobile;
            }

            public String getUserAddress() {
                return userAddress;
            }

            public void setUserAddress(String userAddress) {
                this.userAddress = userAddress;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }

        /**
         * Store data for the order, with every field, coordinates included, kept as a string.
         */
        public static class StoreDetailsBean {

            private String orgName;
            private String tel;
            private String street;
            /**
             * Longitude and latitude stay strings, so map or distance code must parse them, e.g.
             * Double.parseDouble("12.5"), and an unset field would make that call throw a
             * NullPointerException.
             */
            private String longitude;
            private String latitude;

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getStreet() {
                return street;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }
        }

        /**
         * Combo data: an id, a name and the list of ComboDetailsBean items from the service model
         * package.
         */
        public static class ComboBean {

            private String id;
            private String comboName;
            /**
             * details may be null or empty because this class supplies no default list, so check
             * it for null before iterating.
             */
            private List<ComboDetailsBean> details;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getComboName() {
                return comboName;
            }

            public void setComboName(String comboName) {
                this.comboName = comboName;
            }

            public List<ComboDetailsBean> getDetails() {
                return details;
            }

            public void setDetails(List<ComboDetailsBean> details) {
                this.details = details;
            }
        }
    }
}
