/*
 * Static helpers that build GET, url-encoded form POST and multipart POST requests. Each request
 * is tagged, so cancelRequest can drop every request sharing a tag. Every request first passes
 * checkNetwork, which uses the context given to setAppContext. If no context was set, the check is
 * skipped and the request always goes out. GET goes through the library's builder, while both
 * POSTs build an okhttp3 Request directly and execute it through RequestCall with the given
 * GenericsCallback.
 */
package com.tool.net.okHttp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dreamliner.simplifyokhttp.OkHttpUtils;
import com.dreamliner.simplifyokhttp.request.RequestCall;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Tagged GET, form POST and multipart file POST over OkHttp; callbacks arrive on the main thread.
 */
public class OkHttpNetRequest {

    /**
     * Code passed to onError when no network connection is active.
     */
    public static final int ERR_NO_NETWORK = -100;

    private static Context appContext;

    public static void setAppContext(Context context) {
        // Keeps the application context, not the caller's, so this static field holds no activity.
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static void get(String url, Map<String, String> params, String tag, GenericsCallback callback) {
        if (checkNetwork(callback)) {
            OkHttpUtils.get().params(params).url(url).tag(tag).build().execute(callback);
        }
    }

    public static void postParm(String url, Map<String, String> params, String tag, GenericsCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Null values are sent as empty fields: {"a": null} posts a=.
            body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        post(url, body.build(), tag, callback);
    }

    /**
     * Multipart form: the parameters, then the file as part "file".
     */
    public static void postParmAndFile(String url, Map<String, String> params, File file, String tag, GenericsCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        // The file part is named "file", uses the file's own name, comes after all parameters and
        // is always typed application/octet-stream.
        body.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        post(url, body.build(), tag, callback);
    }

    public static void cancelRequest(String tag) {
        // Cancels every queued or running call carrying this tag.
        OkHttpUtils.getInstance().cancelTag(tag);
    }

    private static void post(String url, RequestBody body, String tag, GenericsCallback callback) {
        if (checkNetwork(callback)) {
            new RequestCall(new Request.Builder().url(url).tag(tag).post(body).build()).execute(callback);
        }
    }

    /**
     * Fails the request at once, on the main thread, when the device has no connection.
     */
    private static boolean checkNetwork(final GenericsCallback callback) {
        // Without a context there is nothing to check, so the method returns true.
        if (appContext != null) {
            ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                // The error is posted to the main thread while false is returned at once, so the
                // request is never built.
                OkHttpUtils.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(ERR_NO_NETWORK, "网络不可用，请检查网络设置", null, null);
                    }
                });
                return false;
            }
        }
        return true;
    }
}
