/*
 * Holds one row of the alphabetical city list: the city's name, its numeric code, and the single
 * initial letter, or "#", under which the list sorts and groups it; it has only getters and
 * setters.
 */
package com.galrenex.lifeguardian.business.cityselection.model;

public class CitySpellInfo {
    private String city_name;//城市名称
    private long city_number;//城市的code
    private String sortLetters;  //显示数据拼音的首字母

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public long getCity_number() {
        return city_number;
    }

    public void setCity_number(long city_number) {
        this.city_number = city_number;
    }
}
