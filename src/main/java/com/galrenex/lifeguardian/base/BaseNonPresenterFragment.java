/*
 * Fragment base that owns a single BasePresenter, built in the constructor from this fragment and
 * four request-method values for get, set, add and delete. Each get/set/add/delBusinessData call
 * forwards its bean and callback to that presenter unchanged. onDestroy destroys the presenter
 * before the fragment tears down.
 */
package com.galrenex.lifeguardian.base;

import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

/**
 * 内部持有一个BasePresenter，业务数据的增删改查都交给它处理
 *
 */
public abstract class BaseNonPresenterFragment extends BaseFragment {

    private IBasePresenter mPresenter;

    /**
     * Each subclass must supply all four method values; they fix which request each of the four
     * operations sends.
     */
    public BaseNonPresenterFragment(NetRequestMethodNameEnum getMethod,
                                    NetRequestMethodNameEnum setMethod, NetRequestMethodNameEnum addMethod, NetRequestMethodNameEnum delMethod) {
        mPresenter = new BasePresenter(this, getMethod, setMethod, addMethod, delMethod);
    }

    /**
     * The protected overloads take a NetResultCallBack. B is the request bean and K the result
     * type handed to the callback.
     */
    protected <B, K> void getBusinessData(B bean,
                                          final NetResultCallBack<K> complete) {
        this.mPresenter.getBusinessData(bean, complete);
    }

    protected <B, K> void setBusinessData(B bean,
                                          final NetResultCallBack<K> complete) {
        this.mPresenter.setBusinessData(bean, complete);
    }

    protected <B, K> void addBusinessData(B bean,
                                          final NetResultCallBack<K> complete) {
        this.mPresenter.addBusinessData(bean, complete);
    }

    protected <B, K> void delBusinessData(B bean,
                                          final NetResultCallBack<K> complete) {
        this.mPresenter.delBusinessData(bean, complete);
    }

    /**
     * Public overload for ICompleteCallback, so code outside subclasses can also trigger the same
     * request.
     */
    public <B, K> void getBusinessData(B bean, final ICompleteCallback<K> complete) {
        this.mPresenter.getBusinessData(bean, complete);
    }

    public <B, K> void setBusinessData(B bean,
                                       final ICompleteCallback<K> complete) {
        this.mPresenter.setBusinessData(bean, complete);
    }

    /**
     * 直接添加对象
     */
    public <B, K> void addBusinessData(B bean,
                                       final ICompleteCallback<K> complete) {
        this.mPresenter.addBusinessData(bean, complete);
    }

    /**
     * 直接删除
     */
    public <B, K> void delBusinessData(B bean,
                                       final ICompleteCallback<K> complete) {
        this.mPresenter.delBusinessData(bean, complete);
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before super.onDestroy runs.
        if (this.mPresenter != null) {
            this.mPresenter.destroy();
        }
        super.onDestroy();
    }
}
