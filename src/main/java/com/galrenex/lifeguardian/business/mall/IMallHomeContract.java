/*
 * Pairs a view and a presenter for the mall home screen: the presenter loads tags, filters by a
 * MallShopSearchBean, and loads or shows goods, while the view receives success or failure
 * callbacks for tags and for goods.
 */
package com.galrenex.lifeguardian.business.mall;

import com.galrenex.lifeguardian.business.mall.model.MallShopSearchBean;

/**
 * 注释 : 商城的接口
 */
public class IMallHomeContract {

    public interface IMallHomeView{
        //获取全部标签成功
        void findClassfiyTagsSuccess();
        //获取全部标签失败
        void findClassfiyTagsErr();
        //获取商品列表成功
        void findClassfiyCommoditySuccess();
        //获取商品列表失败
        void findClassfiyCommodityErr();
    }
    public interface IMallHomePresenter{
        //查询所有标签
        void findClassfiyTags();
        //筛选查询
        void shopSearch(MallShopSearchBean mallShopSearchBean);
        //查询商品列表
        void findCommodityList();
        //显示商品列表
        void showPage();
        //查询预览图
        void showPreview();
    }
}
