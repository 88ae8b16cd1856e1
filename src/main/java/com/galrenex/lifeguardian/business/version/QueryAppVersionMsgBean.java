/*
 * Carries an app name and a version as two independent strings with no checks; either stays null
 * until set.
 */
package com.galrenex.lifeguardian.business.version;

public class QueryAppVersionMsgBean {

    private String appName;
    private String version;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
