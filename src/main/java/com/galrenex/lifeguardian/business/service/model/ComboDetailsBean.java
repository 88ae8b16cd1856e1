/*
 * Holds one combo detail line as three strings: name, marketPrice and unit. It is Serializable, so
 * ComboBean, which keeps a list of these, can itself be serialized.
 */
package com.galrenex.lifeguardian.business.service.model;

import java.io.Serializable;

public class ComboDetailsBean implements Serializable {

    private String marketPrice;
    private String name;
    private String unit;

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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
