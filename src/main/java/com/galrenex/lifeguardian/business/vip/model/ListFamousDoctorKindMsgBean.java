/*
 * Adds no state; callers fill only the inherited page index and size.
 */
package com.galrenex.lifeguardian.business.vip.model;

import com.galrenex.lifeguardian.base.BasePagingMsgBean;

public class ListFamousDoctorKindMsgBean extends BasePagingMsgBean {

    //属性为空，特实现PagingMsgBean

}
