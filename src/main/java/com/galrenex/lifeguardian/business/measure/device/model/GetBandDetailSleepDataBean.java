/*
 * Holds a band sleep detail reply: a data list of DataBean entries, each giving deep, shallow and
 * wakeup durations as strings. No unit or total is worked out here; the three values are stored as
 * set.
 */
package com.galrenex.lifeguardian.business.measure.device.model;

import java.util.List;

public class GetBandDetailSleepDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One sleep breakdown. Because the durations are strings, summing them needs parsing first,
     * and parsing fails on empty or non-numeric text.
     */
    public static class DataBean {

        private String deepDuration;
        private String shallowDuration;
        private String wakeupDuration;

        public String getDeepDuration() {
            return deepDuration;
        }

        public void setDeepDuration(String deepDuration) {
            this.deepDuration = deepDuration;
        }

        public String getShallowDuration() {
            return shallowDuration;
        }

        public void setShallowDuration(String shallowDuration) {
            this.shallowDuration = shallowDuration;
        }

        public String getWakeupDuration() {
            return wakeupDuration;
        }

        public void setWakeupDuration(String wakeupDuration) {
            this.wakeupDuration = wakeupDuration;
        }
    }
}
