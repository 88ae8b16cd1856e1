/*
 * Holds presentation settings for the shared add/modify screen: add mode, image count, titles and
 * the delete-button text. Each String getter returns an empty string when its field is null.
 */
package com.galrenex.lifeguardian.business.record.medical.model;

public class AddModifyBaseFragmentViewModel {
    /**
     * It defaults to false, so the screen is in modify mode unless setAdd(true) is called.
     */
    private boolean isAdd = false;//是否添加
    /**
     * It defaults to 0 when never set.
     */
    private int imgCount;//展示的图片数量
    private String title;
    private String title_ItemTime;
    private String title_ItemType;
    private String content_btnDelete;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public int getImgCount() {
        return imgCount;
    }

    public void setImgCount(int imgCount) {
        this.imgCount = imgCount;
    }

    public String getTitle() {
        // A null title yields an empty string, so a text view can take the result without a null
        // check.
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_ItemTime() {
        return title_ItemTime==null?"":title_ItemTime;
    }

    public void setTitle_ItemTime(String title_ItemTime) {
        this.title_ItemTime = title_ItemTime;
    }

    public String getTitle_ItemType() {
        return title_ItemType==null?"":title_ItemType;
    }

    public void setTitle_ItemType(String title_ItemType) {
        this.title_ItemType = title_ItemType;
    }

    public String getContent_btnDelete() {
        return content_btnDelete==null?"":content_btnDelete;
    }

    public void setContent_btnDelete(String content_btnDelete) {
        this.content_btnDelete = content_btnDelete;
    }
}
