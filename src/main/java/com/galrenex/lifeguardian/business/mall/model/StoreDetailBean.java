/*
 * Display data for one store item: an int image value, description text and price text.
 */
package com.galrenex.lifeguardian.business.mall.model;

public class StoreDetailBean {

    private int goodsImg;
    private String goodsDescribe;
    private String goodsPrice;



    /**
     * Sets all three fields at once; the chained setters can later change any single one.
     */
    public StoreDetailBean(int goodsImg, String goodsDescribe, String goodsPrice) {
        this.goodsImg = goodsImg;
        this.goodsDescribe = goodsDescribe;
        this.goodsPrice = goodsPrice;
    }

    public int getGoodsImg() {
        return goodsImg;
    }

    public StoreDetailBean setGoodsImg(int goodsImg) {
        this.goodsImg = goodsImg;
        return this;
    }

    public String getGoodsDescribe() {
        return goodsDescribe;
    }

    public StoreDetailBean setGoodsDescribe(String goodsDescribe) {
        this.goodsDescribe = goodsDescribe;
        return this;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    /**
     * Price stays text, stored as given with no format check.
     */
    public StoreDetailBean setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
        return this;
    }

}
