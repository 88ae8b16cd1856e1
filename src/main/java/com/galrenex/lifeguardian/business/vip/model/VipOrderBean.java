/*
 * Carries one order as seven strings, from orderId and comboId to price and total, and is
 * Serializable so it can travel in an Intent or Bundle. Nothing checks or derives any field; total
 * is stored as given, not computed from price.
 */
package com.galrenex.lifeguardian.business.vip.model;

import java.io.Serializable;

public class VipOrderBean implements Serializable {

    private String orderId;
    private String comboId;
    private String type;
    private String name;
    /**
     * price and total are text; arithmetic on them needs parsing, such as new BigDecimal("9.90"),
     * which throws on null or non-numeric text.
     */
    private String price;
    private String desc;
    private String total;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getComboId() {
        return comboId;
    }

    public void setComboId(String comboId) {
        this.comboId = comboId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
