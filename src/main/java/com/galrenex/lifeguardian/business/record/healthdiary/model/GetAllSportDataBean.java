/*
 * Holds a two-level catalog: a list of kinds, each with kindId and kindName, and under each kind a
 * list of sports with sportId, sportName and kcal. Sports sit inside their kind, so finding a
 * sport by id means walking every kind's list. Every field is a string and every list stays null
 * until set.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

import java.util.List;

public class GetAllSportDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String kindId;
        private String kindName;
        /**
         * Per-kind list; nothing prevents the same sportId from appearing under two kinds.
         */
        private List<SportsBean> sports;

        public String getKindId() {
            return kindId;
        }

        public void setKindId(String kindId) {
            this.kindId = kindId;
        }

        public String getKindName() {
            return kindName;
        }

        public void setKindName(String kindName) {
            this.kindName = kindName;
        }

        public List<SportsBean> getSports() {
            return sports;
        }

        public void setSports(List<SportsBean> sports) {
            this.sports = sports;
        }

        public static class SportsBean {

            private String sportId;
            private String sportName;
            /**
             * kcal is text; numeric use needs parsing.
             */
            private String kcal;

            public String getSportId() {
                return sportId;
            }

            public void setSportId(String sportId) {
                this.sportId = sportId;
            }

            public String getSportName() {
                return sportName;
            }

            public void setSportName(String sportName) {
                this.sportName = sportName;
            }

            public String getKcal() {
                return kcal;
            }

            public void setKcal(String kcal) {
                this.kcal = kcal;
            }
        }
    }
}
