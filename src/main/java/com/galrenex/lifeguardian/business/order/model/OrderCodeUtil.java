/*
 * Maps order service codes to categories and display names through a private enum whose constants
 * each pair a code string with a name. The static getters each return one constant's code or name.
 * getCodeType sorts a code into online or offline by checking two arrays built from four of those
 * constants. Loading this class loads the enum, and building the enum calls
 * MyApplication.getInstance().getString for the resource-backed names, so the application instance
 * must be reachable before any method here is first used.
 */
package com.galrenex.lifeguardian.business.order.model;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;

public class OrderCodeUtil {
    /**
     * Codes are not unique: STORE_SERVICE and SER_TYPE_TCM2 both use "2", and the two TCM
     * constants share one name resource, so neither a code nor a name alone identifies a constant.
     */
    private enum OrderCodeEnum {
        //在线服务
        SERVICE_ADVISORY("1","咨询服务"),
        SERVICE_LESSON("4","课堂服务"),
        //线下服务
        VISIT_SERVICE("3","上门服务"),
        STORE_SERVICE("2","到店服务"),

        /**
         * These names are read from string resources once, when the enum is initialized, and
         * stored in the field, so they keep the language that was active at that moment.
         */
        SER_TYPE_HDM("13", MyApplication.getInstance().getString(R.string.ser_type_HDM)),
        SER_TYPE_HOC("11", MyApplication.getInstance().getString(R.string.ser_type_HOC)),
        SER_TYPE_MIC("15", MyApplication.getInstance().getString(R.string.ser_type_MIC)),
        SER_TYPE_TR("14", MyApplication.getInstance().getString(R.string.ser_type_TR)),
        SER_TYPE_LPB("16", MyApplication.getInstance().getString(R.string.ser_type_WLPB)),
        SER_TYPE_TCM("12", MyApplication.getInstance().getString(R.string.ser_type_TCM)),
        SER_TYPE_TCM2("2", MyApplication.getInstance().getString(R.string.ser_type_TCM));

        private String code;
        private String name;
        OrderCodeEnum(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode(){
            return code;
        }

        /**
         * Enum constants are singletons, so a setter changes the value for the whole process; the
         * two arrays below copy the codes when the class loads and do not follow later changes.
         */
        public void setCode(String code){
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static final String SERVICE_ONLINE = "online";
    public static final String SERVICE_LINE_DOWN = "line_down";

    private static String[] onLineCodes = new String[]{
            OrderCodeEnum.SERVICE_ADVISORY.getCode(),OrderCodeEnum.SERVICE_LESSON.getCode()};

    private static String[] lineDownCodes = new String[]{
            OrderCodeEnum.VISIT_SERVICE.getCode(),OrderCodeEnum.STORE_SERVICE.getCode()};

    /**
     * Checks online codes first, then offline ones, and returns an empty string for any other
     * code: "4" gives SERVICE_ONLINE, "2" gives SERVICE_LINE_DOWN and "13" gives "". A null code
     * throws NullPointerException from equals.
     */
    public static String getCodeType(String code){
        for (String s : onLineCodes) {
            if (code.equals(s)){
                return SERVICE_ONLINE;
            }
        }
        for (String s : lineDownCodes) {
            if (code.equals(s)){
                return SERVICE_LINE_DOWN;
            }
        }
        return "";
    }

    public static String getServiceAdvisory(){
        return OrderCodeEnum.SERVICE_ADVISORY.getCode();
    }

    public static String getServiceLesson(){
        return OrderCodeEnum.SERVICE_LESSON.getCode();
    }

    public static String getServiceHDMCode() {
        return OrderCodeEnum.SER_TYPE_HDM.getCode();
    }

    public static String getServiceHOCCode() {
        return OrderCodeEnum.SER_TYPE_HOC.getCode();
    }

    public static String getServiceMICCode() {
        return OrderCodeEnum.SER_TYPE_MIC.getCode();
    }

    public static String getServiceTRCode() {
        return OrderCodeEnum.SER_TYPE_TR.getCode();
    }

    public static String getServiceLPBCode() {
        return OrderCodeEnum.SER_TYPE_LPB.getCode();
    }

    /**
     * Returns the code of SER_TYPE_TCM2, which is "2", the same as the store service code;
     * getServiceTCMCode2 below returns "12".
     */
    public static String getServiceTCMCode(){
        return OrderCodeEnum.SER_TYPE_TCM2.getCode();
    }

    public static String getServiceTCMCode2(){
        return OrderCodeEnum.SER_TYPE_TCM.getCode();
    }

    public static String getVisitSVCode(){
        return OrderCodeEnum.VISIT_SERVICE.getCode();
    }

    public static String getVisitSVName(){
        return OrderCodeEnum.VISIT_SERVICE.getName();
    }

    public static String getStoreSVCode(){
        return OrderCodeEnum.STORE_SERVICE.getCode();
    }

    public static String getStoreSVName(){
        return OrderCodeEnum.STORE_SERVICE.getName();
    }

    public static String getServiceHDMName() {
        return OrderCodeEnum.SER_TYPE_HDM.getName();
    }

    public static String getServiceHOCName() {
        return OrderCodeEnum.SER_TYPE_HOC.getName();
    }

    public static String getServiceMICName() {
        return OrderCodeEnum.SER_TYPE_MIC.getName();
    }

    public static String getServiceTRName() {
        return OrderCodeEnum.SER_TYPE_TR.getName();
    }

    public static String getServiceLPBName() {
        return OrderCodeEnum.SER_TYPE_LPB.getName();
    }

    /**
     * Both TCM constants take their name from the same resource, so this name serves either code.
     */
    public static String getServiceTCMName(){
        return OrderCodeEnum.SER_TYPE_TCM.getName();
    }

    public static String getServiceAdvisoryName(){
        return OrderCodeEnum.SERVICE_ADVISORY.getName();
    }

    public static String getServiceLessonName(){
        return OrderCodeEnum.SERVICE_LESSON.getName();
    }
}
