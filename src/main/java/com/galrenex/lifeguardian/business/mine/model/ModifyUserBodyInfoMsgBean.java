/*
 * Request body holding five body measures as strings. Any field that is never set stays null, and
 * no value is parsed or checked here.
 */
package com.galrenex.lifeguardian.business.mine.model;

public class ModifyUserBodyInfoMsgBean {

    /**
     * These names match fields in GetUserFileDataBean.DataBean, so values read there can be copied
     * here setter by setter before sending.
     */
    private String bust;
    private String waist;
    private String hip;
    private String weight;
    private String height;

    public String getBust() {
        return bust;
    }

    public void setBust(String bust) {
        this.bust = bust;
    }

    public String getWaist() {
        return waist;
    }

    public void setWaist(String waist) {
        this.waist = waist;
    }

    public String getHip() {
        return hip;
    }

    public void setHip(String hip) {
        this.hip = hip;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
