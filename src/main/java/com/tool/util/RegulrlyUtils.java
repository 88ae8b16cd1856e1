/*
 * Checks user input against fixed regular expressions. Each public check hands its pattern to
 * matches, which rejects null, and checkReceiverNumber reuses the phone rule.
 */
package com.tool.util;

import java.util.regex.Pattern;

/**
 * 输入格式校验
 */
public class RegulrlyUtils {

    /** 手机号: 1 开头的 11 位数字, 第二位 3-9 */
    private static final String CELLPHONE_REG = "^1[3-9]\\d{9}$";
    /** 密码: 小写英文和数字, 6-16 位 */
    private static final String PWD_REG = "^[a-z0-9]{6,16}$";
    /** 用户名: 不含特殊字符(中英文、数字), 6-16 位 */
    private static final String USER_NAME_REG = "^[a-zA-Z0-9\\u4e00-\\u9fa5]{6,16}$";
    /** 姓名: 中英文 */
    private static final String NAME_REG = "^[a-zA-Z\\u4e00-\\u9fa5]+$";
    /** 联系人姓名: 不含特殊字符 */
    private static final String RECEIVER_NAME_REG = "^[a-zA-Z0-9\\u4e00-\\u9fa5]+$";
    /** 纯数字 */
    private static final String NUMBER_REG = "^[0-9]+$";
    /** 正的整数或小数 (至少一位非零数字) */
    private static final String POSITIVE_DECIMAL_INTEGER_REG = "^(?=.*[1-9])\\d+(\\.\\d+)?$";

    /**
     * Pattern.matches compiles the pattern on each call and must match the whole input. A null
     * input gives false rather than an exception.
     */
    private static boolean matches(String regex, String input) {
        return input != null && Pattern.matches(regex, input);
    }

    /**
     * For example, "13812345678" passes, while "12812345678" fails on its second digit.
     */
    public static boolean isCellphone(String phone) {
        return matches(CELLPHONE_REG, phone);
    }

    /**
     * Only lowercase letters and digits are allowed, so "abc123" passes and "Abc123" fails.
     */
    public static boolean checkPwdReg(String pwd) {
        return matches(PWD_REG, pwd);
    }

    public static boolean checkUserNameReg(String userName) {
        return matches(USER_NAME_REG, userName);
    }

    public static boolean isUserName(String name) {
        return matches(NAME_REG, name);
    }

    public static boolean checkReceiverName(String name) {
        return matches(RECEIVER_NAME_REG, name);
    }

    public static boolean checkReceiverNumber(String number) {
        return isCellphone(number);
    }

    public static boolean isNumber(String str) {
        return matches(NUMBER_REG, str);
    }

    /**
     * The lookahead needs a digit 1-9 somewhere: "0.5" and "10" pass, while "0.00" and ".5" fail.
     */
    public static boolean isPOSITIVE_DECIMAL_INTEGER_REG(String str) {
        return matches(POSITIVE_DECIMAL_INTEGER_REG, str);
    }
}
