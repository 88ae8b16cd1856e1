/*
 * Holds a parsed list of system messages. Each message is a DataEntity made only of string fields
 * with getters and setters. Because DataEntity is Serializable, MessageCenterFragment can hand one
 * whole entry to MessageDetailFragment through a Bundle.
 */
package com.galrenex.lifeguardian.business.mine.message.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of listSystemMessage: one entity per system message. read "0" is unread; openType "1"
 * opens the app, "2" a screen named by openTarget, "3" the url in openTarget; openAttach holds
 * "key:value" pairs split by commas.
 */
public class SystemMsgListDataBean {

    /**
     * Can be null when the reply carries no list; MessageCenterFragment passes it straight to
     * setAdapterList.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Serializable so that one entry can travel in a Bundle under "SerializableBean". Every field
     * is a String, so flags are compared as text, e.g. "0".equals(read).
     */
    public static class DataEntity implements Serializable {
        private String id;
        private String title;
        private String content;
        private String date;
        /**
         * MessageCenterFragment sets this to "1" in place once the server accepts the read mark.
         * The same object stays in the adapter list, so the row redraws from it.
         */
        private String read;
        private String openType;
        private String openTarget;
        private String openAttach;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getRead() {
            return read;
        }

        public void setRead(String read) {
            this.read = read;
        }

        public String getOpenType() {
            return openType;
        }

        public void setOpenType(String openType) {
            this.openType = openType;
        }

        public String getOpenTarget() {
            return openTarget;
        }

        public void setOpenTarget(String openTarget) {
            this.openTarget = openTarget;
        }

        public String getOpenAttach() {
            return openAttach;
        }

        public void setOpenAttach(String openAttach) {
            this.openAttach = openAttach;
        }

        /**
         * Leaves out content, date, read and openAttach, so two entries that differ only in those
         * fields print the same.
         */
        @Override
        public String toString() {
            return "DataEntity{id=" + id + ", title=" + title + ", openType=" + openType + ", openTarget=" + openTarget + "}";
        }
    }
}
