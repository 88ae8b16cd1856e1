/*
 * String codes for hardware queries; the numbers are stored as text, so compare codes with equals.
 */
package com.galrenex.lifeguardian.business.mall.constant;

public class HardWareType {
    //查询全部
    public static final String TYPE_ALL = "1";
    public static final String TYPE_BANGLE = "2";
    //体温计类型
    public static final String TYPE_THERMOMETER = "3";
    //血压
    public static final String TYPE_TURGOSCOPE = "4";
    //血糖
    public static final String TYPE_GLUCOMETER = "5";

}
