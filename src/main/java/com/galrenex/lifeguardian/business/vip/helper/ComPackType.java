/*
 * Collects the service-package category labels as string constants inside a marker annotation, so
 * that a field, local variable or parameter holding such a label can be tagged with it.
 */
package com.galrenex.lifeguardian.business.vip.helper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * With SOURCE retention the compiler drops the tag, so it only documents intent and nothing can
 * read it at runtime.
 */
@Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
public @interface ComPackType {
    String ALL = "";
    /**
     *健康管理
     */
    String HC = "健康管理";
    /**
     *中医养生
     */
    String TCM = "中医养生";
    /**
     *妇婴照护
     */
    String MIC = "妇婴照护";
    /**
     *美容美体
     */
    String CAB = "美容美体";
    /**
     *术后康复
     */
    String PR = "术后康复";
    /**
     *居家护理
     */
    String HOC = "居家护理";
    /**
     *慢病康复
     */
    String HDM = "慢病康复";
    /**
     *肿瘤康复
     */
    String TR = "肿瘤康复";
    /**
     *减肥塑体
     */
    String WLPB = "减肥塑体";
}
