/*
 * Contract for the measure screen: the presenter loads the latest HealthPoint and hands it to the
 * view through setHealthPoint.
 */
package com.galrenex.lifeguardian.business.main;

import com.galrenex.lifeguardian.common.dao.greendao.entity.HealthPoint;

public interface IMeasureContract {
    interface IMeasurePresenter {
        /**
         * 获取最新的指标
         */
        void getHealthPoint();
        /**
         * Reports whether the body file is empty.
         */
        boolean bodyFileIsEmpty();
    }

    //视图接口
    interface IMeasureView {
        //根据最新指标测试结果设置体征情况
        void setHealthPoint(HealthPoint msg);
    }
}
