package com.galrenex.lifeguardian.business.mall.callback;

/**
 * The interface View call back.
 *
 * @param <V> the type parameter
 */
public interface ViewCallBack<V> {

    /**
     * refreshView接口
     *
     * @param response the type
     * @param data     the v data
     */
    void refreshView(int response, V data);

}
