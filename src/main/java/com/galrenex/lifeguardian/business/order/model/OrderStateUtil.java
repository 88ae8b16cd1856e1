/*
 * Turns an order state code string into its display remark through StatusEnum, whose nine
 * constants pair the numbers 1 to 9 with a remark text.
 */
package com.galrenex.lifeguardian.business.order.model;

public class OrderStateUtil {

    public enum StatusEnum {
        PAYABLE(1,"待付款"),
        USING(2,"使用中"),
        COMMENT_ABLE(3,"未评价"),
        COMPLETED(4,"已完成"),
        USABLE(5,"待使用"),
        OVERDUE(6,"过期"),
        REFUNDING(7,"退款中"),
        REFUNDED(8,"退款成功"),
        REFUND_FAILED(9,"退款失败");

        private int value;
        private String remark;

        StatusEnum(Integer value, String remark) {
            this.value = value;
            this.remark = remark;
        }

        /**
         * Returns the number as a string, for example "1" for PAYABLE, the same form as the codes
         * getState takes.
         */
        public String getValue() {
            return value+"";
        }


        public String getRemark() {
            return remark;
        }

    }

    /**
     * Matches exact strings only, so "01" or " 1" fall to the default and give an empty string. A
     * null argument makes the String switch throw NullPointerException.
     */
    public static String getState(String orderState){
        String state = "";
        switch (orderState){
            case "1":
                state = StatusEnum.PAYABLE.getRemark();
                break;
            case "2":
                state = StatusEnum.USING.getRemark();
                break;
            case "3":
                state = StatusEnum.COMMENT_ABLE.getRemark();
                break;
            case "4":
                state = StatusEnum.COMPLETED.getRemark();
                break;
            case "5":
                state = StatusEnum.USABLE.getRemark();
                break;
            case "6":
                state = StatusEnum.OVERDUE.getRemark();
                break;
            case "7":
                state = StatusEnum.REFUNDING.getRemark();
                break;
            case "8":
                state = StatusEnum.REFUNDED.getRemark();
                break;
            case "9":
                state = StatusEnum.REFUND_FAILED.getRemark();
                break;
            default:
                break;
        }

        return state;
    }
}
