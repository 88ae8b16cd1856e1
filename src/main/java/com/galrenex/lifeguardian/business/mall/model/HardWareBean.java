/*
 * Display data for one hardware item: an int image value, a name, and current and original prices
 * as text. Setters return this so calls can be chained.
 */
package com.galrenex.lifeguardian.business.mall.model;

public class HardWareBean {
    public int getHardwareImg() {
        return hardwareImg;
    }

    public HardWareBean setHardwareImg(int hardwareImg) {
        this.hardwareImg = hardwareImg;
        return this;
    }

    public String getHardwareName() {
        return hardwareName;
    }

    public HardWareBean setHardwareName(String hardwareName) {
        this.hardwareName = hardwareName;
        return this;
    }

    public String getHardwareCurrentPrice() {
        return hardwareCurrentPrice;
    }

    public HardWareBean setHardWareCurrentPrice(String hardwareCurrentPrice) {
        this.hardwareCurrentPrice = hardwareCurrentPrice;
        return this;
    }

    public String getGoodsimgOriginalPrice() {
        return goodsimgOriginalPrice;
    }

    /**
     * This setter writes goodsimgOriginalPrice, the field that getGoodsimgOriginalPrice returns,
     * so match the two by field rather than by name.
     */
    public HardWareBean setHardWareOriginalPrice(String goodsimgOriginalPrice) {
        this.goodsimgOriginalPrice = goodsimgOriginalPrice;
        return this;
    }

    /**
     * Prices are strings, kept exactly as set with no format check.
     */
    public int hardwareImg;
    public String hardwareName;
    public String hardwareCurrentPrice;
    public String goodsimgOriginalPrice;

}
