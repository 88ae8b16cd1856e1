/*
 * Holds a kind id and name plus a changeColor flag, false by default.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

public class AddSportLeftBean {

    /**
     * kindId and kindName are set separately; nothing ties them together or checks for duplicates.
     */
    private String kindId;
    private String kindName;
    private boolean changeColor;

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

    public boolean getChangeColor() {
        return changeColor;
    }

    public void setChangeColor(boolean changeColor) {
        this.changeColor = changeColor;
    }
}
