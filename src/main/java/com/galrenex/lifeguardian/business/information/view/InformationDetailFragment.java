/*
 * Shows one information article in a WebView and lets the user collect it or share it. The URL and
 * title come from the fragment arguments. Each URL, including every http link tapped in the page,
 * is first probed with an HTTP HEAD on a worker thread by checkUrlToLoad, and showWebView then
 * loads either that URL or the bundled error page on the UI thread. Alongside this, checkIsCollect
 * takes the article id from the URL and asks the server whether it is collected. The collected
 * state is kept only in the collect icon's drawable: onClick reads it to choose add or delete, and
 * the request callbacks swap it.
 */
package com.galrenex.lifeguardian.business.information.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.business.information.model.AddOrDeleteInformationCollectMsgBean;
import com.galrenex.lifeguardian.business.information.model.IsCollectedOfInformationDataBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.util.LogUtil;
import com.tool.util.DataUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;

public class InformationDetailFragment extends BaseNonPresenterFragment {

    @BindView(R.id.wv_information)
    WebView wvInformation;
    @BindView(R.id.titleBar_img_right2)
    ImageView titleBarImgRight2;
    @BindView(R.id.titleBar_img_right)
    ImageView titleBarImgRight;
    /**
     * Argument URL; it is also the address that is shared and the one reloaded from the error
     * page, and it is not updated when the user follows links inside the page.
     */
    private String infoUrl = "";
    private String title;
    private final String TAG = getClass().getSimpleName();
    /**
     * Created lazily by the first HEAD probe and shut down in onDestroy.
     */
    private DefaultHttpClient mHttpClient;
    /**
     * Set by checkIsCollect from the text after '=' in infoUrl and sent by both add and delete; it
     * stays empty when the URL does not split into exactly two parts.
     */
    private String informationId = "";
    /**
     * Page title recorded in onPageFinished; share refuses to open while it is null or empty.
     */
    private String infoTitle;

    public InformationDetailFragment() {
        // The base class receives the request names for the collected-state query, adding a
        // collect and deleting a collect; the second slot is passed null.
        super(NetRequestMethodNameEnum.IS_COLLECTED_OF_INFORMATION, null,
                NetRequestMethodNameEnum.ADD_INFORMATION_COLLECT, NetRequestMethodNameEnum.DELETE_INFORMATION_COLLECT
        );

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setViewResource inflates the layout into the base class's view field, which must exist
        // before ButterKnife binds the WebView and title-bar icons from it.
        super.setViewResource(R.layout.fragment_webview, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        // Arguments are read first so initView can apply the title, and so infoUrl is ready for
        // both the HEAD probe and the id parse in checkIsCollect.
        getBundle();
        initView();
        checkUrlToLoad(infoUrl);
        // The HEAD probe runs on its own thread, so the collected-state query starts without
        // waiting for the page.
        checkIsCollect();

        return view;
    }

    //检验是否已经收藏过
    private void checkIsCollect() {
        final AddOrDeleteInformationCollectMsgBean msgBean = new AddOrDeleteInformationCollectMsgBean();
        if (!TextUtils.isEmpty(infoUrl)) {
            // Only a URL with exactly one '=' yields an id. For example, '...?id=123' splits into
            // two parts and gives '123'. '...?a=1&id=123' splits into three parts and, like a URL
            // with no '=', hides both icons through parseIdLegal(""). An empty infoUrl skips all
            // of this and leaves the icons as they are.
            String[] splitWeb = infoUrl.split("=");
            if (splitWeb.length == 2) {
                informationId = splitWeb[1];
                if (!parseIdLegal(informationId)) return;
                msgBean.setInformationId(informationId);
                getBusinessData(msgBean, new NetResultCallBack<IsCollectedOfInformationDataBean>() {
                    @Override
                    public void onSuccess(IsCollectedOfInformationDataBean dataBean, String methodName) {
                        // Only the first data entry is read; "1" shows the collected icon and any
                        // other value shows the uncollected one.
                        IsCollectedOfInformationDataBean.DataBean bean = dataBean.getData().get(0);
                        String isCollected = bean.getIsCollected();//是否收藏  0，否，1是
                        if("1".equals(isCollected)){
                            titleBarImgRight2.setImageDrawable(getResources().getDrawable(R.drawable.home_information_collection_pre));
                        }else{
                            titleBarImgRight2.setImageDrawable(getResources().getDrawable(R.drawable.home_information_collection_nor));

                        }
                    }

                    // Failure and empty results leave the icon unchanged.
                    @Override
                    public void onFailure(int errorCode, String errorMes, String methodName) {

                    }

                    @Override
                    public void onDataEmpty(String response, String methodName) {

                    }

                });
            }else{
                parseIdLegal("");
            }
        }
    }

    //检验如果Id不合法，则隐藏图标
    private boolean parseIdLegal(String informationId) {
        // An id that passes checkStrNotNull and has no '-' is accepted. One containing '-', for
        // example '12-3', hides both the share and collect icons and returns false, which stops
        // checkIsCollect before any request.
        if(DataUtils.checkStrNotNull(informationId)&&!informationId.contains("-")){
            return  true;
        }
        //为空或含-不合法
        titleBarImgRight2.setVisibility(View.GONE);
        titleBarImgRight.setVisibility(View.GONE);
        return false;
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed and nulled, so a HEAD result that arrives later finds
        // wvInformation null in showWebView and loads nothing.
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

    private void getBundle() {
        // Keys "URL" and "title" are read from the arguments the caller supplied.
        infoUrl = getArguments().getString("URL");
        LogUtil.e("URL", "URL:" + infoUrl);
        title = getArguments().getString("title");
        // Without a title, the share and collect icons are put on the title bar; with a title they
        // are not set here, and initView shows the title instead.
        if (TextUtils.isEmpty(title)) {
            titleBar.setImgRight(R.drawable.home_information_share_nor);//分享
            titleBar.setImgRight2(R.drawable.home_information_collection_nor);//收藏

        }
    }

    private void initView() {
        if (DataUtils.checkStrNotNull(title))
            titleBar.setTitle(title);
        // JavaScript, DOM storage, database and app cache are on. Pages are laid out for a wide
        // viewport and zoomed out to fit, and zoom works by gesture without on-screen controls.
        WebSettings settings = wvInformation.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDefaultFontSize(18);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDomStorageEnabled(true);
        settings.setSavePassword(true);
        settings.setAllowFileAccess(false);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setSaveFormData(true);//保存表单数据
        settings.setEnableSmoothTransition(true);//是否开启缓慢转变
        // On API 16 and up, pages loaded from file URLs may not read other files or web content;
        // general file access is already off for all versions above.
        if (Build.VERSION.SDK_INT >= 16) {
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
        }
        // Repeats the single-column layout and overview mode already set above.
        if (Build.VERSION.SDK_INT >= 19) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setLoadWithOverviewMode(true);
        }


        wvInformation.setWebViewClient(new WebViewClient() {
            // Always returning true keeps the WebView from navigating by itself. A navigation to
            // the error page's address retries infoUrl, and http or https links load only after
            // their own HEAD probe.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.equals("file:///android_asset/error.html")) {
                    checkUrlToLoad(infoUrl);
                } else if (!url.startsWith("http")) {
                    // A HEAD request can't check links such as tel: or mailto:, so they go to the
                    // app that handles them, if there is one.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
                        startActivity(intent);
                    }
                } else {
                    checkUrlToLoad(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error replaces the page with the bundled error page and closes the
                // loading indicator.
                view.loadUrl("file:///android_asset/error.html");
                closeLoading();//关闭进度条

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The title is read from whatever page finished last, including the error page,
                // and becomes the share title.
                infoTitle = view.getTitle();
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

    private void showWebView(final String url, final boolean isOk) {
        // Called from the HEAD worker thread; a null activity means the fragment is detached, so
        // the result is dropped.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again on the UI thread because onDestroy may have nulled the WebView in
                // between.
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
    }

    private void checkUrlToLoad(final String url) {
        // The URL is checked with an HTTP HEAD on a new thread before the WebView loads it.
        // mHttpClient is created on first use and reused after that. Status codes starting with 4
        // or 5 go to the error page. Everything else loads the URL, for example 302 or 200, while
        // 404 or 500 do not. Any exception shows a message and finishes the whole activity, not
        // just this fragment, unless the fragment has left it already.
        new Thread(new Runnable() {
            @Override
            public void run() {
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
                    if (statusCodeStr.startsWith("4") || statusCodeStr.startsWith("5")) {
                        showWebView(url, false);
                    } else {
                        showWebView(url, true);
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                    closeLoading();//关闭进度条
                    showMsg("抱歉，网址不可用，请联系后台小哥");
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }

                }
            }
        }).start();
    }

    @OnClick({R.id.titleBar_img_right2, R.id.titleBar_img_right})
    public void onClick(View view) {
        //通过getDrawable()获取Drawable对象
        switch (view.getId()) {
            case R.id.titleBar_img_right2://收藏
                Drawable drawable = titleBarImgRight2.getDrawable();
                Drawable normalDrawable = getResources().getDrawable(R.drawable.home_information_collection_nor);
                // The icon's drawable is the only record of collected state. If its constant state
                // matches the uncollected resource, a click adds a collect; otherwise it deletes
                // one.
                if (drawable.getConstantState().equals(normalDrawable.getConstantState())) {
                    //收藏 新增
                    addInformationCollect();
                }else{
                    //取消收藏 删除
                    deleteInformationCollect();
                }

                break;
            case R.id.titleBar_img_right://分享
                // The shared link is infoUrl, the argument URL, even after the user has followed
                // links inside the page. It goes out with the launcher icon as thumbnail and an
                // empty description.
                if(infoTitle!=null&&!infoTitle.equals("")){
                    UMImage image = new UMImage(getActivity(), R.mipmap.ic_launcher);//资源文件
                    UMWeb web = new UMWeb(infoUrl);
                    web.setTitle(infoTitle);//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription("");//描述
                    // The share panel lists five platforms and reports back through
                    // umShareListener.
                    new ShareAction(getActivity()).withMedia(web)
                            .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                            .setCallback(umShareListener).open();
                }else{
                    showMsg("当前页面未加载完成");
                }

                break;

        }

    }

    //取消收藏 删除
    private void deleteInformationCollect() {
        // Sends the id parsed by checkIsCollect. On success the icon turns uncollected only if it
        // still shows the collected drawable; on failure a retry message is shown and the icon is
        // left as it is.
        AddOrDeleteInformationCollectMsgBean msgBean = new AddOrDeleteInformationCollectMsgBean();
        msgBean.setInformationId(informationId);
        delBusinessData(msgBean, new NetResultCallBack<String>() {
            @Override
            public void onSuccess(String response, String methodName) {
                showMsg("取消收藏");
                    Drawable drawable = titleBarImgRight2.getDrawable();
                    Drawable preDrawable =  getResources().getDrawable(R.drawable.home_information_collection_pre);
                    if (drawable.getConstantState().equals(preDrawable.getConstantState())) {
                        titleBarImgRight2.setImageDrawable(getResources().getDrawable(R.drawable.home_information_collection_nor));
                    }
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                showMsg("暂无法取消,稍后再试");
            }

            @Override
            public void onDataEmpty(String response, String methodName) {

            }
        });
    }

    //新增收藏信息
    private void addInformationCollect() {
        // Sends the id parsed by checkIsCollect. On success the icon turns collected only if it
        // still shows the uncollected drawable, so a repeated success does not flip it back.
        AddOrDeleteInformationCollectMsgBean msgBean = new AddOrDeleteInformationCollectMsgBean();
        msgBean.setInformationId(informationId);
        addBusinessData(msgBean, new NetResultCallBack<String>() {
            @Override
            public void onSuccess(String response, String methodName) {
                showMsg("收藏成功");
                Drawable drawable = titleBarImgRight2.getDrawable();
                Drawable normalDrawable = getResources().getDrawable(R.drawable.home_information_collection_nor);
                if (drawable.getConstantState().equals(normalDrawable.getConstantState())) {
                    titleBarImgRight2.setImageDrawable(getResources().getDrawable(R.drawable.home_information_collection_pre));
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                showMsg("暂无法收藏,稍后再试");
            }

            @Override
            public void onDataEmpty(String response, String methodName) {

            }
        });
    }

    /**
     * Each result is shown as a message prefixed with the platform's string form. Starting a share
     * shows nothing, and on error the throwable's message is also logged.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
             showMsg(platform + " 分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showMsg(platform + " 分享失败");
            if (t != null) {
                Log.e("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showMsg(platform + " 分享取消");
        }
    };

    /**
     * Returns null after onDestroy.
     */
    protected WebView getWebView() {
        return wvInformation;
    }
}
