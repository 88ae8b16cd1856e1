/*
 * Shows a fixed web page inside a WebView once the fragment's view is created. onCreateView
 * inflates the layout, binds the WebView and then sets it up. onDestroyView releases the binding
 * through the stored Unbinder.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

/**
 * 淘宝店铺
 */
@SuppressLint("ValidFragment")
public class TaoBaoShopFragment extends BaseFragment {

    @BindView(R.id.wv_taobaoshop)
    WebView mWvTaobaoshop;
    /**
     * Kept from bind so onDestroyView can release the views.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_taobao_shop, inflater, container, savedInstanceState, true);
        unbinder = ButterKnife.bind(this, view);
        initWebView();
        return view;
    }

    private void initWebView() {
        WebSettings webSettings = mWvTaobaoshop.getSettings();
        // The loaded page needs JavaScript to run.
        webSettings.setJavaScriptEnabled(true);
        mWvTaobaoshop.loadUrl("https://shop.example/?spm=a230r.7195193.1997079397.2.H91Ul7");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        mWvTaobaoshop.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after the parent's teardown; calling it twice would throw.
        unbinder.unbind();
    }
}
