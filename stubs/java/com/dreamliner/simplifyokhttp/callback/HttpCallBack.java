// Stand-in for simplifyokhttp's HttpCallBack (library not served): parses a reply on the network
// thread; onResponse, onError and inProgress run on the main thread.
package com.dreamliner.simplifyokhttp.callback;

import okhttp3.Call;

public abstract class HttpCallBack<T> {

    public abstract T parseNetworkResponse(BaseResponse response) throws Exception;

    public abstract void onError(int errorCode, String errorMes, Call call, Exception e);

    public abstract void onResponse(T response);

    /** Download progress (0..1) of a body of total bytes. */
    public void inProgress(float progress, long total) {
    }
}
