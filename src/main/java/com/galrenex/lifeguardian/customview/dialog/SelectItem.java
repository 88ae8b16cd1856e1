package com.galrenex.lifeguardian.customview.dialog;

/**
 * One entry of a SelectTwoDialog list: the key returned to the caller and the text shown.
 */
public class SelectItem {
    private final String key;
    private final String text;

    public SelectItem(String key, String text) {
        this.key = key;
        this.text = text;
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }
}
