/*
 * Shows a physical-exam package as HTML in a WebView and lets the user reach customer service from
 * the title bar. onCreateView binds the views, sets up the title bar and WebView in initView, then
 * sends the GET_PHYSICAL_ITEM request through getBusinessData. On success, the content of the
 * first returned item is rendered as an HTML string. A loading indicator opens before the request
 * and is closed by a WebView callback or by the failure or empty-data callback. The WebView field
 * lives until onDestroy, which destroys it and sets the field to null.
 */
package com.galrenex.lifeguardian.business.vip.view;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.business.service.chat.ISingleChatContact;
import com.galrenex.lifeguardian.business.vip.chat.CustomServerChatActivity;
import com.galrenex.lifeguardian.business.vip.chat.CustomServerHelper;
import com.galrenex.lifeguardian.business.vip.model.GetPhysicalItemMsgBean;
import com.galrenex.lifeguardian.business.vip.model.GetPhysicalitemDataBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.util.LogUtil;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 体检套餐详情
 */

public class PhysicalComFragment extends BaseNonPresenterFragment implements ISingleChatContact.ICustomServerFragment
{
    /**
     * Class simple name, used as the log tag in onReceivedError.
     */
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.wv_information)
    WebView wvInformation;
    private DefaultHttpClient mHttpClient;

    /**
     * Passes the request method to the base class, so getBusinessData calls from this fragment use
     * GET_PHYSICAL_ITEM; the three remaining arguments are passed as null.
     */
    public PhysicalComFragment()
    {
        super(NetRequestMethodNameEnum.GET_PHYSICAL_ITEM, null, null, null);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // setViewResource fills the inherited view field, and ButterKnife.bind needs that view to
        // find wv_information, so this order is required.
        super.setViewResource(R.layout.fragment_webview, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);

        // initView runs before getNetData so the WebView client is installed and the loading
        // indicator is visible before any content can arrive.
        initView();

        getNetData();
        return view;
    }

    private void getNetData()
    {
        GetPhysicalItemMsgBean msgBean =new GetPhysicalItemMsgBean();
        getBusinessData(msgBean, new NetResultCallBack<GetPhysicalitemDataBean>()
        {


            @Override
            public void onSuccess(GetPhysicalitemDataBean response, String methodName)
            {
                // Only element 0 of the returned list is used, and its content is an HTML fragment
                // rather than a URL.
                String content =response.getData().get(0).getContent();
                LogUtil.e("content" ,"content是："+ content);

                // The base URL and history URL are both null. UTF-8 is declared in both the MIME
                // type and the encoding argument so non-ASCII text decodes correctly.
                wvInformation.loadDataWithBaseURL(null, content, "text/html;charset=utf-8", "utf-8", null);
            }

            @Override
            public void onFailure(int code, String msg, String method)
            {

                // The message from the failure callback goes to showMsg unchanged.
                closeLoading();
                showMsg(msg);

            }

            @Override
            public void onDataEmpty(String dataempmsg, String methodName)
            {
                // Empty data only closes the indicator, so the WebView stays blank.
                closeLoading();
            }
        });
    }

    @Override
    public void onDestroy()
    {
        // The null check lets onDestroy skip teardown if the view was never bound, and nulling the
        // field makes a second call skip it as well.
        if (wvInformation != null)
        {
            // Child views are removed first because a destroyed WebView must not be used again.
            wvInformation.removeAllViews();
            wvInformation.destroy();
            wvInformation = null;
        }
        // The base class runs its cleanup after the WebView is released.
        super.onDestroy();
    }

    private void initView()
    {
        titleBar.setTitle("体检套餐");
        // Right title in green; its click passes this fragment, an ICustomServerFragment through
        // goActivity below, to CustomServerHelper.
        titleBar.setRightTitle("预约","#44c660");
        titleBar.setRightTitleOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //联系客服
                CustomServerHelper.getInstance().goCustomService(getActivity(), PhysicalComFragment.this);
            }
        });
        // The indicator opened here is closed in onPageFinished or in onReceivedError, or when the request fails or returns no data.
        showLoading("页面数据加载中...");
        WebSettings settings = wvInformation.getSettings();
        // JavaScript is enabled for the loaded HTML. Universal file access and file-URL access are
        // switched off where those setters exist.
        settings.setJavaScriptEnabled(true);

        // Both file-access setters first appear in JELLY_BEAN, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // On KitKat and later, SINGLE_COLUMN together with overview mode fits the content to
            // the screen width.
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setLoadWithOverviewMode(true);
        }

        wvInformation.setWebViewClient(new WebViewClient()
        {
            /**
             * 防止加载网页时调起系统浏览器
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Returning true cancels every navigation, so a tapped link neither opens another
                // app nor loads inside this WebView.
                return true;
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                LogUtil.e(TAG, "failingUrl: " + failingUrl);
                // A bundled asset page replaces the failed content, and closeLoading runs right
                // after so the indicator is dismissed.
                view.loadUrl("file:///android_asset/error.html");
                closeLoading();
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                // onPageStarted and onReceivedTitle only delegate to super and add no behaviour.
                super.onPageStarted(view, url, favicon);
            }

            //页面加载完成之后执行
            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                // Runs after every finished load, including the asset error page, so closeLoading
                // may be called more than once.
                closeLoading();

            }
        });


        wvInformation.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onReceivedTitle(WebView view, String title)
            {
                super.onReceivedTitle(view, title);
            }
        });
    }

    @Override
    public void goActivity(Bundle bundle)
    {
        // Opens CustomServerChatActivity with the bundle it received, passing null as the first
        // argument.
        goActivity(null, CustomServerChatActivity.class,bundle);

    }
}
