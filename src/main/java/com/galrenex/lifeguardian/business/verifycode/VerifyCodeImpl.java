/*
 * Sends and checks verification codes through the shared NetRequest singleton and reports back to
 * one IVerifyCodeResultCallBack. Both requests use the same listener, which tells them apart by
 * method name. A successful send starts a 60-second countdown run by the handler and runnable. A
 * successful check reports state 0, and any failure reports its message and then state 1.
 * stopVerify cancels the countdown and clears the listener, callback and handler.
 */
package com.galrenex.lifeguardian.business.verifycode;

import android.os.Handler;
import android.util.Log;

import com.galrenex.lifeguardian.business.mine.model.CheckVerifyCodeMsgBean;
import com.galrenex.lifeguardian.business.mine.model.SendVerifyCodeMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

/**
 * 发送验证码服务
 */
public class VerifyCodeImpl implements IVerifyCode {

    //log
    private String TAG = getClass().getSimpleName();

    /**
     * Set in the constructor and cleared by stopVerify; the network handlers check it for null
     * before using it.
     */
    private IVerifyCodeResultCallBack callBack;
    //网络请求
    private NetRequest net;

    //网络请求回复消息处理
    private NetResultCallBack listener = new NetResultCallBack() {

        @Override
        public void onDataEmpty(String model, String methodName) {

        }

        @Override
        public void onSuccess(Object model, String methodName) {
            // A successful send is the only case that starts the countdown; every other method
            // name, here the check request, reports check state 0.
            if (NetRequestMethodNameEnum.SEND_VERIFY_CODE.getMethodName().equals(methodName)) {
                startCount();
            } else {
                if (callBack != null) {
                    callBack.sendCheckVerifyCodeState(0);
                }
            }
        }

        @Override
        public void onFailure(int model, String msg, String methodName) {
            // Failures of both send and check land here, so state 1 is also reported after a
            // failed send.
            if (callBack != null) {
                callBack.sendVerifyCodeErrorMsg(msg);
                callBack.sendCheckVerifyCodeState(1);
            }
        }
    };

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reports before decrementing. After startCount the callback sees 60, 59 … 0, once a
            // second, starting one second after the send succeeds: 61 calls in all, with no
            // further post after 0.
            callBack.sendVerifyCodeCount(count);
            if (count == 0) {
                handler.removeCallbacks(this);
            } else {
                Log.i(TAG, "count" + count);
                count--;
                handler.postDelayed(runnable, 1000);
            }
        }
    };


    private boolean flag;

    private int count;

    /**
     * Built with no Looper argument, so it binds to the constructing thread's Looper, and the
     * countdown runs on that thread.
     */
    private Handler handler = new Handler();

    public VerifyCodeImpl(IVerifyCodeResultCallBack callBack) {
        this.callBack = callBack;
        //初始化网络结构
        net = NetRequest.getInstance();
    }

    /**
     * 启动倒计时
     */
    private void startCount() {
        if (handler != null) {
            count = 60;
            // Removing first makes a resend restart from 60 instead of running two chains that
            // both decrement count.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);
        }
    }

    @Override
    public void sendVerifyCode(String phone, String type) {
        SendVerifyCodeMsgBean msgBean = new SendVerifyCodeMsgBean();
        msgBean.setMobile(phone);
        msgBean.setType(type);
        net.putNet(NetRequestMethodNameEnum.SEND_VERIFY_CODE, msgBean, listener, null);
    }

    @Override
    public void closeSendCount() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void stopVerify() {
        listener = null;
        if (callBack != null) {
            callBack = null;
        }
        if (handler != null) {
            // Runs before handler is nulled, because closeSendCount needs the handler to remove
            // the pending runnable.
            closeSendCount();
            handler = null;
        }
    }

    /**
     * 校验验证码
     *
     * @param phone
     * @param verifyCode
     * @param type
     */
    @Override
    public void checkVerifyCode(String phone, String verifyCode, String type) {
        CheckVerifyCodeMsgBean msgBean = new CheckVerifyCodeMsgBean();
        msgBean.setMobile(phone);
        msgBean.setVerifyCode(verifyCode);
        msgBean.setType(type);
        net.putNet(NetRequestMethodNameEnum.CHECK_VERIFY_CODE, msgBean, listener, null);
    }

}
