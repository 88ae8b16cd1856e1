/*
 * Holds a list of DataBean entries, each grouping a list of member users, a huanxinId, a
 * serveGroupName, a descript text and a list of weekly course times. All values are strings or
 * lists stored exactly as set, with no validation, parsing or copying, and every field is null
 * until assigned.
 */
package com.galrenex.lifeguardian.business.service.chat.model;

import java.util.List;

public class GetLessonSettingDataBean {

    /**
     * Null until set, so a reader gets null rather than an empty list when nothing was assigned.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, so changes made through it show in this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group's settings; the list may hold several, and nothing here picks one.
     */
    public static class DataBean {

        /**
         * Each entry carries name, photo, userType and userId strings.
         */
        private List<GroupUsersBean> groupUsers;
        private String huanxinId;
        private String serveGroupName;
        private String descript;
        /**
         * Weekday and start time are kept as separate strings; no time parsing happens here.
         */
        private List<CourseTimeBean> courseTime;

        public List<GroupUsersBean> getGroupUsers() {
            return groupUsers;
        }

        public void setGroupUsers(List<GroupUsersBean> groupUsers) {
            this.groupUsers = groupUsers;
        }

        public String getHuanxinId() {
            return huanxinId;
        }

        public void setHuanxinId(String huanxinId) {
            this.huanxinId = huanxinId;
        }

        public String getServeGroupName() {
            return serveGroupName;
        }

        public void setServeGroupName(String serveGroupName) {
            this.serveGroupName = serveGroupName;
        }

        public String getDescript() {
            return descript;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public List<CourseTimeBean> getCourseTime() {
            return courseTime;
        }

        public void setCourseTime(List<CourseTimeBean> courseTime) {
            this.courseTime = courseTime;
        }

        public static class GroupUsersBean {

            private String name;
            private String photo;
            /**
             * Kept as a string; its values are not checked here.
             */
            private String userType;
            private String userId;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        public static class CourseTimeBean {

            /**
             * week and startTime are independent strings with no format check.
             */
            private String week;
            private String startTime;

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }
        }
    }
}
