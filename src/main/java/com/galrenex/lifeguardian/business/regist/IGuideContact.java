package com.galrenex.lifeguardian.business.regist;

/**
 * View and presenter contract for the guide page where the user picks marks.
 */
public interface IGuideContact {

    interface IGuideMarkFragment {

        void showLoading(String msg);

        void closeLoading();

        void requestFail(String code, String msg);

        void requestSuccess(String msg);

        <T> void setMarksData(T data);
    }

    /**
     * The generic parameters leave the payload types to the implementer.
     */
    interface IPresenter {
        /**
         * 请求标签数据
         */
        void requestMarksData();

        /**
         * 修改个人资料
         */
        <K> void upProfileData(K data);

        <L> void upMarks(L marks);
    }
}
