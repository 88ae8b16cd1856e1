/*
 * Source-only annotation holding product category labels as String constants; it can mark fields,
 * locals and parameters but is discarded by the compiler.
 */
package com.galrenex.lifeguardian.business.mall.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER})
public @interface GoodTypeMainType {
    String ALL = "";
    String WLPB = "减肥塑体";
    String MIC = "妇婴照护";
    String HDM = "慢病康复";
    String HOC = "居家护理";
    String TR = "肿瘤康复";
    String PR = "术后康复";
    String TCM = "中医养生";
    String CAB = "美容美体";
    String HC = "健康管理";

}
