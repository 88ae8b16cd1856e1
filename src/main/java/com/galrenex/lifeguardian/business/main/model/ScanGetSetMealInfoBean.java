/*
 * Holds the type, business id and VIP combo id read from a scan. All three are public strings, and
 * each setter returns this so the values can be filled in one chained expression. No field is
 * checked or converted here.
 */
package com.galrenex.lifeguardian.business.main.model;

public class ScanGetSetMealInfoBean {
    /**
     * type : 1
     * businessId : 扫描二维码获取的服务机构
     * vipComboId : 服务机构下的VIP套餐ID
     */
    /**
     * type表示http请求缺省用户登陆信息,1，表示VIP激活绑定套餐
     */

    public String type;
    public String businessId;
    public String vipComboId;

    public String getType() {
        return type;
    }

    public ScanGetSetMealInfoBean setType(String type) {
        this.type = type;
        return this;
    }

    public String getBusinessId() {
        return businessId;
    }

    public ScanGetSetMealInfoBean setBusinessId(String businessId) {
        this.businessId = businessId;
        return this;
    }

    public String getVipComboId() {
        return vipComboId;
    }

    public ScanGetSetMealInfoBean setVipComboId(String vipComboId) {
        this.vipComboId = vipComboId;
        return this;
    }
}
