/*
 * One sport row: sportId, sportName, kcal, startTime and minuteNum strings plus a select flag that
 * starts false. Nothing here computes kcal from minuteNum; each is set on its own.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

public class AddSportRightBean {

    /**
     * sportId is not checked for uniqueness.
     */
    private String sportId;
    private String sportName;
    private String kcal;
    private String startTime;
    /**
     * minuteNum is a String, so numeric use needs parsing that fails on empty or non-digit text.
     */
    private String minuteNum;
    private boolean select;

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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getMinuteNum() {
        return minuteNum;
    }

    public void setMinuteNum(String minuteNum) {
        this.minuteNum = minuteNum;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
