/*
 * Receiver for verification results: seconds left on the countdown, a failure message, and an
 * integer check state.
 */
package com.galrenex.lifeguardian.business.verifycode;

public interface IVerifyCodeResultCallBack {

    /**
     * 发送验证码后的倒计时剩余秒数
     */
    void sendVerifyCodeCount(int time);

    /**
     * 失败，将失败原因返回给界面。
     */
    void sendVerifyCodeErrorMsg(String msg);

    /**
     * 校验结果
     */
    void sendCheckVerifyCodeState(int check);
}
