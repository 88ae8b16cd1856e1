/*
 * Sorts a raw server reply into an ErrorBean, which NetRequest.doNetResponse reads to choose
 * between failure, empty-data and success handling. One lazily created instance holds a Gson that
 * is built on the first checkResponse call and reused after that. The reply is parsed as
 * RequestSuccessMsgErrorBean, and only its msg and status fields decide the outcome.
 */
package com.galrenex.lifeguardian.common.net;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class CheckNetResponse {

    private static String TAG = "MsgErrorBeanUtil";

    private Gson gson;

    private static CheckNetResponse intance;


    private CheckNetResponse() {
    }

    /**
     * Double-checked lazy creation: the outer null test skips the lock once the instance exists,
     * and the inner test stops two threads that both saw null from each building one.
     */
    public static CheckNetResponse getIntance() {
        if (intance == null) {
            synchronized (CheckNetResponse.class) {
                if (intance == null) {
                    intance = new CheckNetResponse();
                }
            }
        }
        return intance;
    }


    /**
     * Every field of the result starts cleared: no error, not empty, null msg and null status. A
     * reply that isn't a JSON object is an error with a general message. Otherwise any non-null
     * msg marks the reply as either empty or an error, and status is copied in both cases.
     */
    public ErrorBean checkResponse(String response) {
        if (gson == null) {
            gson = new Gson();
        }
        Log.i(TAG, ":response" + response);
        ErrorBean bean = new ErrorBean();
        try {
            RequestSuccessMsgErrorBean requestSuccessMsgError = gson.fromJson(response, RequestSuccessMsgErrorBean.class);
            // Gson returns null for a null or empty reply, so that case returns the cleared bean,
            // which doNetResponse treats as success.
            if (requestSuccessMsgError == null) {
                return bean;
            }
            if (requestSuccessMsgError.getMsg() != null && requestSuccessMsgError.getMsg().length() >= 0) {
                // Only these two exact msg values mark the result as empty, and the msg itself is
                // not copied, so an empty result carries a null msg.
                if (requestSuccessMsgError.getMsg().equals("暂未有数据") || requestSuccessMsgError.getMsg().equals("无版本记录")) {
                    bean.setEmpty(true);
                } else {
                    bean.setMsg(requestSuccessMsgError.getMsg());
                    bean.setError(true);
                }
            }
            bean.setStatus(requestSuccessMsgError.getStatus());

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            bean.setMsg("服务器非正常返回,请尝试重试或联系客服！");
            bean.setError(true);
        }
        return bean;
    }


    /**
     * Non-static inner class, so a bean can only be created through a CheckNetResponse instance,
     * as checkResponse does.
     */
    public class ErrorBean {
        private String msg;
        private boolean isError = false;
        private boolean isEmpty = false;
        /**
         * error_Code:401 用户token过期
         */
        private String status;

        public boolean isEmpty() {
            return isEmpty;
        }

        public void setEmpty(boolean empty) {
            isEmpty = empty;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public boolean isError() {
            return isError;
        }

        public void setError(boolean error) {
            isError = error;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
