/*
 * Pairs the view and the presenter of the free measurement point feature. The presenter loads the
 * organization list for a language and the map point data, and reports back through the view with
 * data, a server error message or an empty-result message.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint;

import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.business.freemeasurepoint.model.FreeMeasureListBean;

public interface IFreeMeasureContract {
     interface IFreeMeasureView {
        /**
         * 设置网络请求数据
         * @param freeMeasureListBean
         */
        void setDataFromWeb(FreeMeasureListBean freeMeasureListBean);

        /**
         * web服务器错误信息
         * @param error
         */
        void requestFailure(String error);

        /**
         * 请求数据空
         * @param error
         */
        void getDataNull(String error);


    }

     interface IFreeMeasurePresenter extends IBasePresenter {

        /**
         * 获取机构列表
         * @param lang
         */
        void getOrganizationList(String lang);

        /**
         * 查询地图页面点的坐标和信息
         */
        void getMapPoint();

    }
}
