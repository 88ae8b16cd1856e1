/*
 * Runs every login path of the login screen and then signs the user into the chat service.
 * Password, SMS and QQ-based logins all share one network callback, which stores the returned
 * tokens, identity and hobbies, posts a UserIdEvent and starts the chat login. The view is told
 * the outcome only when imLoginSuccess or imLoginErr fires. For QQ, getOpenId first resolves an
 * access token to an openId, which is handed to the view via getOpenIdSuccess. Verification codes
 * are delegated to a VerifyCodeImpl that reports back through this class.
 */
package com.galrenex.lifeguardian.business.login.presenter;

import android.util.Log;

import com.dreamliner.simplifyokhttp.utils.GsonUtil;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.business.login.ILoginContract;
import com.galrenex.lifeguardian.business.login.model.GetMessageLoginMsgBean;
import com.galrenex.lifeguardian.business.login.model.GetOauthMsgBean;
import com.galrenex.lifeguardian.business.login.model.LoginDataBean;
import com.galrenex.lifeguardian.business.login.model.LoginMsgBean;
import com.galrenex.lifeguardian.business.login.model.OpenIdDataBean;
import com.galrenex.lifeguardian.business.login.model.UserIdEvent;
import com.galrenex.lifeguardian.business.verifycode.IVerifyCode;
import com.galrenex.lifeguardian.business.verifycode.IVerifyCodeResultCallBack;
import com.galrenex.lifeguardian.business.verifycode.VerifyCodeImpl;
import com.galrenex.lifeguardian.business.version.VersionHelp;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;
import com.galrenex.lifeguardian.im.ImHelper;
import com.tool.net.okHttp.GenericsCallback;
import com.tool.util.CollectionUtils;
import com.tool.util.DataUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 登陆
 */

public class LoginPresenter extends BasePresenter implements ILoginContract.ILoginPresenter, ImHelper.ImLoginCallBack, IVerifyCodeResultCallBack {
    private ILoginContract.ILoginView mView;
    private String TAG = getClass().getSimpleName();
    /**
     * Credentials of the current attempt, which the shared success callback writes to preferences;
     * the SMS and OAuth paths reset both to empty strings, and those empty strings are what then
     * get saved.
     */
    private String tempUserName;
    private String tempPassword;
    /**
     * The isExist flag and profile-completion token from the last successful server login; they
     * are held until the chat login finishes and only then passed to the view.
     */
    private String exist = "";
    private String mCompleteProfileToken;
    private IVerifyCode codePresenter;

    public LoginPresenter(IBaseFragment view) {
        super(view, null, NetRequestMethodNameEnum.LOGIN, null, null);
        // The fragment must implement ILoginView, or this cast fails at construction.
        mView = (ILoginContract.ILoginView) view;
        codePresenter = new VerifyCodeImpl(this);
    }

    @Override
    public void getUserNamePwd() {
        String userName = SharedPreferencesHelp.getInstance().getUserName();
        String pwd = SharedPreferencesHelp.getInstance().getPassword(userName);
        mView.setUserName(userName, pwd);
    }

    @Override
    public void login(String userName, String pwd) {
        // Both fields must pass DataUtils.checkStrNotNull; otherwise no request is made and only
        // an error is shown.
        if (DataUtils.checkStrNotNull(userName) && DataUtils.checkStrNotNull(pwd)) {
            mView.showLoading("正在登录...");
            // Kept so the shared success callback can save them once the server accepts the login.
            tempUserName = userName;
            tempPassword = pwd;
            LoginMsgBean msgBean = new LoginMsgBean();
            msgBean.setUserName(userName);
            msgBean.setPassword(pwd);
            msgBean.setDeviceToken(MyApplication.deviceToken);
            msgBean.setCurrentVersion(VersionHelp.getSystemVersionName());
            setBusinessData(msgBean, netResultCallBack);
        }else {
            mView.showErrMsg("账号或密码不能为空");
        }
    }



    /**
     * Shared by the password, SMS and OAuth logins, so it cannot assume which path started it; it
     * reads the credentials from the temp fields that path set.
     */
    private NetResultCallBack netResultCallBack = new NetResultCallBack<LoginDataBean>() {
        @Override
        public void onSuccess(LoginDataBean response, String methodName) {
            LoginDataBean.DataBean dataBean = response.getData().get(0);
            MyApplication.getInstance().setImUserName(dataBean.getHuanxinUserName(), dataBean.getHuanxinPwd());
            MyApplication.getInstance().setUserCode(dataBean.getUserCode());
            SharedPreferencesHelp.getInstance().save_Token_UserId(dataBean.getUserId(), dataBean.getToken());
            SharedPreferencesHelp.getInstance().saveUserName(tempUserName, tempPassword);

            // Other components learn the new user id through EventBus before the chat login
            // starts.
            EventBus.getDefault().post(new UserIdEvent(dataBean.getUserId()));
            // Stored in fields because the view is only told once the asynchronous chat login
            // below reports back.
            exist = dataBean.getIsExist();
            mCompleteProfileToken = dataBean.getCompleteProfileToken();
            List<LoginDataBean.DataBean.UserHobbyBean> hobbyBean = dataBean.getUserHobby();
            setHobbyToDB(hobbyBean);

            //登陆环信
            ImHelper.getInstance().loginToHuanXin(dataBean.getHuanxinUserName(),
                    dataBean.getHuanxinPwd(), LoginPresenter.this);
        }

        @Override
        public void onFailure(int errorCode, String errorMes, String methodName) {
            mView.showErrMsg(errorMes);
            mView.closeLoading();
        }

        @Override
        public void onDataEmpty(String response, String methodName) {
            // An empty response only hides the loading indicator; no message is shown.
            mView.closeLoading();
        }
    };




    @Override
    public void imLoginSuccess() {
        mView.loginSuccess(exist,mCompleteProfileToken);
        Log.i(TAG, "环信登陆成功");
    }

    @Override
    public void imLoginErr(String msg) {
        // The server login and the local saves have already happened at this point; only the chat
        // login failed.
        mView.loginImErr(msg, exist);

        mView.showErrMsg("环信登陆失败,暂时无法接收消息");
        Log.i(TAG, "环信问题:" + msg);
    }

    @Override
    public void loginOauth(GetOauthMsgBean bean) {
        mView.showLoading("正在登录");
        // Blanked so the success callback saves empty credentials rather than those left over from
        // an earlier password attempt.
        tempPassword = "";
        tempUserName = "";
        // Passes OAUTH_LOGIN explicitly instead of the LOGIN name set in the constructor.
        getBusinessData(NetRequestMethodNameEnum.OAUTH_LOGIN, bean, netResultCallBack);
    }

    @Override
    public void getOpenId(String accessToken) {
        mView.showLoading("正在登录");

        Map<String, String> map = new HashMap<>();
        map.put("amp;unionid", "1");
        map.put("access_token", accessToken);
        // QQ's openId endpoint answers with JSON wrapped in a callback(...) call, which
        // getOpenIdFilter strips before parsing.
        NetRequest.getInstance().getStringNet("https://graph.qq.com/oauth2.0/me", map, new GenericsCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMes, Call call, Exception e) {
                mView.showMsg(errorMes);
                mView.closeLoading();
            }

            @Override
            public void onResponse(String response) {
                // Unlike the error path, loading is left showing here.
                mView.getOpenIdSuccess(getOpenIdFilter(response.toString()));
            }
        });
    }

    @Override
    public void loginByVerifyCode(GetMessageLoginMsgBean bean) {
        mView.showLoading("正在登录");
        tempPassword = "";
        tempUserName = "";
        // Uses SMS_LOGIN instead of the constructor's LOGIN name and shares the same result
        // callback.
        setBusinessData(NetRequestMethodNameEnum.SMS_LOGIN, bean, netResultCallBack);
    }

    @Override
    public void sendVerifyCode(String phone, String type) {
        codePresenter.sendVerifyCode(phone,type);
    }

    @Override
    public void sendVerifyCodeCount(int count) {
        mView.sendCodeCount(count);
    }

    @Override
    public void sendCheckVerifyCodeState(int state) {
        // Only state 0 counts as a passed check: the resend countdown stops and the view proceeds;
        // other values do nothing.
        if (state == 0) {
            codePresenter.closeSendCount();
            mView.checkVerifyCodeSuccess();
        }
    }

    @Override
    public void sendVerifyCodeErrorMsg(String msg) {
        mView.showMsg(msg);
        // Unlike ForgetPasswordPresenter, a code error here also re-enables sending.
        mView.canSendVerifyCode();
    }


    private void setHobbyToDB(List<LoginDataBean.DataBean.UserHobbyBean> hobbyBean) {
        if (CollectionUtils.collectionState(hobbyBean) == CollectionUtils.COLLECTION_UNEMPTY) {
            String strHobby = "";
            String strHobbyNum = "";

            for (LoginDataBean.DataBean.UserHobbyBean hobby : hobbyBean) {
                // Names and ids are appended in the same order, each followed by a comma; for
                // example, hobbies {1,Run} and {2,Swim} give "Run,Swim," and "1,2," before
                // trimming.
                strHobby += hobby.getName() + ",";
                strHobbyNum += hobby.getId() + ",";
            }
            // The last comma is cut from both strings; because they were built in step, checking
            // only the name string is enough.
            if (DataUtils.checkStrNotNull(strHobby)) {
                strHobby = strHobby.substring(0, strHobby.lastIndexOf(","));
                strHobbyNum = strHobbyNum.substring(0, strHobbyNum.lastIndexOf(","));
                UserManager   manager = UserManager.getInstance();
                // A new UserBaseInfo with only the two hobby fields set is passed to update; how
                // its other fields are treated is up to UserManager.
                UserBaseInfo info = new UserBaseInfo();
                info.setHobby(strHobby);
                info.setHobbyNum(strHobbyNum);

                manager.update(info);
            }


        }
    }


    @Override
    public void destroy() {
        if (codePresenter != null) {
            codePresenter.stopVerify();
        }
    }

    /**
     * 过滤字符串
     */
    protected String getOpenIdFilter(String content) {

        // The first pass deletes every "callback(" occurrence, so callback( {"openid":"X"} );
        // becomes  {"openid":"X"} );.
        Pattern pattern = Pattern.compile("callback\\(");
        Matcher matcher = pattern.matcher(content);

        StringBuffer sbr = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sbr, "");
        }
        matcher.appendTail(sbr);

        System.out.println(sbr.toString());
        // The second pass deletes every ");", leaving just the JSON object for GsonUtil to parse.
        pattern = Pattern.compile("\\);");
        matcher = pattern.matcher(sbr.toString());

        StringBuffer sbr1 = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sbr1, "");
        }
        matcher.appendTail(sbr1);

        System.out.println(sbr1.toString());
        OpenIdDataBean openId = (OpenIdDataBean) GsonUtil.fromJsonToObj(sbr1.toString(), OpenIdDataBean.class);
        return openId.getOpenid();
    }
}
