/*
 * Mutable row model for the multiple-choice list: the label text and whether it is checked, which
 * the dialog's item click handler flips.
 */
package com.galrenex.lifeguardian.customview.dialog;

public class MultipleChoiceRcyBean {
    private boolean Check;
    private String content;

    public boolean isCheck() {
        return Check;
    }

    public void setCheck(boolean check) {
        Check = check;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
