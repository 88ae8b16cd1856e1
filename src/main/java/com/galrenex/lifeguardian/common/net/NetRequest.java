/*
 * Entry point for the app's HTTP calls: every putNet overload ends in postJsonParam and every
 * getNet overload ends in get. Both of those send the body or query text as a single form field
 * named json through OkHttpNetRequest. Replies come back through a GenericsCallback that sends
 * transport errors to onFailure and bodies to doNetResponse. doNetResponse then uses
 * CheckNetResponse to call onFailure, onDataEmpty or onSuccess on the caller's NetResultCallBack.
 * One lazily created instance shares a lazily created Gson across all calls.
 */
package com.galrenex.lifeguardian.common.net;

import android.support.annotation.Nullable;
import android.util.Log;

import com.dreamliner.simplifyokhttp.OkHttpUtils;
import com.dreamliner.simplifyokhttp.builder.GetBuilder;
import com.dreamliner.simplifyokhttp.callback.FileCallBack;
import com.google.gson.Gson;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.config.Config;
import com.galrenex.lifeguardian.util.LogUtil;
import com.tool.net.okHttp.GenericsCallback;
import com.tool.net.okHttp.OkHttpNetRequest;
import com.tool.util.DataUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class NetRequest {

    private String TAG = getClass().getSimpleName();

    /**
     * Base address taken from Config; the enum putNet reloads it before each call, while postFile
     * uses whatever value it holds at that moment.
     */
    private static String URL = Config.Address;

    private Gson mGson;

    private static NetRequest mInstance;

    private NetRequest() {

    }

    public static NetRequest getInstance() {
        if (mInstance == null) {
            synchronized (NetRequest.class) {
                if (mInstance == null) {
                    mInstance = new NetRequest();
                }
            }
        }
        return mInstance;
    }

    /**
     * 访问后台  上传参数 有UpLoadBean封装
     *
     * @param methodName
     * @param msgBean
     * @param callBack
     * @param <T>        传入的模型
     * @param <K>        得到的模型
     */
    public <T, K> void putNet(NetRequestMethodNameEnum methodName, T msgBean, NetResultCallBack<K> callBack, @Nullable Class mClass) {
        // A null or blank method name is only logged and then returns, so no callback method is
        // ever called and the caller gets no failure notice.
        if (methodName.getMethodName() == null || methodName.getMethodName().equals("")) {
            Log.e(TAG, "请输入正确的方法名");
            return;
        }
        if (mGson == null) {
            mGson = new Gson();
        }
        UpLoadBean upLoadBean = Instruction.getInstance().getUploadBean(msgBean, methodName.isToken());
        String json = mGson.toJson(upLoadBean);
        // The address is base + optional type segment + name + .do; for example, type user and
        // name login give Config.Address + "user/login.do".
        String url = methodName.getMethodName();
        String type = methodName.getType();
        if (!type.equals("")) {
            url = type + "/" + url;
        }
        URL = Config.Address;
        postJsonParam(URL + url + ".do", json, mClass, callBack);
    }

    public <K> void putNet(String baseUrl, String contentUrl, NetResultCallBack<K> callBack, @Nullable Class mClass) {
        // contentUrl is sent as the json form value, not appended to baseUrl, so it travels in the
        // request body.
        DataUtils.checkNotNull(contentUrl, "网络请求的contentUrl不能为空");
        postJsonParam(baseUrl, contentUrl, mClass, callBack);
    }

    public <K> void getNet(String baseUrl, String contentUrl, NetResultCallBack<K> callBack, @Nullable Class mClass) {
        DataUtils.checkNotNull(contentUrl, "网络请求的contentUrl不能为空");
        get(baseUrl, contentUrl, mClass, callBack);
    }

    /**
     * 直接使用get方法，获取返回数据，不做任何网络处理
     *
     * @param baseUrl
     * @param map
     * @param callback
     */
    public void getStringNet(String baseUrl, Map<String, String> map, final GenericsCallback<String> callback) {
        ((GetBuilder) OkHttpUtils.get()
                .url(baseUrl)).params(map)
                .build()
                .execute(new GenericsCallback<String>() {
                    @Override
                    public void onError(int errorCode, String errorMes, Call call, Exception e) {
                        callback.onError(errorCode, errorMes, call, e);
                    }

                    @Override
                    public void onResponse(String response) {
                        callback.onResponse(response);
                    }
                });

        // This query text is built only for the log line; the request was already sent with map as
        // its params.
        String contentUrl = "";

        for (String key : map.keySet()) {
            contentUrl += key + "=" + map.get(key) + "&";
        }
        Log.e(TAG, "get:" + baseUrl + contentUrl);
    }

    /**
     * Joins the entries as key=value pairs separated by &, then cuts the trailing &, so a=1 and
     * b=2 give "a=1&b=2" in the map's iteration order; the result goes out as the json form value.
     */
    public <K> void putNet(String baseUrl, Map<String, String> map, NetResultCallBack<K> callBack, @Nullable Class mClass) {
        DataUtils.checkNotNull(map, "网络请求的map不能为空");
        String contentUrl = "";
        for (String key : map.keySet()) {
            contentUrl += key + "=" + map.get(key) + "&";
        }
        if (DataUtils.checkStrNotNull(contentUrl)) {
            contentUrl = contentUrl.substring(0, contentUrl.length() - 1);
        }
        postJsonParam(baseUrl, contentUrl, mClass, callBack);
    }

    /**
     * Builds the pairs the same way as the map putNet, but sends them through get as the json
     * query parameter.
     */
    public <K> void getNet(String baseUrl, Map<String, String> map, NetResultCallBack<K> callBack, @Nullable Class mClass) {
        DataUtils.checkNotNull(map, "网络请求的map不能为空");
        String contentUrl = "";
        for (String key : map.keySet()) {
            contentUrl += key + "=" + map.get(key) + "&";
        }
        if (DataUtils.checkStrNotNull(contentUrl)) {
            contentUrl = contentUrl.substring(0, contentUrl.length() - 1);
        }
        get(baseUrl, contentUrl, mClass, callBack);
    }

    /**
     * 接口需要指定类型  不使用UpLoadBean封装
     *
     * @param baseUrl
     * @param msgBean
     * @param callBack
     * @param <T>
     * @param <K>
     */
    public <T, K> void putNet(String baseUrl, T msgBean, NetResultCallBack<K> callBack, @Nullable Class mClass) {
        // Serializes msgBean exactly as it is, without the UpLoadBean envelope or the token and
        // user id that the enum putNet can add.
        DataUtils.checkNotNull(msgBean, "网络请求的msgBean不能为空");
        if (mGson == null) {
            mGson = new Gson();
        }
        String json = mGson.toJson(msgBean);
        postJsonParam(baseUrl, json, mClass, callBack);
    }

    public <T, K> void getNet(String baseUrl, T msgBean, NetResultCallBack<K> callBack, @Nullable Class mClass) {
        DataUtils.checkNotNull(msgBean, "网络请求的msgBean不能为空");
        if (mGson == null) {
            mGson = new Gson();
        }
        String json = mGson.toJson(msgBean);
        get(baseUrl, json, mClass, callBack);
    }

    /**
     * Mirrors postJsonParam for GET: the text becomes the only query parameter, named json, and
     * replies go to doNetResponse. Unlike getCallback, a null error message is passed on
     * unchanged.
     */
    private <K> void get(String url, String json, Class mClass, NetResultCallBack<K> callBack) {
        DataUtils.checkNotNull(callBack, "请注入网络回调!");
        Map<String, String> map = new HashMap<>();
        map.put("json", json);
        OkHttpNetRequest.setAppContext(MyApplication.getInstance());
        OkHttpNetRequest.get(url, map, "aaa", new GenericsCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMes, Call call, Exception e) {
                Log.e(TAG, "errorMes:" + errorMes);
                // Code -105 keeps its number but gets the fixed server-failure text in place of
                // the library's message.
                if (errorCode == -105) {
                    callBack.onFailure(errorCode, "服务器非正常返回,请尝试重试或联系客服！", "");
                } else {
                    callBack.onFailure(errorCode, errorMes, "");
                }
            }

            @Override
            public void onResponse(String response) {
                doNetResponse(response, mClass, callBack);
            }
        });
        Log.e(TAG, "get:" + url + json);
    }


    /**
     * 上传文件
     *
     * @param methodNameEnum
     * @param file
     * @param mClass
     * @param <K>
     */
    public <K> void postFile(NetRequestMethodNameEnum methodNameEnum, File file, Class mClass, NetResultCallBack<K> callBack) {
        OkHttpNetRequest.setAppContext(MyApplication.getInstance());
        // Builds the address the same way as the enum putNet, then posts the file with an empty
        // parameter map.
        String url = methodNameEnum.getMethodName();
        String type = methodNameEnum.getType();
        if (!type.equals("")) {
            url = type + "/" + url;
        }
        Log.e(TAG, URL + url + ".do");
        OkHttpNetRequest.postParmAndFile(URL + url + ".do", new HashMap<String, String>(), file, "aa", getCallback(mClass, callBack));
    }

    /**
     * Every POST path ends here: callBack is checked before anything is sent, and the body goes
     * out as one form field named json under the tag httpTag.
     */
    private <K> void postJsonParam(String url, String json, Class mClass, NetResultCallBack<K> callBack) {
        DataUtils.checkNotNull(callBack, "请注入网络回调!");
        Map<String, String> map = new HashMap<>();
        map.put("json", json);
        OkHttpNetRequest.setAppContext(MyApplication.getInstance());
        OkHttpNetRequest.postParm(url, map, "httpTag", getCallback(mClass, callBack));
        LogUtil.e(TAG, "post:" + url + "," + json);
    }


    /**
     * Shared reply handler for POST and file uploads. A null error message becomes code 0 with the
     * fixed server-failure text, code -105 keeps its number but gets that text, and any other
     * error passes through unchanged; each failure carries an empty method name.
     */
    private <K> GenericsCallback getCallback(final Class mClass, final NetResultCallBack<K> callBack) {
        GenericsCallback callback = new GenericsCallback<String>() {

            @Override
            public void onError(int errorCode, String errorMes, Call call, Exception e) {
                Log.e(TAG, "errorMes:" + errorMes);
                if (errorMes == null) {
                    callBack.onFailure(0, "服务器非正常返回,请尝试重试或联系客服！", "");
                } else if (errorCode == -105) {
                    callBack.onFailure(errorCode, "服务器非正常返回,请尝试重试或联系客服！", "");
                } else {
                    callBack.onFailure(errorCode, errorMes, "");
                }
            }

            @Override
            public void onResponse(String response) {
                doNetResponse(response, mClass, callBack);
            }
        };
        return callback;
    }

    /**
     * 解析数据
     *
     * @param response
     * @param mClass
     * @param callBack
     * @param <K>
     */
    private <K> void doNetResponse(String response, Class mClass, NetResultCallBack<K> callBack) {
        Log.e(TAG, "response:" + response);
        K entity;
        // Every outcome, including failure, is tagged with the server method name taken from the
        // reply; the name is empty when the key is absent or the reply is not valid JSON.
        String methodName = getMethodName(response);
        CheckNetResponse.ErrorBean errorBean = CheckNetResponse.getIntance().checkResponse(response);
        if (errorBean.isError()) {
            // A missing or non-numeric status becomes 0, so a reply with msg set and no status
            // reaches onFailure(0, msg, methodName).
            int status;
            try {
                status = Integer.valueOf(errorBean.getStatus());
            } catch (NumberFormatException e) {
                status = 0;
            }
            callBack.onFailure(status, errorBean.getMsg(), methodName);
            return;
        }
        if (errorBean.isEmpty()) {
            callBack.onDataEmpty(response, methodName);
            return;
        }

        // With no target class, or String, the raw reply text is delivered; otherwise Gson maps
        // the whole reply onto mClass. The unchecked cast to K relies on the caller pairing mClass
        // with K.
        if (mClass == null || mClass == String.class) {
            entity = (K) response;
            callBack.onSuccess(entity, methodName);
        } else {
            if (mGson == null) {
                mGson = new Gson();
            }
            entity = (K) mGson.fromJson(response, mClass);
            callBack.onSuccess(entity, methodName);
        }

    }

    /**
     * 下载文件
     *
     * @param url
     * @param fileCallBack
     */
    public void downFile(String url, FileCallBack fileCallBack) {
        // Skips OkHttpNetRequest and doNetResponse entirely, so fileCallBack alone handles
        // progress, saving and errors.
        OkHttpUtils
                .get()
                .url(url)
                .tag("downLoad")
                .build()
                .execute(fileCallBack);
    }

    private String getMethodName(String response) {
        String methodName = "";
        // The contains test skips JSON parsing for replies that cannot hold the key.
        if (response.contains("methodName")) {
            try {
                JSONObject object = new JSONObject(response);
                methodName = object.getString("methodName");
            } catch (JSONException er) {
                er.printStackTrace();
            }
        }
        return methodName;
    }

    /**
     * Cancels by the tag given when a request was sent, such as httpTag for postJsonParam or aaa
     * for get.
     */
    public void cancelRequest(String tag) {
        OkHttpNetRequest.cancelRequest(tag);
    }
}
