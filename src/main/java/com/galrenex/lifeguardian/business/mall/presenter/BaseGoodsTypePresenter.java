package com.galrenex.lifeguardian.business.mall.presenter;

import com.galrenex.lifeguardian.business.mall.callback.ViewCallBack;

/**
 * Holds at most one view callback; a later add replaces the earlier one.
 */
public abstract class BaseGoodsTypePresenter {
    /**
     * The view call back.
     */
    protected ViewCallBack mViewCallBack;

    /**
     * Add.
     *
     * @param viewCallBack the callBack
     */
    public void add(ViewCallBack viewCallBack) {
        mViewCallBack = viewCallBack;
    }

    /**
     * Remove.
     */
    public void remove() {
        // After remove the field is null, so a subclass must check it before calling refreshView.
        mViewCallBack = null;
    }

    /**
     * 获取数据
     */
    protected abstract void getData();
}
