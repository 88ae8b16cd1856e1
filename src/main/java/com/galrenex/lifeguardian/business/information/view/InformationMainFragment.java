/*
 * Shows the information index page in a WebView and opens each tapped link in a new
 * InformationDetailFragment. As in the detail screen, checkUrlToLoad first probes the argument URL
 * with an HTTP HEAD on a worker thread. showWebView then loads that URL, or the bundled error
 * page, on the UI thread. Links open with only a "URL" argument, so the detail screen gets no
 * title and shows its share and collect icons. Network exceptions are shown as a message with the
 * exception text, and the screen stays open.
 */
package com.galrenex.lifeguardian.business.information.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;

public class InformationMainFragment extends BaseFragment {
    @BindView(R.id.wv_information)
    WebView wvInformation;
    private final String TAG = getClass().getSimpleName();
    private String infoUrl = "";
    private String title;
    private DefaultHttpClient mHttpClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_webview, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this,view);
        getBundle();
        initView();
        // The HEAD probe starts after initView, so the WebView client is in place before any page
        // loads.
        checkUrlToLoad(infoUrl);
        return view;
    }

    private void getBundle() {
        infoUrl = getArguments().getString("URL");
        // The title is passed to the title bar as read, even when it is absent.
        title = getArguments().getString("title");
    }
    @Override
    public void onDestroy() {
        // Nulling the WebView lets a late HEAD result find it null in showWebView and skip
        // loading.
        if (wvInformation != null) {
            wvInformation.removeAllViews();
            wvInformation.destroy();
            wvInformation = null;
        }
        if (mHttpClient != null) {
            mHttpClient.getConnectionManager().shutdown();
            mHttpClient = null;
        }
        super.onDestroy();
    }
    private void showWebView(final String url, final boolean isOk) {
        // If the fragment is detached, getActivity() returns null and the resulting exception is
        // caught and printed, so a late result is dropped.
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (wvInformation == null) {
                        return;
                    }
                    if (isOk) {
                        wvInformation.loadUrl(url);
                    } else {
                        showMsg("加载失败");
                        wvInformation.loadUrl("file:///android_asset/error.html");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        titleBar.setTitle(title);

        // Only JavaScript is enabled here; the other WebView settings keep their defaults.
        wvInformation.getSettings().setJavaScriptEnabled(true);// 可以使用JS

        wvInformation.setWebViewClient(new WebViewClient() {
            // Always returns true, so the index page never navigates itself. A navigation to the
            // error page's address retries a fixed index address through the HEAD probe. Any other
            // link, including non-http schemes, opens in a new InformationDetailFragment.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(TAG, "url==" + url);
                if (url.equals("file:///android_asset/error.html")) { //重新获取原来的地址去加载。
                    checkUrlToLoad("http://www.health-portal.example/app/appweb.do?informationIndex");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", url);
                    startFragment(InformationMainFragment.this, new InformationDetailFragment(), bundle);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Unlike the detail screen, this handler leaves the loading indicator alone; it is
                // closed only in onPageFinished.
                Log.e(TAG, "failingUrl: " + failingUrl);
                view.loadUrl("file:///android_asset/error.html");//设置本地资源
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                closeLoading();//关闭进度条

            }
        });
        wvInformation.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

    }


    private void checkUrlToLoad(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The client is created lazily on the worker thread and reused; onDestroy shuts it
                // down.
                if (mHttpClient == null) {
                    mHttpClient = new DefaultHttpClient();
                }
                try {
                    showLoading("页面数据加载中...");
                    HttpHead httpGet = new HttpHead(url);
                    HttpResponse response;
                    response = mHttpClient.execute(httpGet);
                    int statusCode = response.getStatusLine().getStatusCode();
                    String statusCodeStr = String.valueOf(statusCode);
                    // A status beginning with 4 or 5, such as 404 or 503, shows the error page;
                    // any other code, such as 200 or 302, loads the URL.
                    if (statusCodeStr.startsWith("4") || statusCodeStr.startsWith("5")) {
                        showWebView(url, false);
                    }  else {
                        showWebView(url, true);
                    }
                } catch (Exception e) {
                    // Any exception, such as an unreachable host, closes the loading indicator and
                    // shows the exception text; unlike the detail screen, the activity is not
                    // finished.
                    Log.e(TAG, e.toString());
                    closeLoading();//关闭进度条
                    showMsg(e.toString());
                }
            }
        }).start();
    }

}
