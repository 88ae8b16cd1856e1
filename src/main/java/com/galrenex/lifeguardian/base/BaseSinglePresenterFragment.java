/*
 * Fragment base that holds one presenter and forwards each of the eight get, set, add and del
 * calls to it unchanged, so the presenter's default method enums decide which endpoint is hit.
 * setPresenter has to run before any of these calls, since none checks for a null presenter.
 */
package com.galrenex.lifeguardian.base;

import com.galrenex.lifeguardian.common.net.NetResultCallBack;

/**
 * presenter, 单一 presenter 业务处理模式
 */

public abstract class BaseSinglePresenterFragment<T extends IBasePresenter> extends BaseFragment {

    private T mPresenter;

    /**
     * Can be called again to swap presenters; the previous one is not destroyed here.
     */
    public void setPresenter(T tPresenter) {
        this.mPresenter = tPresenter;
    }

    protected T getPresenter() {
        return mPresenter;
    }

    protected <B, K> void getBusinessData(B bean, NetResultCallBack<K> complete) {
        mPresenter.getBusinessData(bean, complete);
    }

    protected <B, K> void setBusinessData(B bean, NetResultCallBack<K> complete) {
        mPresenter.setBusinessData(bean, complete);
    }

    protected <B, K> void addBusinessData(B bean, NetResultCallBack<K> complete) {
        mPresenter.addBusinessData(bean, complete);
    }

    protected <B, K> void delBusinessData(B bean, NetResultCallBack<K> complete) {
        mPresenter.delBusinessData(bean, complete);
    }

    protected <B, K> void getBusinessData(B bean, ICompleteCallback<K> complete) {
        mPresenter.getBusinessData(bean, complete);
    }

    protected <B, K> void setBusinessData(B bean, ICompleteCallback<K> complete) {
        mPresenter.setBusinessData(bean, complete);
    }

    protected <B, K> void addBusinessData(B bean, ICompleteCallback<K> complete) {
        mPresenter.addBusinessData(bean, complete);
    }

    protected <B, K> void delBusinessData(B bean, ICompleteCallback<K> complete) {
        mPresenter.delBusinessData(bean, complete);
    }

    @Override
    public void onDestroy() {
        // The null check lets a fragment that never received a presenter be destroyed; the
        // presenter is released before the superclass teardown.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        super.onDestroy();
    }
}
