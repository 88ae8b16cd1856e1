/*
 * Holds the string type codes used in order list queries; OrderMainPresenter sends TYPE_ALL to ask
 * for orders of every type.
 */
package com.galrenex.lifeguardian.business.order.model;

public class OrderType {
    public static final String TYPE_ALL = "1";//（1.所有 2.待支付 3.待使用 4.待评价 5.退款）
    public static final String TYPE_PENDING_PAYMENT = "2";
    public static final String TYPE_TO_BE_USE = "3";
    public static final String TYPE_BE_EVALUATED = "4";
    public static final String TYPE_REFUNDS = "5";
}
