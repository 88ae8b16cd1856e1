package com.galrenex.lifeguardian.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * activity 基类接口
 */
public interface IBaseActivity {
    //跳转 activity
    void goActivity(String c_name, Class activityName, @Nullable Bundle bundle);
    //跳转 activity
    void goActivity(String c_name, Class activityName, @Nullable Bundle bundle, Bundle extras);
    //跳转 activity
    void startActForResult(String c_name, Class mClass, @Nullable Bundle bundle, int requestCode);
}
