package com.galrenex.lifeguardian.business.mall.presenter;

import com.google.gson.JsonParser;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.mall.IMallGoodsTypeMainContract;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

/**
 * 功能描述：mall商品大分类目录presenter
 */
public class MallGoodsTypeMainPresenter extends BasePresenter implements IMallGoodsTypeMainContract.IMallGoodsTypeMainPresenter {

    private String TAG = getClass().getSimpleName();
    /**
     * 商品大分类目录接口回调
     */
    OnfindCatalogAllCallBack mCatalogAllCallBack;

    /**
     * The interface On find catalog all call back.
     */
    public interface OnfindCatalogAllCallBack {
        /**
         * On find catalog all success.
         *
         * @param response the response
         */
        void getfindCatalogAllSuccess(String response);

        /**
         * On find catalog all err.
         *
         * @param errorCode the error code
         * @param errorMes  the error mes
         */
        void getfindCatalogAllErr(int errorCode, String errorMes);
    }

    /**
     * 注册商品大分类目录接口
     *
     * @param callBack the call back
     */
    public MallGoodsTypeMainPresenter(OnfindCatalogAllCallBack callBack) {
        // This is the only method name this class supplies; findCatalogAll passes none.
        super(null, NetRequestMethodNameEnum.GET_STORE_FINDCATALOGALL, null, null, null);
        // Both result listeners call this without a null check, so callBack must not be null.
        mCatalogAllCallBack = callBack;
    }

    /**
     * 商品大分类目录接口返回监听
     */
    NetResultCallBack mFindCatalogAllCallBack = new NetResultCallBack<String>() {
        @Override
        public void onSuccess(String response, String methodName) {
            // The view parses a catalog list: hand on the reply's data array.
            mCatalogAllCallBack.getfindCatalogAllSuccess(new JsonParser().parse(response).getAsJsonObject().get("data").toString());
        }

        @Override
        public void onFailure(int errorCode, String errorMes, String methodName) {
            mCatalogAllCallBack.getfindCatalogAllErr(errorCode, errorMes);
        }

        // An empty result reaches neither getfindCatalogAllSuccess nor getfindCatalogAllErr.
        @Override
        public void onDataEmpty(String response, String methodName) {
        }

    };


    @Override
    public void findCatalogAll() {
        // Sends no request data.
        getBusinessData(null, mFindCatalogAllCallBack);
    }
}
