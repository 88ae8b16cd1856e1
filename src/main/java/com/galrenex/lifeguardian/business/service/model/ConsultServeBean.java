/*
 * Holds one consulting expert's data as strings plus a list of comments, and serves as an item for
 * a multi-type list adapter from the BaseRecyclerViewAdapterHelper library. The adapter calls
 * getItemType to choose the row layout, and every instance returns the same constant whatever its
 * fields hold. Because it is Serializable, the object and its nested CommentBean list can go
 * through Java serialization. Any field added later must be of a Serializable type, or writing the
 * object throws NotSerializableException.
 */
package com.galrenex.lifeguardian.business.service.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrenex.lifeguardian.business.main.common.Constant;

import java.io.Serializable;
import java.util.List;

/**
 * A consulting expert; row type 56 in the institution detail list.
 */
public class ConsultServeBean implements Serializable, MultiItemEntity {

    private String realName;
    private String type;
    private String orgName;
    private String expertField;
    private String photo;
    private String professionalName;
    /**
     * price, monthPrice and yearPrice are plain strings; nothing here parses or compares them, so
     * any formatting is up to the reader.
     */
    private String price;
    private String userId;
    /**
     * Counts and rates such as consumePersonTime, applauseRate, commentCount and score are also
     * kept as strings, not numbers.
     */
    private String consumePersonTime;
    private String applauseRate;
    private String commentCount;
    private String score;
    private String id;
    /**
     * code and projectCode are two separate strings, and nothing links them.
     */
    private String code;
    /**
     * Kept apart from userId and id; the three identifiers are independent strings.
     */
    private String huanxinUserName;
    /**
     * Null until set; the getter returns this same list, not a copy.
     */
    private List<CommentBean> comment;
    private String monthPrice;
    private String yearPrice;
    private String projectCode;

    /**
     * The type is fixed per class rather than per instance, so one object never changes rows; a
     * different row would need a different class or a change to this return.
     */
    @Override
    public int getItemType() {
        return Constant.Service.TYPE_HEALTH_CONSULT;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getExpertField() {
        return expertField;
    }

    public void setExpertField(String expertField) {
        this.expertField = expertField;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getProfessionalName() {
        return professionalName;
    }

    public void setProfessionalName(String professionalName) {
        this.professionalName = professionalName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getConsumePersonTime() {
        return consumePersonTime;
    }

    public void setConsumePersonTime(String consumePersonTime) {
        this.consumePersonTime = consumePersonTime;
    }

    public String getApplauseRate() {
        return applauseRate;
    }

    public void setApplauseRate(String applauseRate) {
        this.applauseRate = applauseRate;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHuanxinUserName() {
        return huanxinUserName;
    }

    public void setHuanxinUserName(String huanxinUserName) {
        this.huanxinUserName = huanxinUserName;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public String getMonthPrice() {
        return monthPrice;
    }

    public void setMonthPrice(String monthPrice) {
        this.monthPrice = monthPrice;
    }

    public String getYearPrice() {
        return yearPrice;
    }

    public void setYearPrice(String yearPrice) {
        this.yearPrice = yearPrice;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    /**
     * A single comment's name, score and photo. It must stay Serializable because ConsultServeBean
     * holds a list of these and is itself Serializable.
     */
    public static class CommentBean implements Serializable {

        private String name;
        private String score;
        private String photo;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
