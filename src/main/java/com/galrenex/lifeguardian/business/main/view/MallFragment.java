/*
 * Shows the web shop inside a WebView, loading the shop page for the user id stored in shared
 * preferences with JavaScript enabled. The back key steps back through the WebView's history while
 * it has any, going through a Handler message, and once there is no history left it falls through
 * to the host's normal back handling.
 */
package com.galrenex.lifeguardian.business.main.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;

public class MallFragment extends BaseFragment {

    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.webView) WebView mWebView;

    Unbinder unbinder;
    /**
     * Message 1 is the only handled code and triggers a history step back. onDestroyView removes
     * it, so a queued step cannot reach a view that has been unbound.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message message) {
            switch (message.what){
                case 1:
                    webViewGoBack();
                    break;
            }
        }
    };

    private void webViewGoBack(){
        mWebView.goBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_mall, inflater, container, savedInstanceState, true );
        unbinder = ButterKnife.bind(this, view);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        mWebView.loadUrl(com.galrenex.lifeguardian.config.Config.Address+"shop/page?userId="+ SharedPreferencesHelp.getInstance().getUserId());
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                boolean back = false;
                // The key is consumed on both ACTION_DOWN and ACTION_UP while history exists, but
                // the step back is queued only on ACTION_DOWN, so one press moves back exactly one
                // page.
                if ((i == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
                    //点击返回按钮的时候判断有没有上一页
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        handler.sendEmptyMessage(1);
                    }
                    back = true;
                }
                return back;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeMessages(1);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


}
