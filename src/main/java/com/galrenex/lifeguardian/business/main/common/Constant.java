/*
 * Shared constants for the app's main module: intent and bundle keys, QR scan codes, device
 * identifiers, service type codes and saved-preference keys. Fields declared in an interface are
 * implicitly public static final, so callers read them through the nested interfaces, as in
 * Constant.DeviceID.TYPE_OXIMETER. Several keys share a string value, such as KEY_CODE and
 * QR_Code.MARK_PACKAGE_DETAIL, which are both "code", so they cannot be told apart by value.
 */
package com.galrenex.lifeguardian.business.main.common;

public interface Constant {

    //界面跳转传参
    String KEY_CODE = "code";
    String KEY_ID = "id";
    String KEY_TYPE = "type";
    String KEY_COUNT = "count";
    String KEY_URL = "URL";
    String KEY_SERVICE_NAME = "key_service_name";

    //界面跳转使用(暂时与Service无关)
    String KEY_NAME = "userName";
    String KEY_PASSWORD = "password";
    String KEY_TYPE_FROM = "from_type";

    //android service使用
    String HTTP_TAG = "httpTag";
    String KEY_BEAN = "SerializableBean";

    //Fragment和Activity之间参数传递
    /**
     * 网络请求传参
     */
    String KEY_TYPE_S = "type_service";
    String TYPE_SMSCHARGE = "短信充值";
    String TYPE_SERCUSORDER = "服务师自定义订单";
    String KEY_COMBOID = "comboid";
    String TYPE_ONE = "1";

    interface HomePage {
        int BANNER_HEIGHT = 100;
    }

    interface ChatMark {
        String TYPE_SERVER = "0";
        String TYPE_CONSULT = "1";
        String TYPE_LESSON = "4";

    }

    /**
     * Scan type codes run from 35 to 40, and REQUEST_CODE is 17. The two response codes, 33 and
     * 34, sit in the same space as these values, so new codes should avoid clashing with any of
     * them.
     */
    interface QR_Code {
        int TYPE_PC_LOGIN = 35;
        int TYPE_SERVICE = 36;
        int TYPE_SERVICE_ENGINEER_DETAIL = 37;
        int TYPE_SERVICE_INSTITUTION_DETAIL = 38;
        int TYPE_PACKAGE_DETAIL = 39;
        int TYPE_MARK_CHANNEL = 40;
        int REQUEST_CODE = 17;

        /**
         * 标记，用于向服务端发送时存储拼接在url上的信息
         */
        String MARK_SERVICE_INSTITUTION = "orgId";
        String MARK_SERVICE = "userId";
        String MARK_PC_LOGIN = "loginToken";
        /**
         * Same value as KEY_CODE, so an extra keyed by either constant is read back by the other.
         */
        String MARK_PACKAGE_DETAIL = "code";

        /**
         * 标记，用于扫描渠道二维码和首页的登录二维码
         */
        String MARK_CHANNEL = "businessUserId";
        String MARK_PACKAGE_BUSINESS = "businessId";

        /**
         * pc端登陆返回码
         */
        int RESPONSE_CODE_PC_LOGIN = 33;

        /**
         * 服务师二维码返回码
         */
        int RESPONSE_CODE_SERVICE = 34;
    }

    /**
     * Each of the eleven devices has a string identifier, an int code from 1 to 11 and a display
     * name. TYPE_OTHER is 12 and has neither a string nor a name, so mapping by string or by name
     * cannot produce it.
     */
    interface DeviceID {
        String TYPE_ELECTROCARDIOGRAPH = "place17";
        int TYPE_ELECTROCARDIOGRAPH_INT = 7;
        String TYPE_OXIMETER = "Oxygen";
        int TYPE_OXIMETER_INT = 5;
        String TYPE_BLOODPRESSUREMETER = "BloodPressure";
        int TYPE_BLOODPRESSUREMETER_INT = 8;
        String TYPE_BODYFATBALANCE = "BodyFatScale";
        int TYPE_BODYFATBALANCE_INT = 1;
        String TYPE_BLOODGLUCOSEMETER = "Glucometer";
        int TYPE_BLOODGLUCOSEMETER_INT = 3;
        String TYPE_LUNGBIOPSYAPPARATUS = "Lunginstrument";
        int TYPE_LUNGBIOPSYAPPARATUS_INT = 4;
        String TYPE_THERMOMETER = "Temperature";
        int TYPE_THERMOMETER_INT = 6;
        String TYPE_BLOODLIPIDMETER = "BloodLipid";
        int TYPE_BLOODLIPIDMETER_INT = 9;
        String TYPE_URICACIDANALYZER = "UA";
        int TYPE_URICACIDANALYZER_INT = 10;
        String TYPE_URINEANALYZER = "URAN";
        int TYPE_URINEANALYZER_INT = 11;
        String TYPE_BRACELET = "Band";
        int TYPE_BRACELET_INT = 2;
        int TYPE_OTHER = 12;
        String NAME_ELECTROCARDIOGRAPH = "心电仪";
        String NAME_OXIMETER = "血氧仪";
        String NAME_BLOODPRESSUREMETER = "血压计";
        String NAME_BODYFATBALANCE = "体脂秤";
        String NAME_LUNGBIOPSYAPPARATUS = "肺活仪";
        String NAME_BLOODGLUCOSEMETER = "血糖仪";
        String NAME_THERMOMETER = "体温计";
        String NAME_URINEANALYZER = "尿液分析仪";
        String NAME_URICACIDANALYZER = "尿酸分析仪";
        String NAME_BLOODLIPIDMETER = "血脂仪";
        String NAME_BRACELET = "手环";
    }

    /**
     * Service type codes are the ten consecutive ints from 51 to 60, and they do not overlap the
     * QR_Code values.
     */
    interface Service {
        int TYPE_SERVICE_INSTITUTION = 51;
        int TYPE_SERVICE_ENGINEER_DETAIL = 52;
        int TYPE_HEALTH_LIFE = 53;
        int TYPE_HOME_CARE = 54;
        int TYPE_HEALTH_CLASS = 55;
        int TYPE_HEALTH_CONSULT = 56;
        int TYPE_SERVICE_HDM = 57;
        int TYPE_SERVICE_MIC = 58;
        int TYPE_SERVICE_TR = 59;
        int TYPE_SERVICE_WLPB = 60;
    }

    interface SP_key {
        String EWM_CHANNEL = "businessUserId"; // 渠道二维码用户id
        /**
         * Key under which the scan time is saved, kept beside the channel user id above.
         */
        String EWM_SCAN_TIME = "ewm_scan_time";
    }
}
