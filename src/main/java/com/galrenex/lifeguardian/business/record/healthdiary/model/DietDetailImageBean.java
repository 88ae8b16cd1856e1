/*
 * Wraps a single image string, null until setImage is called.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.model;

public class DietDetailImageBean {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
