/*
 * Hosts one of three self-test web pages in a WebView and submits the result the user reaches
 * there. The page address comes from the fragment arguments: it selects the test kind and gets the
 * signed-in user's id appended. Every load first goes through a background HEAD request, which
 * decides between that page and a bundled error page. Tapping the title bar's right button reads
 * attributes of the page's first .score element through a chain of evaluateJavascript calls and
 * passes the values to a base-class request. On success the stored data is updated,
 * UpdateHealthScoreEvent and DiagnosisResultEvent are posted, and the host activity finishes.
 */
package com.galrenex.lifeguardian.business.diagnosis.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.common.model.eventbus.UpdateHealthScoreEvent;
import com.galrenex.lifeguardian.business.diagnosis.modle.DiagnosisDataBean;
import com.galrenex.lifeguardian.business.diagnosis.modle.DiagnosisResultEvent;
import com.galrenex.lifeguardian.business.diagnosis.modle.SetCorporeityResultMsgBean;
import com.galrenex.lifeguardian.business.diagnosis.modle.SetSubHealthSymptomMsgBean;
import com.galrenex.lifeguardian.business.diagnosis.modle.StrokeRiskScoreMsgBean;
import com.galrenex.lifeguardian.business.mine.model.HealthPointBean;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HealthPoint;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.manager.HealthPointManager;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.util.LogUtil;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;
import org.greenrobot.eventbus.EventBus;

/**
 * description:测试自诊断
 */
public class DiagnosisFragment extends BaseNonPresenterFragment {

    /**
     * Bound in onCreateView by ButterKnife and set to null in onDestroy; showWebView checks for
     * that null before touching it.
     */
    @BindView(R.id.wv_information)
    WebView wvInformation;
    /**
     * Holds the argument URL until getBundle replaces it with the same URL plus the userId query.
     * A navigation to the error page reloads this value instead.
     */
    private String myUrl = "";
    /**
     * Stays 0 when the URL matches none of the three test pages, and in that case the finish
     * button does nothing.
     */
    private int testType = 0;//1. 体质诊断 2.亚健康自测 3.卒中风险自查
    private final String TAG = getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_webview, inflater, container, savedInstanceState,true);
        ButterKnife.bind(this, view);
        // The order matters: getBundle must finish before checkUrlToLoad so the first load uses
        // the URL with userId appended, and initView must install the WebView client before any
        // page loads so that errors and link taps are handled.
        getBundle();
        initView();
        checkUrlToLoad(myUrl);
        return view;
    }

    /**
     * Hands the base class the request method names for the stroke, constitution and sub-health
     * results, plus null.
     */
    public DiagnosisFragment() {
        super(NetRequestMethodNameEnum.SET_STROKERISK_SCORE, NetRequestMethodNameEnum.SET_CORPOREITY_RESULT,
                NetRequestMethodNameEnum.SET_SUBHEALTH_SYMPTOM, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the WebView releases it. Nulling the field lets a showWebView still queued
        // from the HEAD thread return instead of loading into a destroyed view.
        if (wvInformation != null) {
            wvInformation.removeAllViews();
            wvInformation.destroy();
            wvInformation = null;
        }
    }

    private void getBundle() {
        // A null from queryBaseInfo, getArguments or the URL entry throws NullPointerException
        // here or just below.
        String userId = UserManager.getInstance().queryBaseInfo().getUserId();
        myUrl = getArguments().getString("URL");
        String url = myUrl + "?userId=" + userId;
        LogUtil.e("URL", "url: " + myUrl);
        // The test kind is matched by substring on the raw argument URL, before the userId query
        // is appended. The first match wins, and no match leaves testType at 0.
        if (myUrl.contains("http://health-app.example/app/appweb/physical-paper")) {
            testType = DiagnosisResultEvent.CORPORREITY;
        } else if (myUrl.contains("http://health-app.example/app/appweb/subhealth-paper")) {
            testType = DiagnosisResultEvent.SUBHEALTH;
        } else if (myUrl.contains("http://health-app.example/app/appweb/stroke-paper")) {
            testType = DiagnosisResultEvent.STROKE;
        }
        // For an argument URL u and user id 42, myUrl becomes u?userId=42, while the log above
        // still prints the raw u.
        myUrl = url;
    }

    private void initTitle() {
        titleBar.setTitle("自我诊断");
        titleBar.setRightTitle("完成");
        titleBar.setRightTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dispatches on the kind set by getBundle. Each branch starts an asynchronous
                // JavaScript read chain, so the click returns before any value arrives.
                if (testType == DiagnosisResultEvent.CORPORREITY) {
                    getCorporeityTestResult();
                } else if (testType == DiagnosisResultEvent.SUBHEALTH) {
                    getSubhealthTestResultScore();
                } else if (testType == DiagnosisResultEvent.STROKE) {
                    getStrokeTestResult();
                }
            }
        });
    }

    private void initView() {
        initTitle();
        // JavaScript must be enabled for the $ selector expressions that evaluateJavascript runs
        // later.
        wvInformation.getSettings().setJavaScriptEnabled(true);

        wvInformation.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true below stops the WebView from navigating on its own, so every link
                // goes through the HEAD check. A link to the bundled error page reloads the test
                // page rather than the error page.
                if (url.equals("file:///android_asset/error.html")) {
                    checkUrlToLoad(myUrl);
                } else {
                    checkUrlToLoad(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error swaps in the bundled error page, whose links
                // shouldOverrideUrlLoading routes back to myUrl.
                view.loadUrl("file:///android_asset/error.html");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Ends the loading indicator that checkUrlToLoad shows before its HEAD request.
                closeLoading();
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
        // Returns silently once the fragment is detached and has no activity, since the load
        // cannot be posted to a UI thread.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // WebView may only be used on the UI thread, and this method is called from the HEAD
        // request thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (wvInformation == null) {
                    return;
                }
                if (isOk) {
                    wvInformation.loadUrl(url);
                } else {
                    wvInformation.loadUrl("file:///android_asset/error.html");
                }
            }
        });
    }

    /**
     * 判断URL是否连接的到，并load到WebView上
     */
    private void checkUrlToLoad(final String url) {
        // The HEAD request runs on a new thread because Android forbids network calls on the main
        // thread. A fresh DefaultHttpClient is made for each check, and its connection manager is
        // shut down in finally whether or not the request succeeds.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DefaultHttpClient mHttpClient = new DefaultHttpClient();
                try {
                    showLoading("页面数据加载中...");
                    HttpHead httpHead = new HttpHead(url);
                    HttpResponse response = mHttpClient.execute(httpHead);
                    int statusCode = response.getStatusLine().getStatusCode();

                    String statusText = String.valueOf(statusCode);
                    // Only the first digit is tested: 404 or 503 loads the error page, while any
                    // 1xx, 2xx or 3xx status loads the requested URL.
                    if (statusText.startsWith("4") || statusText.startsWith("5")) {
                        showWebView(url, false);
                    } else {
                        showWebView(url, true);
                    }
                } catch (Exception e) {
                    // On an exception nothing is loaded, so the WebView keeps its current page.
                    // The indicator is closed and the exception text is shown.
                    closeLoading();
                    showMsg(e.toString());
                    Log.e(TAG, e.toString());
                } finally {
                    mHttpClient.getConnectionManager().shutdown();
                }
            }
        }).start();
    }

    /**
     * Requires API 19 for evaluateJavascript. The value arrives as JSON text, so an absent
     * attribute comes back as the word null and a string comes back wrapped in double quotes.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void getCorporeityTestResult() {
        wvInformation.evaluateJavascript("javascript:$.attr($('.score')[0],'physicalName')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                Log.e("dx", "physicalName==" + s);
                if (s != null && !s.equals("null")) {
                    // Second link of the chain. The still-quoted type name is carried into the
                    // score read, and the result is submitted only when both values exist.
                    getCorporeityScore(s);
                } else {
                    showMsg("未完成测试");
                }
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void getCorporeityScore(final String physicalName) {
        // Reads the score attribute of the same first .score element.
        wvInformation.evaluateJavascript("javascript:$.attr($('.score')[0],'score')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                Log.e("dx", "score==" + s);
                if (s != null && !s.equals("null")) {
                    setCorporeityResult(physicalName, s);
                } else {
                    showMsg("未完成测试");
                }
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void getSubhealthTestResultScore() {
        // The sub-health test reads score first and points second, and setSubHealthSymptom
        // receives them in that order.
        wvInformation.evaluateJavascript("javascript:$.attr($('.score')[0],'score')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                Log.e("dx", "score==" + s);
                if (s != null && !s.equals("null")) {
                    getSubhealthTestResultPoint(s);
                } else {
                    showMsg("未完成测试");
                }
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void getSubhealthTestResultPoint(final String score) {
        wvInformation.evaluateJavascript("javascript:$.attr($('.score')[0],'points')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                Log.e("dx", "points==" + s);
                if (s != null && !s.equals("null")) {
                    // Both values must be present. Missing either one shows the same message and
                    // submits nothing.
                    setSubHealthSymptom(score, s);
                } else {
                    showMsg("未完成测试");
                }
            }
        });
    }



    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void getStrokeTestResult() {
        wvInformation.evaluateJavascript("javascript:$.attr($('.score')[0],'value')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                Log.e("dx", "value==" + s);
                if (s != null && !s.equals("null")) {
                    // The stroke test needs only the value attribute. Its quotes are stripped
                    // here, so the bean, the stored user field and the event all get the bare
                    // text.
                    setStrokeTestResult(s.replace("\"", ""));
                } else {
                    showMsg("未完成测试");
                }
            }
        });
    }

    private void setStrokeTestResult(final String s) {
        // Only this test shows a loading indicator before its request; saveDataToDB closes it on
        // success.
        showLoading("正在保存");
        StrokeRiskScoreMsgBean strokeRiskScoreMsgBean = new StrokeRiskScoreMsgBean();
        strokeRiskScoreMsgBean.setStrokeRiskScore(s);
        // Sent through getBusinessData with an ICompleteCallback that handles only onSuccess. Its
        // string payload is ignored, and the value read from the page is saved instead.
        getBusinessData(strokeRiskScoreMsgBean, new ICompleteCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                saveDataToDB(s);
            }
        });
    }

    private void saveDataToDB(String s) {
        // UserManager.update receives a fresh UserBaseInfo on which the stroke score is the only
        // field set here.
        UserBaseInfo userBaseInfo = new UserBaseInfo();
        userBaseInfo.setStrokeRiskScore(s);
        UserManager.getInstance().update(userBaseInfo);
        EventBus.getDefault().post(new UpdateHealthScoreEvent());
        EventBus.getDefault().post(new DiagnosisResultEvent(DiagnosisResultEvent.STROKE, s));
        closeLoading();
        // getActivity is not checked for null, so this must run while the fragment is still
        // attached.
        getActivity().finish();
    }

    private void setCorporeityResult(String result, String score) {
        // Unescaping runs only when a backslash-u pair is present. If decode throws, the value is
        // used as read.
        if (result.indexOf("\\u") >= 0) {
            try {
                result = decode(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (score.indexOf("\\u") >= 0) {
            try {
                score = decode(score);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // physicalName keeps the JSON quotes. The bean gets them stripped, and businessSucceed
        // strips them again for the event, so the constitution event carries the type name rather
        // than the score.
        final String physicalName = result;

        SetCorporeityResultMsgBean msgBean = new SetCorporeityResultMsgBean();
        msgBean.setCorporeityResult(physicalName.replace("\"", ""));
        msgBean.setCorporeityScore(score.replace("\"", ""));
        // Submitted with setBusinessData. A failure shows the server message and an empty response
        // is only logged; in both cases the screen stays open.
        setBusinessData(msgBean, new NetResultCallBack<DiagnosisDataBean>() {
            @Override
            public void onSuccess(DiagnosisDataBean response, String methodName) {
                businessSucceed(response,physicalName,DiagnosisResultEvent.CORPORREITY);
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                showMsg(errorMes);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                Log.e(TAG, response);
            }
        });
    }

    private void setSubHealthSymptom(final String score, final String point) {
        SetSubHealthSymptomMsgBean msgBean = new SetSubHealthSymptomMsgBean();
        msgBean.setSubHealthSymptomHealthPoint(point.replace("\"", ""));
        msgBean.setSubHealthSymptomScore(score.replace("\"", ""));
        // Uses addBusinessData. The quoted score is passed on to businessSucceed, which strips it
        // for the event, and the failure and empty branches behave as in setCorporeityResult.
        addBusinessData(msgBean, new NetResultCallBack<DiagnosisDataBean>() {
            @Override
            public void onSuccess(DiagnosisDataBean response, String methodName) {
                businessSucceed(response,score,DiagnosisResultEvent.SUBHEALTH);
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                showMsg(errorMes);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                Log.e(TAG, response);
            }
        });
    }

    /**
     * 业务走成功
     *
     * @param response  返回实体
     * @param testScore 所测试项目结果
     * @param testCode  测试类型
     */
    private void businessSucceed(DiagnosisDataBean response, String testScore, int testCode) {
        HealthPoint newHealthPoint = new HealthPoint();
        // Only the first element of the response's data list is used, so an empty list fails at
        // get(0).
        HealthPointBean oldHealthPoint = response.getData().get(0).getHealthPoint();
        newHealthPoint.setEvaluationDate(oldHealthPoint.getEvaluationDate());
        newHealthPoint.setPoint(oldHealthPoint.getPoint());
        // Status arrives as text and is parsed to an int. A non-numeric value throws
        // NumberFormatException before anything is stored.
        newHealthPoint.setStatus(Integer.parseInt(oldHealthPoint.getStatus()));
        newHealthPoint.setSuggest(oldHealthPoint.getSuggest());
        HealthPointBean.DataBean detail = oldHealthPoint.getDetail();
        // The five detail scores are copied only when detail is present; otherwise they are left
        // unset on the new entity.
        if (detail != null) {
            newHealthPoint.setBasic(detail.getBasic());
            newHealthPoint.setVitalSign(detail.getVitalSign());
            newHealthPoint.setMeasure(detail.getMeasure());
            newHealthPoint.setPhysique(detail.getPhysique());
            newHealthPoint.setHealthStatus(detail.getHealthStatus());
        }
        // The stored record is updated before the events are posted, so it already holds the new
        // values when they go out.
        HealthPointManager.getInstance().update(newHealthPoint);
        showMsg("提交成功");
        EventBus.getDefault().post(new UpdateHealthScoreEvent());
        EventBus.getDefault().post(new DiagnosisResultEvent(testCode, testScore.replace("\"", "")));
        getActivity().finish();
    }

    /**
     * 解析 \\uXXXX 以及 \\f \\n \\r \\t 转义，其余转义原样保留
     */
    private static String decode(String utfString) throws Exception {
        // out is sized to the input length and never overflows, because no step writes more
        // characters than it consumes. A backslash-u with four hex digits takes six and writes
        // one, a two-character escape writes one or two, an invalid backslash-u takes three and
        // writes three, and a lone trailing backslash writes one.
        char[] in = utfString.toCharArray();
        int off = 0;
        char[] out = new char[in.length];
        int outLen = 0;
        while (off < in.length) {
            char c = in[off++];
            if (c != '\\') {
                out[outLen++] = c;
                continue;
            }
            if (off < in.length) {
                c = in[off++];
                if (c == 'u') {
                    int value = 0;
                    if (off + 4 <= in.length) {
                        boolean isUnicode = true;
                        for (int i = 0; i < 4; i++) {
                            c = in[off++];
                            switch (c) {
                                case '0':
                                case '1':
                                case '2':
                                case '3':
                                case '4':
                                case '5':
                                case '6':
                                case '7':
                                case '8':
                                case '9':
                                    value = (value << 4) + c - '0';
                                    break;
                                case 'A':
                                case 'B':
                                case 'C':
                                case 'D':
                                case 'E':
                                case 'F':
                                    // A letter adds ten plus its offset from A, so B gives 10 + 1
                                    // = 11.
                                    value = (value << 4) + 10 + c - 'A';
                                    break;
                                case 'a':
                                case 'b':
                                case 'c':
                                case 'd':
                                case 'e':
                                case 'f':
                                    value = (value << 4) + 10 + c - 'a';
                                    break;
                                default:
                                    // All four characters are consumed even after an invalid one,
                                    // which is why the rewind below always steps back exactly
                                    // four.
                                    isUnicode = false;
                                    break;
                            }
                        }
                        if (isUnicode) {
                            out[outLen++] = (char) value;
                            continue;
                        }
                        // 不是合法的十六进制，回退并原样输出
                        off -= 4;
                        out[outLen++] = '\\';
                        out[outLen++] = 'u';
                        out[outLen++] = in[off++];
                        continue;
                    }
                    out[outLen++] = '\\';
                    out[outLen++] = 'u';
                    continue;
                }
                switch (c) {
                    case 'f':
                        out[outLen++] = '\f';
                        continue;
                    case 'n':
                        out[outLen++] = '\n';
                        continue;
                    case 'r':
                        out[outLen++] = '\r';
                        continue;
                    case 't':
                        out[outLen++] = '\t';
                        continue;
                    default:
                        // Any other escape, such as a backslash before a quote, is kept as both
                        // characters.
                        out[outLen++] = '\\';
                        out[outLen++] = c;
                        continue;
                }
            }
            // 末尾单独的反斜杠
            out[outLen++] = '\\';
            // off already equals the input length here, so break just ends the loop.
            break;
        }
        return new String(out, 0, outLen);
    }

}
