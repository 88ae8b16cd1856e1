package com.galrenex.lifeguardian.business.mall.presenter;

import android.util.Log;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.mall.IMallHomeContract;
import com.galrenex.lifeguardian.business.mall.model.MallShopSearchBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

/**
 * 功能描述：mall首页展示
 */
public class MallHomePresenter extends BasePresenter implements IMallHomeContract.IMallHomePresenter {

    private IMallHomeContract.IMallHomeView mView;
    /**
     * Uses the simple name of the runtime class, so a subclass logs under its own name.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * 注册商品三级分类标签接口（获取商品首页分类list）
     *
     * @param callBack the call back
     */
    public MallHomePresenter(OnFindClassfiyTagsfoCallBack callBack) {
        // Each constructor takes a different callback type and passes its own method name to
        // super. Only the matching callback field is set and the others stay null, so call only
        // the request method that pairs with the constructor used. An object that implements two
        // of these callback interfaces, or a bare null, makes the constructor call ambiguous at
        // compile time; cast it to pick one.
        super(null, NetRequestMethodNameEnum.GET_STORE_FINDCLASSFIYTAGS, null, null, null);
        mCallBack = callBack;
    }

    /**
     * 注册查询商品列表接口(findCommodityList)
     *
     * @param callBack the call back
     */
    public MallHomePresenter(findCommodityListCallBack callBack) {
        super(null, NetRequestMethodNameEnum.GET_STORE_FINDCOMMODITYLIST, null, null, null);
        mFindCallBack = callBack;
    }

    /**
     * 注册搜索商品列表接口(shopSearch)
     *
     * @param callBack the call back
     */
    public MallHomePresenter(shopSearchCallBack callBack) {
        super(null, NetRequestMethodNameEnum.GET_STORE_SHOPSEARCH, null, null, null);
        mShopSearchCallBack = callBack;
    }

    /**
     * 注册首页商品大分类目录展示接口(showPage)
     *
     * @param callBack the call back
     */
    public MallHomePresenter(showPageCallBack callBack) {
        super(null, NetRequestMethodNameEnum.GET_STORE_SHOWPAGE, null, null, null);
        mShowPageCallBack = callBack;
    }


    /**
     * 注册首页商品预览接口(showPreview)
     *
     * @param callBack the call back
     */
    public MallHomePresenter(showPreviewCallBack callBack) {
        super(null, NetRequestMethodNameEnum.GET_STORE_SHOWPREVIEW, null, null, null);
        mShowPreviewCallBack = callBack;
    }


    /**
     * The interface On find classfiy tagsfo call back.  商品三级分类标签接口（获取商品首页分类list）
     */
    public interface OnFindClassfiyTagsfoCallBack {
        /**
         * On find classfiy tags success.
         *
         * @param response the response
         */
        void getFindClassfiyTagsSuccess(String response);

        /**
         * On find classfiy tags err.
         *
         * @param errorCode the error code
         * @param errorMes  the error mes
         */
        void getFindClassfiyTagsErr(int errorCode, String errorMes);
    }

    /**
     * The interface find commodity list CallBack.
     * 查询商品列表接口(findCommodityList)回调
     */
    public interface findCommodityListCallBack {
        /**
         * 查询商品列表接口初始化成功
         *
         * @param response the response
         */
        void findCommodityListSuccess(String response);

        /**
         * 查询商品列表接口初始化失败
         *
         * @param errorCode the error code
         * @param errorMes  the error mes
         */
        void findCommodityListErr(int errorCode, String errorMes);
    }

    /**
     * The interface shopSearch CallBack.
     * 搜索商品列表接口(shopSearch)回调
     */
    public interface shopSearchCallBack {
        /**
         * 搜索商品列表接口初始化成功
         *
         * @param response the response
         */
        void shopSearchSuccess(String response);

        /**
         * 搜索商品列表接口初始化失败
         *
         * @param errorCode the error code
         * @param errorMes  the error mes
         */
        void shopSearchErr(int errorCode, String errorMes);
    }

    /**
     * The interface showPage CallBack.
     * 首页商品大分类目录展示接口(showPage)回调
     */
    public interface showPageCallBack {
        /**
         * 首页商品大分类目录展示接口初始化成功
         *
         * @param response the response
         */
        void showPageSuccess(String response);

        /**
         * 首页商品大分类目录展示接口初始化失败
         *
         * @param errorCode the error code
         * @param errorMes  the error mes
         */
        void showPageewErr(int errorCode, String errorMes);
    }

    /**
     * The interface showPreview CallBack.
     * 首页商品预览接口(showPreview)回调
     */
    public interface showPreviewCallBack {
        /**
         * 首页商品预览接口初始化成功
         *
         * @param response the response
         */
        void showPreviewSuccess(String response);

        /**
         * 首页商品预览接口初始化失败
         *
         * @param errorCode the error code
         * @param errorMes  the error mes
         */
        void showPreviewErr(int errorCode, String errorMes);
    }


    /**
     * 商品三级分类标签接口（获取商品首页分类list）接口回调
     */
    OnFindClassfiyTagsfoCallBack mCallBack;

    /**
     * The M find call back.
     * 查询商品列表接口(findCommodityList)回调
     */
    findCommodityListCallBack mFindCallBack;

    /**
     * The M shop search call back.
     * 搜索商品列表接口(shopSearch)回调
     */
    shopSearchCallBack mShopSearchCallBack;

    /**
     * The M show page call back.
     * 首页商品大分类目录展示接口(showPage)回调
     */
    showPageCallBack mShowPageCallBack;

    /**
     * The M show preview call back.
     * 首页商品预览接口(showPreview)回调
     */
    showPreviewCallBack mShowPreviewCallBack;

    /**
     * Paired with the OnFindClassfiyTagsfoCallBack constructor; it calls mCallBack without a null
     * check.
     */
    NetResultCallBack callBack = new NetResultCallBack<String>() {
        @Override
        public void onSuccess(String response, String methodName) {
            mCallBack.getFindClassfiyTagsSuccess(response);
        }

        @Override
        public void onFailure(int errorCode, String errorMes, String methodName) {
            mCallBack.getFindClassfiyTagsErr(errorCode, errorMes);
        }

        // Empty data is only logged, and the callback receives neither success nor error. The four
        // listeners below behave the same way.
        @Override
        public void onDataEmpty(String response, String methodName) {
            Log.e(TAG, methodName + "无数据");
        }

    };

    /**
     * 查询商品列表接口响应
     */
    NetResultCallBack mFindCommodityCallBack = new NetResultCallBack<String>() {
        @Override
        public void onSuccess(String response, String methodName) {
            mFindCallBack.findCommodityListSuccess(response);
        }

        @Override
        public void onFailure(int errorCode, String errorMes, String methodName) {
            mFindCallBack.findCommodityListErr(errorCode, errorMes);
        }

        @Override
        public void onDataEmpty(String response, String methodName) {
            Log.e(TAG, methodName + "无数据");
        }

    };

    /**
     * 搜索商品列表接口
     */
    NetResultCallBack mMallShopSearchCallBack = new NetResultCallBack<String>() {
        @Override
        public void onSuccess(String response, String methodName) {
            mShopSearchCallBack.shopSearchSuccess(response);
        }

        @Override
        public void onFailure(int errorCode, String errorMes, String methodName) {
            mShopSearchCallBack.shopSearchErr(errorCode, errorMes);
        }

        @Override
        public void onDataEmpty(String response, String methodName) {
            Log.e(TAG, methodName + "无数据");
        }

    };

    /**
     * 首页商品预览接口
     */
    NetResultCallBack mMallShowPreviewCallBack = new NetResultCallBack<String>() {
        @Override
        public void onSuccess(String response, String methodName) {
            mShowPreviewCallBack.showPreviewSuccess(response);
        }

        @Override
        public void onFailure(int errorCode, String errorMes, String methodName) {
            mShowPreviewCallBack.showPreviewErr(errorCode, errorMes);
        }

        @Override
        public void onDataEmpty(String response, String methodName) {
            Log.e(TAG, methodName + "无数据");
        }

    };

    /**
     * 首页商品大分类目录展示接口
     */
    NetResultCallBack mMallShowPageCallBack = new NetResultCallBack<String>() {
        @Override
        public void onSuccess(String response, String methodName) {
            mShowPageCallBack.showPageSuccess(response);
        }

        @Override
        public void onFailure(int errorCode, String errorMes, String methodName) {
            mShowPageCallBack.showPageewErr(errorCode, errorMes);
        }

        @Override
        public void onDataEmpty(String response, String methodName) {
            Log.e(TAG, methodName + "无数据");
        }

    };


    @Override
    public void findClassfiyTags() {
        // getBusinessData gets no method name here; the only one this class supplies is the one
        // given to super in the constructor.
        getBusinessData(null, callBack);
    }

    @Override
    public void findCommodityList() {
        getBusinessData(null, mFindCommodityCallBack);
    }

    @Override
    public void shopSearch(MallShopSearchBean bean) {
        // This is the only request that sends data; the others pass null.
        getBusinessData(bean, mMallShopSearchCallBack);
    }

    @Override
    public void showPreview() {
        getBusinessData(null, mMallShowPreviewCallBack);
    }

    @Override
    public void showPage() {
        getBusinessData(null, mMallShowPageCallBack);
    }
}
