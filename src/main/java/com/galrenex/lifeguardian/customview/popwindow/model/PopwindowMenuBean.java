package com.galrenex.lifeguardian.customview.popwindow.model;

/**
 * One entry of the device pop-up menu: a drawable resource and its text.
 */
public class PopwindowMenuBean {
    private final int img;
    private final String content;

    public PopwindowMenuBean(int img, String content) {
        this.img = img;
        this.content = content;
    }

    public int getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }
}
