/*
 * Holds one home care service: id, code, score, distance, market price and price, name, photo and
 * institution name, all as strings. getItemType always returns TYPE_HOME_CARE, and
 * ServiceInstitutionDetailFragment casts home care rows to this class and passes only getId on
 * when one is clicked. It is Serializable, and since every field is a String it needs no further
 * work to serialize.
 */
package com.galrenex.lifeguardian.business.service.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrenex.lifeguardian.business.main.common.Constant;

import java.io.Serializable;

/**
 * A home care service; row type 54 in the institution detail list.
 */
public class ListRecommendedPensionServeBean implements Serializable, MultiItemEntity {

    private String id;
    private String code;
    /**
     * Score, distance and both prices are unparsed strings; comparing or sorting them as numbers
     * needs a parse first.
     */
    private String score;
    private String distance;
    private String marketPrice;
    private String name;
    private String photo;
    private String price;
    private String orgName;

    @Override
    public int getItemType() {
        // One value for every instance; it has to stay in line with the home care case in the
        // detail fragment's click handler, which casts rows by it.
        return Constant.Service.TYPE_HOME_CARE;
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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
