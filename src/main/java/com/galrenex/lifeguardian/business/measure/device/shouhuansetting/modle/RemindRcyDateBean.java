/*
 * Pairs a date string with a checked flag; checked is false until setChecked(true) is called.
 */
package com.galrenex.lifeguardian.business.measure.device.shouhuansetting.modle;

public class RemindRcyDateBean {

    private String date;
    private boolean checked;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
