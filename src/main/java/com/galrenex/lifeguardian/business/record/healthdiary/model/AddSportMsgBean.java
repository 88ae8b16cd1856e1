/*
 * Groups one startTime with a list of detail entries, each naming a sportId and a durationTime,
 * all as strings.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

import java.util.List;

public class AddSportMsgBean {

    private String startTime;
    /**
     * Every detail shares the single startTime above; the list is kept by reference and stays null
     * if never set.
     */
    private List<DetailsBean> details;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public static class DetailsBean {

        private String sportId;
        /**
         * durationTime is text; this class fixes no unit for it.
         */
        private String durationTime;

        public String getSportId() {
            return sportId;
        }

        public void setSportId(String sportId) {
            this.sportId = sportId;
        }

        public String getDurationTime() {
            return durationTime;
        }

        public void setDurationTime(String durationTime) {
            this.durationTime = durationTime;
        }
    }
}
