/*
 * Routes data requests to the NetRequest singleton. The four method enums given at construction
 * back the get, set, add and del calls, while the overloads that take an enum use the one passed
 * in. Each path ends in executeBusinessData, which reads the callback's first directly implemented
 * generic interface to find the response class, falling back to String. It then hands method,
 * bean, callback and class to putNet. ICompleteCallback callers are wrapped in a NetResultCallBack
 * that reports failure and empty data to mView instead of to the caller.
 */
package com.galrenex.lifeguardian.base;

import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.util.LogUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * presenter 基类
 */

public class BasePresenter implements IBasePresenter {

    /**
     * The runtime subclass's simple name, used as the log tag.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * Null after the no-argument constructor; failures on the ICompleteCallback path are then
     * neither shown nor logged.
     */
    protected IBaseFragment mView;
    private NetRequest mNet;

    //使用网络
    private NetRequestMethodNameEnum getMethod;
    /**
     * These, with getMethod above, are left null by the first two constructors, and the matching
     * default call then throws NullPointerException.
     */
    private NetRequestMethodNameEnum setMethod;
    private NetRequestMethodNameEnum addMethod;
    private NetRequestMethodNameEnum delMethod;

    public BasePresenter(){
        this.mNet = NetRequest.getInstance();
    }

    public BasePresenter(IBaseFragment view){
        this.mView = view;
        this.mNet = NetRequest.getInstance();
    }

    public BasePresenter(IBaseFragment view, NetRequestMethodNameEnum getMethod, NetRequestMethodNameEnum setMethod, NetRequestMethodNameEnum addMethod, NetRequestMethodNameEnum delMethod) {
        this.mView = view;

        this.getMethod = getMethod;
        this.setMethod = setMethod;
        this.addMethod = addMethod;
        this.delMethod = delMethod;

        this.mNet = NetRequest.getInstance();
    }

    /**
     * 默认的url请求用法
     * @param bean
     * @param complete
     * @param <B>
     * @param <K>
     */
    @Override
    public <B, K> void getBusinessData(B bean, ICompleteCallback<K> complete) {
        executeBusinessData(getMethod, bean, complete);
    }
    @Override
    public <B, K> void setBusinessData(B bean, ICompleteCallback<K> complete) {
        executeBusinessData(setMethod, bean, complete);
    }
    @Override
    public <B, K> void addBusinessData(B bean, ICompleteCallback<K> complete) {
        executeBusinessData(addMethod, bean, complete);
    }
    @Override
    public <B, K> void delBusinessData(B bean, ICompleteCallback<K> complete) {
        executeBusinessData(delMethod, bean, complete);
    }
    @Override
    public <B, K> void getBusinessData(B bean, NetResultCallBack<K> complete) {
        executeBusinessData(getMethod, bean, complete);
    }
    @Override
    public <B, K> void setBusinessData(B bean, NetResultCallBack<K> complete) {
        executeBusinessData(setMethod, bean, complete);
    }
    @Override
    public <B, K> void addBusinessData(B bean, NetResultCallBack<K> complete) {
        executeBusinessData(addMethod, bean, complete);
    }
    @Override
    public <B, K> void delBusinessData(B bean, NetResultCallBack<K> complete) {
        executeBusinessData(delMethod, bean, complete);
    }

    /**
     * 自定义接口的请求方法， 使用NetResultCallBack处理
     * @param method       请问接口类型
     * @param bean        bean对象
     * @param complete    回调对象
     * @param <B>
     * @param <K>
     */
    public <B, K> void getBusinessData(NetRequestMethodNameEnum method, B bean, NetResultCallBack<K> complete) {
        // Uses the method passed in instead of the constructor's default; the three overloads
        // below do the same.
        executeBusinessData(method, bean, complete);
    }

    public  <B, K> void setBusinessData(NetRequestMethodNameEnum method, B bean, NetResultCallBack<K> complete) {
        executeBusinessData(method, bean, complete);
    }

    public  <B, K> void addBusinessData(NetRequestMethodNameEnum method, B bean, NetResultCallBack<K> complete) {
        executeBusinessData(method, bean, complete);
    }

    public  <B, K> void delBusinessData(NetRequestMethodNameEnum method, B bean, NetResultCallBack<K> complete) {
        executeBusinessData(method, bean, complete);
    }

    /**
     * complete's own class must implement at least one interface itself, as an anonymous new
     * NetResultCallBack<User>(){} does, which yields User. If that first interface is raw, as for
     * a lambda, the response class falls back to String.
     */
    public <B, K> void executeBusinessData(NetRequestMethodNameEnum method, B bean, NetResultCallBack<K> complete) {
        if(method == null) throw new NullPointerException();

        Type[] genType = complete.getClass().getGenericInterfaces();
        Type[] params;
        Class<K> entityClass;

        if(genType[0] instanceof ParameterizedType){
             params  = ((ParameterizedType)genType[0]).getActualTypeArguments();
             entityClass = (Class) params[0];
        }
        else entityClass = (Class<K>) String.class;

        this.mNet.putNet(method, bean, complete, entityClass);
    }

    /**
     * Type discovery runs on the caller's ICompleteCallback, not on the wrapper below, so new
     * ICompleteCallback<User>(){} still parses the response as User.
     */
    private <B, K> void executeBusinessData(NetRequestMethodNameEnum method, B bean, ICompleteCallback<K> complete) {
        if(method == null) throw new NullPointerException();

        Type[] genType = complete.getClass().getGenericInterfaces();
        Type[] params;
        Class<K> entityClass;

        if(genType[0] instanceof ParameterizedType){
            params  = ((ParameterizedType)genType[0]).getActualTypeArguments();
            entityClass = (Class) params[0];
        }
        else entityClass = (Class<K>) String.class;

        mNet.putNet(method, bean, new NetResultCallBack<K>() {
            @Override
            public void onSuccess(K response, String methodName) {
                complete.onSuccess(response);
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                // Failure closes the loading view, shows the message and logs it with the method
                // name; the caller's callback hears nothing.
                if (mView != null) {
                    mView.closeLoading();
                    mView.showMsg(errorMes);
                    LogUtil.e(TAG, "[" + methodName + "]" + errorMes);
                }
            }

            @Override
            public void onDataEmpty(String data, String method) {
                if (mView != null) {
                    mView.closeLoading();
                }
            }
        }, entityClass);
    }

    @Override
    public void destroy() {

    }
}
