package com.galrenex.lifeguardian.business.vip;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrenex.lifeguardian.base.BaseMsgBean;

import java.util.List;

/**
 * 中间接口
 */
public interface IServicePackagePContact {

    /**
     * 工单
     */
    interface IWorkOrderPresenter{

        /**
         * 工单查询
         * @param msgBean
         */
        void getWorkOrderHistory(BaseMsgBean msgBean);

        <T extends MultiItemEntity> List<T> filterWorkOrderData(List data);
    }
}
