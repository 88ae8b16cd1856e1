/*
 * Holds one recommended service: id, projectCode, code, both prices, name, distance, score, photo
 * and institution name, all strings. getItemType always returns TYPE_HEALTH_LIFE, and this bean
 * also fills IndexDataBean.visitServe and ListVisitServeWithConditionDataBean, so those lists
 * carry the same item type. It differs from ListRecommendedPensionServeBean only by projectCode
 * and by its item type.
 */
package com.galrenex.lifeguardian.business.service.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrenex.lifeguardian.business.main.common.Constant;

import java.io.Serializable;

/**
 * A recommended service (health life hall); row type 53 in the institution detail list.
 */
public class ListRecommendedServeBean implements Serializable, MultiItemEntity {

    private String id;
    private String projectCode;
    /**
     * marketPrice and price are unparsed strings; nothing here relates one to the other.
     */
    private String marketPrice;
    private String price;
    private String name;
    private String distance;
    private String score;
    private String photo;
    private String code;
    private String orgName;

    @Override
    public int getItemType() {
        // Fixed for every instance; ServiceInstitutionDetailFragment casts health life rows to
        // this class and opens HealthPreserveMuseumFragment with getId.
        return Constant.Service.TYPE_HEALTH_LIFE;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
