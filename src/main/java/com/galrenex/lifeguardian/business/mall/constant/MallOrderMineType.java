/*
 * String codes for filtering orders by status; the numbers are stored as text, so compare codes
 * with equals.
 */
package com.galrenex.lifeguardian.business.mall.constant;

public class MallOrderMineType {
    //查询全部
    public static final String TYPE_ALL = "1";
    //待支付
    public static final String TYPE_PENDING_PAYMENT = "2";
    //待收货
    public static final String TYPE_TO_RECEIVING = "3";
    //待评价
    public static final String TYPE_BE_EVALUATED = "4";

    public MallOrderMineType() {
    }
}
