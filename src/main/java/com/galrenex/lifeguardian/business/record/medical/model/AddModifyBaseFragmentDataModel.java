/*
 * Holds the data shown on the shared add/modify screen for one item: its time, type, description,
 * attached images and replies. Editing stays off until canEdit is set. The three String getters
 * return an empty string for null so views can bind them directly. The two list getters return
 * null when unset.
 */
package com.galrenex.lifeguardian.business.record.medical.model;

import com.galrenex.lifeguardian.business.record.bean.ImgBean;
import com.galrenex.lifeguardian.business.record.bean.ReplyBean;

import java.util.List;

public class AddModifyBaseFragmentDataModel {
    private String info_ItemTime;
    private String info_ItemType;
    private String description;
    /**
     * There is no empty-list fallback here, so a null list reaches callers unchanged.
     */
    private List<ImgBean> photoPath;//文件路径
    private List<ReplyBean> analysis;//回复集合
    /**
     * It starts false, so a freshly built model is read-only.
     */
    private boolean canEdit = false; //是否可以编辑

    public List<ReplyBean> getAnalysis() {
        return analysis;
    }

    public void setAnalysis(List<ReplyBean> analysis) {
        this.analysis = analysis;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public String getInfo_ItemTime() {
        // It returns an empty string, not null, for example when the setter was never called.
        return info_ItemTime==null?"":info_ItemTime;
    }

    public void setInfo_ItemTime(String info_ItemTime) {
        this.info_ItemTime = info_ItemTime;
    }

    public String getInfo_ItemType() {
        return info_ItemType==null?"":info_ItemType;
    }

    public void setInfo_ItemType(String info_ItemType) {
        this.info_ItemType = info_ItemType;
    }

    public String getDescription() {
        return description==null?"":description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ImgBean> getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(List<ImgBean> photoPath) {
        this.photoPath = photoPath;
    }
}
