/*
 * Response model for order details, as a data list of DataBean entries. Each entry carries item
 * strings (status, codes, project and org names, image, price, expert field, serve group and
 * consult ids) and one nested OrderDetailsBean. Unlike the other order detail model above, it has
 * no store or combo objects; instead its order details add type, mode, end date and
 * huanxinUserName fields.
 */
package com.galrenex.lifeguardian.business.order.model;

import java.util.List;

public class GetOrderOnLineDetailDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list; orderDetails is null until set, so check it for null before
     * reading nested values.
     */
    public static class DataBean {

        /**
         * status is a raw string; this class assigns no meaning to its values.
         */
        private String status;
        private String code;
        private String projectCode;
        private String serveItemId;
        private String projectName;
        /**
         * orgName sits directly on the entry here rather than inside a nested store object.
         */
        private String orgName;
        private String image;
        private String price;
        /**
         * expertField is free text, kept as received.
         */
        private String expertField;
        /**
         * serveGroupId and consultId are string ids; nothing here links them to each other or to
         * serveItemId.
         */
        private String serveGroupId;
        private String consultId;
        private OrderDetailsBean orderDetails;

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

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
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

        public String getExpertField() {
            return expertField;
        }

        public void setExpertField(String expertField) {
            this.expertField = expertField;
        }

        public String getServeGroupId() {
            return serveGroupId;
        }

        public void setServeGroupId(String serveGroupId) {
            this.serveGroupId = serveGroupId;
        }

        public String getConsultId() {
            return consultId;
        }

        public void setConsultId(String consultId) {
            this.consultId = consultId;
        }

        public OrderDetailsBean getOrderDetails() {
            return orderDetails;
        }

        public void setOrderDetails(OrderDetailsBean orderDetails) {
            this.orderDetails = orderDetails;
        }

        /**
         * Order-level data; type and mode are two separate string fields, and neither is derived
         * from the other.
         */
        public static class OrderDetailsBean {

            private String type;
            private String orderNumber;
            private String createDate;
            private String mode;
            private String realName;
            /**
             * huanxinUserName is kept as a plain string; this class does not check its form.
             */
            private String huanxinUserName;
            /**
             * endDate and createDate are both unparsed strings, so comparing them first needs
             * parsing with a known format.
             */
            private String endDate;
            /**
             * count and total are set independently and total is not computed here, so with count
             * "3" and price "10", total keeps whatever value was set.
             */
            private String count;
            private String total;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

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

            public String getMode() {
                return mode;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getHuanxinUserName() {
                return huanxinUserName;
            }

            public void setHuanxinUserName(String huanxinUserName) {
                this.huanxinUserName = huanxinUserName;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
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
    }
}
