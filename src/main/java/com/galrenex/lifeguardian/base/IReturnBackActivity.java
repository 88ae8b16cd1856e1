/*
 * Activities implement this to expose their back navigation.
 */
package com.galrenex.lifeguardian.base;

//activity 返回事件
public interface IReturnBackActivity {
    void returnBack();
}
