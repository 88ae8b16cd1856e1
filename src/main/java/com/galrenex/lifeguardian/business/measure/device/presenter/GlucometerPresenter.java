/*
 * Loads the stored blood-sugar range once in the constructor and formats it as "a-b" strings.
 * getBeforeArea joins less and more, and getAfterArea joins min and max. For example, less 3.9 and
 * more 6.1 give "3.9-6.1".
 */
package com.galrenex.lifeguardian.business.measure.device.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.IGlucometerContract;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.galrenex.lifeguardian.common.dao.greendao.manager.HearthAreaManager;

public class GlucometerPresenter extends BasePresenter implements IGlucometerContract.IGlucometerPresenter {
    /**
     * Read once in the constructor and reused by both getters; later changes to the stored range
     * are not picked up.
     */
    private HearthArea area;

    public GlucometerPresenter() {
        area = HearthAreaManager.getInstance().query(HearthParamEnum.bloodSugar.name());
    }

    @Override
    public String getBeforeArea() {
        return area.getLess() + "-" + area.getMore();
    }

    @Override
    public String getAfterArea() {
        return area.getMin() + "-" + area.getMax();
    }
}
