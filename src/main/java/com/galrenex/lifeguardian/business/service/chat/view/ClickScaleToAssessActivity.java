package com.galrenex.lifeguardian.business.service.chat.view;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.finalteam.toolsfinal.StringUtils;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.common.model.eventbus.ScaleToAccessEvent;

import org.greenrobot.eventbus.EventBus;

public class ClickScaleToAssessActivity extends AppCompatActivity {
    private WebView webView;
    private ProgressBar progressBar;
    private String url;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_click_scale_to_assess);
        webView = (WebView) this.findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // The activity must be started with extras; an absent flag reads as 0, so assessurl is the
        // default.
        int flag = this.getIntent().getExtras().getInt("flag");
        if (flag == 0) {
            String assessUrl = this.getIntent().getExtras().getString("assessurl");
            // An empty or missing URL leaves the page blank; any flag other than 0 or 1 also loads
            // nothing.
            if (!StringUtils.isEmpty(assessUrl)) webView.loadUrl(assessUrl);
        } else if (flag == 1) {
            String assessUrl = this.getIntent().getExtras().getString("assessurl2");
            if (!StringUtils.isEmpty(assessUrl)) webView.loadUrl(assessUrl);
        }
        webView.setWebViewClient(new WebViewClient() {
            // Each navigation is matched by substring, and the matching event is posted; returning
            // true keeps the WebView from handling the request itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= 21) {
                    if (request.getUrl().toString().contains("lifekeepers://scale/doctor")) {
                        postDoctorMessage();
                    } else if (request.getUrl().toString().contains("lifekeepers://scale/life")) {
                        postLifeMessage();
                    }
                } else {
                    if (request.toString().contains("lifekeepers://scale/doctor")) {
                        postDoctorMessage();
                    } else if (request.toString().contains("lifekeepers://scale/life")) {
                        postLifeMessage();
                    }
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This callback loads the URL in this same WebView before checking it, so ordinary
                // links stay inside the page.
                view.loadUrl(url);
                //覆盖方法 防止跳转到系统浏览器
                if (Build.VERSION.SDK_INT >= 21) {
                    // A URL containing both markers fires only the doctor event, since that one is
                    // checked first.
                    if (url.contains("lifekeepers://scale/doctor")) {
                        postDoctorMessage();
                    } else if (url.contains("lifekeepers://scale/life")) {
                        postLifeMessage();
                    }
                } else {
                    if (url.contains("lifekeepers://scale/doctor")) {
                       postDoctorMessage();
                    } else if (url.contains("lifekeepers://scale/life")) {
                        postLifeMessage();
                    }
                }
                return true;
            }

        });

        // Uses cached resources whenever present, even expired ones, and goes to the network only
        // otherwise.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setWebChromeClient(new WebChromeClient() {
            // At 100 the dialog is dismissed; any lower value creates it if needed or updates its
            // bar.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //设置加载进度的操作
                if (newProgress == 100) {
                    closeDialog(newProgress);
                } else {
                    openDialog(newProgress);
                }
            }
        });
    }

    /**
     * <br> 功 能：发送人工问诊消息
     */
    public  void postDoctorMessage() {
        ScaleToAccessEvent scaleToAccessEvent = new ScaleToAccessEvent();
        // Flag 0 marks the doctor choice, while postLifeMessage uses 1; finish() follows the post,
        // so the result travels only through the event.
        scaleToAccessEvent.setFlag(0);
        EventBus.getDefault().post(scaleToAccessEvent);
        finish();
    }

    /**
     * <br> 功 能：发送生活指导消息
     */
    public  void postLifeMessage() {
        ScaleToAccessEvent scaleToAccessEvent = new ScaleToAccessEvent();
        scaleToAccessEvent.setFlag(1);
        EventBus.getDefault().post(scaleToAccessEvent);
        finish();
    }

    //系统自带返回按键与WebView的后退操作
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through web history first; the key is consumed in either case by returning
            // true.
            if (webView.canGoBack()) {
                //返回上一页面
                webView.goBack();
            } else {
                //关闭当前页面
                super.onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void openDialog(int newProgress) {
        // The dialog is created once per loading run and reused for later progress values.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setTitle("正在加载");
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setProgress(newProgress);
            dialog.show();
        } else {
            dialog.setProgress(newProgress);
        }
    }

    private void closeDialog(int newProgress) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Cleared after dismissal so the next load starts a new dialog.
            dialog = null;
        }
    }
}
