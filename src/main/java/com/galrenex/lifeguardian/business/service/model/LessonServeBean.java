/*
 * Holds one lesson: name, price, description, course times, user count, institution and several
 * ids and codes, all text except the lists and org. getItemType always returns TYPE_HEALTH_CLASS,
 * so every instance is a class row, and ServiceInstitutionDetailFragment casts class rows to this
 * type. That fragment puts the whole bean in a Bundle with putSerializable, which is why the class
 * and both nested types implement Serializable.
 */
package com.galrenex.lifeguardian.business.service.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrenex.lifeguardian.business.main.common.Constant;

import java.io.Serializable;
import java.util.List;

/**
 * A health lesson; row type 55 in the institution detail list.
 */
public class LessonServeBean implements Serializable, MultiItemEntity {

    private String name;
    /**
     * Price and user count are strings; nothing here parses them, so any arithmetic needs a parse
     * that can fail.
     */
    private String price;
    private String descript;
    private List<CourseTimeBean> courseTime;
    private String userCount;
    /**
     * This resolves to the nested OrgBean below, which is Serializable, not the top-level OrgBean,
     * which is not; serializing a lesson needs the nested one.
     */
    private OrgBean org;
    /**
     * A list of plain strings; as with courseTime, serializing the bean also needs the list
     * instance itself to be serializable.
     */
    private List<String> banner;
    private String id;
    private String code;
    private String huanxinUserName;
    private String projectCode;
    private String photo;
    private String remark;

    @Override
    public int getItemType() {
        // Fixed per class, not per instance; changing it moves every lesson into another row type
        // and no longer matches the class case in the detail fragment's click handler, which casts
        // by it.
        return Constant.Service.TYPE_HEALTH_CLASS;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public List<CourseTimeBean> getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(List<CourseTimeBean> courseTime) {
        this.courseTime = courseTime;
    }

    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public OrgBean getOrg() {
        return org;
    }

    public void setOrg(OrgBean org) {
        this.org = org;
    }

    public List<String> getBanner() {
        return banner;
    }

    public void setBanner(List<String> banner) {
        this.banner = banner;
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

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * One course time, week and start time, both kept as unparsed strings.
     */
    public static class CourseTimeBean implements Serializable {

        private String week;
        private String startTime;

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * Same three fields as the top-level OrgBean, but Serializable so a whole lesson can travel in
     * a Bundle.
     */
    public static class OrgBean implements Serializable {

        private String orgName;
        private String logo;
        private String orgId;

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }
    }
}
