/*
 * Pairs an about text with an image held as an int, unlike the string image fields of the other
 * beans; image is 0 until set.
 */
package com.galrenex.lifeguardian.business.service.model;

public class ServiceInsItemRcyBean {

    private String about;
    private int image;

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
