/*
 * Asks the server whether a newer app version exists and passes the answer to an ICheckVSListener.
 * Static helpers also read the installed app's version code and name and the Android release.
 * checkUpdate sends the app name and local version code. netListener turns a reply with data into
 * updateVersion, a failure into checkFailed, and an empty reply into noUpdateVersion.
 * setCheckListener has to be called before a reply arrives, because every branch calls the
 * listener without a null check.
 */
package com.galrenex.lifeguardian.business.version;

import android.content.pm.PackageManager;
import android.os.Build;

import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

public class VersionHelp {
    private ICheckVSListener listener;

    public void setCheckListener(ICheckVSListener listener) {
        this.listener = listener;
    }

    public interface ICheckVSListener {
        void updateVersion(String url, String s);

        void checkFailed(String msg);

        void noUpdateVersion();
    }

    NetResultCallBack netListener = new NetResultCallBack<QueryAppVersionDataBean>() {

        @Override
        public void onSuccess(QueryAppVersionDataBean model, String methodName) {
            // Only the first entry of the returned data list is used; its url and version are
            // passed on.
            listener.updateVersion(model.getData().get(0).getUrl(), model.getData().get(0).getVersion());
        }

        @Override
        public void onFailure(int model, String msg, String methodName) {
            listener.checkFailed(msg);
        }

        @Override
        public void onDataEmpty(String model, String methodName) {
            listener.noUpdateVersion();
        }
    };


    public void checkUpdate() {
        QueryAppVersionMsgBean msgBean = new QueryAppVersionMsgBean();
        msgBean.setAppName("GuardLife.apk");
        // The code is a double, so a versionCode of 12 is sent as the text 12.0.
        msgBean.setVersion(String.valueOf(getLocalVersionCode()));
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.QUERY_APP_VERSION, msgBean, netListener, QueryAppVersionDataBean.class);
    }

    public static double getLocalVersionCode() {
        double vCode = 0;
        try {
            vCode = MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.getInstance().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return vCode;
    }

    public static String getVersionName() {
        String vName = "";
        try {
            vName = MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.getInstance().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return vName;
    }

    public static String getSystemVersionName() {
        return Build.VERSION.RELEASE + "";
    }
}
