/*
 * Holds item details as a list of DataBean entries. Each entry carries banner strings, names,
 * prices, an address, notes, coordinates, a phone, a list of combos with their detail lines, a
 * list of organisation users, related services and a comment block. DataBean and every nested
 * class are Serializable, but the outer wrapper is not, so only DataBean objects can go through
 * Java serialization. All values are strings, lists or one boolean, stored as set without
 * validation, parsing or copying.
 */
package com.galrenex.lifeguardian.business.service.model;

import java.io.Serializable;
import java.util.List;

public class GetVisitComboDetailDataBean {

    /**
     * Null until set; the getter returns this same list object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String id;
        /**
         * banner holds plain strings; nothing here checks their format.
         */
        private List<String> banner;
        private String name;
        private String orgName;
        private List<ComboBean> combo;
        /**
         * code is a separate string from id; nothing here ties the two.
         */
        private String code;
        private String score;
        /**
         * price and marketPrice are strings; no comparison or discount is computed here, so any
         * ordering between them is up to the caller.
         */
        private String price;
        private String marketPrice;
        private String address;
        /**
         * purchaseNotes and detail are free text.
         */
        private String purchaseNotes;
        private List<OrgUserBean> orgUser;
        private String detail;
        /**
         * These coordinates are strings, unlike the double fields in GetStoreDetailDataBean. They
         * must be parsed before any numeric use, and a malformed value fails only at that point.
         */
        private String latitude;
        private String longitude;
        /**
         * tel is stored as given, with no format check.
         */
        private String tel;
        /**
         * Uses the same item type as the healthServe lists in other beans, so a change to it
         * affects those beans too.
         */
        private List<ListRecommendedServeBean> visitServe;
        /**
         * A single object, not a list; its comments sit one level down in
         * ServeCommentBean.comment, so a null serveComment and a null comment list are separate
         * cases.
         */
        private ServeCommentBean serveComment;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<String> getBanner() {
            return banner;
        }

        public void setBanner(List<String> banner) {
            this.banner = banner;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public List<ComboBean> getCombo() {
            return combo;
        }

        public void setCombo(List<ComboBean> combo) {
            this.combo = combo;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPurchaseNotes() {
            return purchaseNotes;
        }

        public void setPurchaseNotes(String purchaseNotes) {
            this.purchaseNotes = purchaseNotes;
        }

        public List<OrgUserBean> getOrgUser() {
            return orgUser;
        }

        public void setOrgUser(List<OrgUserBean> orgUser) {
            this.orgUser = orgUser;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public List<ListRecommendedServeBean> getVisitServe() {
            return visitServe;
        }

        public void setVisitServe(List<ListRecommendedServeBean> visitServe) {
            this.visitServe = visitServe;
        }

        public ServeCommentBean getServeComment() {
            return serveComment;
        }

        public void setServeComment(ServeCommentBean serveComment) {
            this.serveComment = serveComment;
        }

        /**
         * One organisation user with id, name and photo strings plus a select flag.
         */
        public static class OrgUserBean implements Serializable {

            /**
             * A primitive boolean, so it starts false and is never null; the getter is named
             * getSelect rather than isSelect.
             */
            private boolean select;
            private String userId;
            private String realName;
            private String photo;

            public boolean getSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }
        }

        /**
         * A combo option with its own id, name and two prices. Its details list holds
         * ComboDetailsBean lines, which are Serializable in their own class, so a ComboBean can be
         * serialized together with them.
         */
        public static class ComboBean implements Serializable {

            private String comboName;
            private String id;
            private String price;
            private String marketPrice;
            /**
             * Null until set; the getter returns the same list object.
             */
            private List<ComboDetailsBean> details;

            public String getComboName() {
                return comboName;
            }

            public void setComboName(String comboName) {
                this.comboName = comboName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public List<ComboDetailsBean> getDetails() {
                return details;
            }

            public void setDetails(List<ComboDetailsBean> details) {
                this.details = details;
            }
        }

        /**
         * Wraps the comment list in its own object rather than keeping it directly in DataBean.
         */
        public static class ServeCommentBean implements Serializable {

            private List<CommentBean> comment;

            public List<CommentBean> getComment() {
                return comment;
            }

            public void setComment(List<CommentBean> comment) {
                this.comment = comment;
            }

            /**
             * Unlike ConsultServeBean.CommentBean, this class names the commenter with realName
             * instead of name, so the two classes are not interchangeable.
             */
            public static class CommentBean implements Serializable {

                private String realName;
                /**
                 * The score is a string; nothing here turns it into a number.
                 */
                private String score;
                private String photo;

                public String getRealName() {
                    return realName;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public String getPhoto() {
                    return photo;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }
            }
        }
    }
}
