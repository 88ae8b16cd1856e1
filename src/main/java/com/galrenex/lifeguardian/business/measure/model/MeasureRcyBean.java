/*
 * Holds one list item: an int image value, a name and an about text, all plain settable fields
 * with no checks.
 */
package com.galrenex.lifeguardian.business.measure.model;

public class MeasureRcyBean {

    /**
     * An int, not a path; it stays 0 until setImage is called.
     */
    private int image;
    private String name;
    private String about;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }
}
