// Stand-in for simplifyokhttp's RequestCall (library not served): runs a request on OkHttp's
// threads, parses the reply there and hands the result or error to the callback on the main thread.
package com.dreamliner.simplifyokhttp.request;

import com.dreamliner.simplifyokhttp.OkHttpUtils;
import com.dreamliner.simplifyokhttp.callback.BaseResponse;
import com.dreamliner.simplifyokhttp.callback.HttpCallBack;
import com.tool.net.okHttp.SqException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    /** Error codes handed to onError. */
    public static final int ERR_NETWORK = -101;
    public static final int ERR_HTTP = -105;
    public static final int ERR_PARSE = -107;

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final HttpCallBack<T> callBack) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final Call call = utils.getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // a cancelled request (cancelTag) reports nothing
                if (call.isCanceled()) {
                    return;
                }
                error(utils, callBack, ERR_NETWORK, "网络连接失败，请检查网络", call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        error(utils, callBack, ERR_HTTP, "服务器返回" + response.code(), call, null);
                        return;
                    }
                    final T result = callBack.parseNetworkResponse(new BaseResponse(response));
                    utils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onResponse(result);
                        }
                    });
                } catch (SqException e) {
                    // the app's GenericsCallback reports a bad reply with its code and text
                    error(utils, callBack, e.getCode(), e.getMessage(), call, e);
                } catch (Exception e) {
                    error(utils, callBack, ERR_PARSE, e.getMessage(), call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void error(OkHttpUtils utils, final HttpCallBack<?> callBack, final int code, final String mes,
                              final Call call, final Exception e) {
        utils.runOnMain(new Runnable() {
            @Override
            public void run() {
                callBack.onError(code, mes, call, e);
            }
        });
    }
}
