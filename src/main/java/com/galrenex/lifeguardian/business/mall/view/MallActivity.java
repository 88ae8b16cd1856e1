/*
 * Hosts a WebView that shows the shop page for the stored user id. A header view closes the
 * screen, and the back key walks the page history before leaving. launch starts the screen from a
 * given Context.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;
import com.galrenex.lifeguardian.config.Config;

/**
 * 商城: the shop's web page for the logged-in user, opened from the main screen's middle button.
 */
public class MallActivity extends AppCompatActivity {

    WebView mWebView;
    LinearLayout ll;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MallActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall);
        // Binding comes after setContentView, so the layout's views exist to be found.
        ButterKnife.bind(this);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        // The address is Config.Address plus the shop path, with the user id from
        // SharedPreferencesHelp as the userId query parameter.
        mWebView.loadUrl(Config.Address + "shop/page?userId=" + SharedPreferencesHelp.getInstance().getUserId());
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps back through the page history and consumes the key; only when no
        // history is left does the default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
