/*
 * Declares view and presenter contracts for the catalog screen; the presenter queries all
 * catalogs.
 */
package com.galrenex.lifeguardian.business.mall;

/**
 * 注释 : 商城的接口
 */
public class IMallGoodsTypeMainContract {

    public interface IMallHomeGoodsTypeMainView{

    }
    public interface IMallGoodsTypeMainPresenter{
        //查询所有目录
        void findCatalogAll();
    }
}
