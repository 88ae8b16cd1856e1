/*
 * Concrete subclass of the shared callback presenter; its getData body is empty.
 */
package com.galrenex.lifeguardian.business.mall.presenter;

public class ClassifyPresenter extends BaseGoodsTypePresenter{
    @Override
    protected void getData() {

    }
}
