/*
 * Request contract: get, set, add and del each come in two forms. The ICompleteCallback form
 * receives only success, and the NetResultCallBack form also receives failure and empty data.
 * destroy is called when the owning fragment is destroyed.
 */
package com.galrenex.lifeguardian.base;

import com.galrenex.lifeguardian.common.net.NetResultCallBack;

/**
 * presenter 基类接口
 */
public interface IBasePresenter {

    <B, K> void getBusinessData(B bean, ICompleteCallback<K> complete);   //使用 ICompleteCallback 接口

    <B, K> void setBusinessData(B bean, ICompleteCallback<K> complete);

    <B, K> void addBusinessData(B bean, ICompleteCallback<K> complete);

    <B, K> void delBusinessData(B bean, ICompleteCallback<K> complete);

    <B, K> void getBusinessData(B bean, NetResultCallBack<K> complete); //使用 NetResultCallBack 接口

    <B, K> void setBusinessData(B bean, NetResultCallBack<K> complete);

    <B, K> void addBusinessData(B bean, NetResultCallBack<K> complete);

    <B, K> void delBusinessData(B bean, NetResultCallBack<K> complete);

    void destroy();
}
