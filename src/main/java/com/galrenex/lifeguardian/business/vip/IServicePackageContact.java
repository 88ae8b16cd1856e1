package com.galrenex.lifeguardian.business.vip;

import com.galrenex.lifeguardian.base.IBaseFragment;

import java.util.List;

/**
 * 界面接口
 */
public interface IServicePackageContact {

    /**
     * 工单历史
     */
    interface IWorkerOrderFragment extends IBaseFragment {
        <T> void setWorkOrderHistory(List<T> data);
    }


    /**
     * 激活卡
     */
    interface IActivationCardFragment extends IBaseFragment{

        /**
         * 设置激活按钮是否能被点击
         */
        void setButtonClickable(boolean isClickable);

        /**
         * 激活成功
         */
        void activatedSuccess();

        /**
         * 激活失败
         */
        void activatedFail();
    }
}
