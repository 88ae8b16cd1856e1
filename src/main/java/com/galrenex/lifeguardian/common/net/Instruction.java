/*
 * Wraps any request payload in the UpLoadBean envelope that NetRequest turns into JSON for calls
 * named by NetRequestMethodNameEnum. The single instance holds no state, and each getUploadBean
 * call builds a fresh envelope. The token and user id are read from SharedPreferencesHelp only
 * when the caller asks for them.
 */
package com.galrenex.lifeguardian.common.net;

import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;

import java.util.ArrayList;
import java.util.List;

public class Instruction {

    private static Instruction instance;

    private Instruction() {

    }

    public static Instruction getInstance() {
        if (instance == null) {
            synchronized (Instruction.class) {
                if (instance == null) {
                    instance = new Instruction();
                }
            }
        }
        return instance;
    }

    /**
     * 发送的数据
     *
     * @param msgBean
     * @param <T>
     * @return
     */
    public <T> UpLoadBean getUploadBean(T msgBean,boolean isToken) {
        UpLoadBean bean = new UpLoadBean();
        UpLoadBean.DataBean dataBean = new UpLoadBean.DataBean<>();
        // A List payload becomes the msg list directly, any other object becomes a one-element
        // list, and a null payload leaves msg unset.
        if (msgBean != null) {
            if (msgBean instanceof List) {
                dataBean.setMsg((List) msgBean);
            } else {
                List<T> list_msg = new ArrayList<>();
                list_msg.add(msgBean);
                dataBean.setMsg(list_msg);
            }
        }
        // Size is set to 1 for every payload, so a List of three items still reports 1.
        dataBean.setSize(1);

        if (isToken) {
            String token = SharedPreferencesHelp.getInstance().getToken();
            String userId = SharedPreferencesHelp.getInstance().getUserId();
            dataBean.setToken(token);
            dataBean.setUserId(userId);
        }


        bean.setData(dataBean);
        bean.setType("APP_A");
        return bean;
    }
}
