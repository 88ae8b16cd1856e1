/*
 * Carries the keyword for a shop search request; the setter returns this for chaining.
 */
package com.galrenex.lifeguardian.business.mall.model;

public class MallShopSearchBean {
    public String getKeyWord() {
        return keyWord;
    }

    public MallShopSearchBean setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        return this;

    }

    public String keyWord;

}
