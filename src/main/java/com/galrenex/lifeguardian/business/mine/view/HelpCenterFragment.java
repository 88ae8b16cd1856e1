/*
 * Shows the help site in a WebView, but only after probing each URL with an HTTP HEAD request on a
 * background thread. checkUrlToLoad runs the probe and passes the result to showWebView, which
 * loads either the URL or a bundled error page on the UI thread. The WebView client sends every
 * link tap back through checkUrlToLoad, so pages reached inside the site are probed the same way,
 * and a finished page closes the loading indicator.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 《帮助中心》
 */
public class HelpCenterFragment extends BaseFragment {

    /**
     * One Apache client, created lazily and shared by every probe thread; access to it is
     * serialized on the fragment's monitor.
     */
    private DefaultHttpClient mHttpClient;
    @BindView(R.id.webViewHelp)
    WebView webViewHelp;

    @Nullable
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_help_center, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        titleBar.setTitle("帮助中心");
        initWebData();
        // initWebData runs first, so the client that intercepts links and closes the loader is in
        // place before showWebView loads the first page.
        checkUrlToLoad("http://m.helpsite.example/");
        return view;
    }

    // 监听的返回
    private void initWebData() {
        // 支持js
        webViewHelp.getSettings().setJavaScriptEnabled(true);  //设置WebView属性，能够执行Javascript脚本
        // 接收者
        webViewHelp.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //url是你返回的信息，可以是跳转，也可以是错误网址
                if (url.equals("file:///android_asset/error.html")) {
                    checkUrlToLoad("file:///android_asset/error.html");
                } else {
                    checkUrlToLoad(url);
                }
                // Returning true cancels the WebView's own load; the page appears only after the
                // probe calls showWebView.
                return true;//代表当前页面不由webview进行加载
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors skip the probe and go straight to the bundled error page.
                view.loadUrl("file:///android_asset/error.html");//失败时加载
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                closeLoading();
            }

        });
    }

    // 检查url是否有效
    private void checkUrlToLoad(String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Locking on the fragment stops two threads started close together from each
                // creating a client.
                synchronized (HelpCenterFragment.this) {
                    if (mHttpClient == null) {
                        mHttpClient = new DefaultHttpClient();
                    }
                }
                try {
                    showLoading("页面数据加载中...");
                    HttpHead httpGet = new HttpHead(url);
                    HttpResponse httpResponse;
                    // Running execute under the same lock makes probes use the shared client one
                    // at a time.
                    synchronized (HelpCenterFragment.this) {
                        httpResponse = mHttpClient.execute(httpGet);// 执行请求
                    }
                    int statusCode = httpResponse.getStatusLine().getStatusCode();// 判断状态码
                    String statusText = String.valueOf(statusCode);
                    // 4xx 或 5xx 视为加载失败
                    if (statusText.startsWith("4") || statusText.startsWith("5")) {
                        showWebView(url, false);
                    } else {
                        showWebView(url, true);
                    }
                } catch (Exception e) {
                    // Network errors and malformed URLs end here: the loader is closed, the
                    // exception text is shown, and nothing is loaded.
                    closeLoading();
                    showMsg(e.toString());
                }
            }
        }).start();
    }

    private void showWebView(final String url, final boolean isOk) {
        // 异步显示结果
        Activity activity = getActivity();
        // A null activity means the fragment is detached, so the result is dropped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isOk) {
                    webViewHelp.loadUrl(url);
                } else {
                    showMsg("加载失败");
                    webViewHelp.loadUrl("file:///android_asset/error.html");
                }
            }
        });
    }
}
