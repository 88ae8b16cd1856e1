/*
 * Contract for requesting a verification code for a phone, running and stopping the resend
 * countdown, and checking an entered code.
 */
package com.galrenex.lifeguardian.business.verifycode;

public interface IVerifyCode {

    /**
     * 发送验证码
     */
    void sendVerifyCode(String phone, String type);


    /**
     * 关闭发送倒计时
     */
    void closeSendCount();


    /**
     * 停止发送倒计时，并且不再接口获取信息
     */
    void stopVerify();


    /**
     * 校验验证码
     */
    void checkVerifyCode(String phone, String verifyCode ,String type);
}
