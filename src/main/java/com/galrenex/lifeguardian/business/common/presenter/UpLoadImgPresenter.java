/*
 * Uploads a batch of image files one at a time and hands the collected server paths to the view.
 * upLoadImg resets state and copies the list, then upLoadImgFile sends the file at upLoadIndex.
 * Each success callback records the returned path, advances the index and starts the next upload.
 * When the index reaches the list size, the loading indicator closes and, if any path was
 * gathered, the paths go to upLoadMedicalCourseInfo. A failure shows the error and stops the
 * chain, so later files are not sent.
 */
package com.galrenex.lifeguardian.business.common.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.business.record.medical.model.UpLoadImgDataBean;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.tool.util.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UpLoadImgPresenter extends BasePresenter {
    private IupLoadImgView mView;
    private int upLoadIndex=0;
    private  List<File> files;
    private  List<String> netPaths;

    public UpLoadImgPresenter(IupLoadImgView view) {
        mView = view;
    }

    /**
     * 上传图片
     */
    public void upLoadImg(List<File> files) {
        upLoadIndex=0;
        netPaths=null;
        if(this.files!=null){
            this.files.clear();
        }
        // Copying keeps the batch from being affected by later changes to the caller's list while
        // the uploads run.
        this.files = new ArrayList<File>(files);
        upLoadImgFile();
    }

    /**
     * 循环上传图片
     */
    private void upLoadImgFile() {

        // With an empty list this is true at once: loading closes and netPaths stays null, so the
        // view gets no path callback.
        if(upLoadIndex==files.size()){
            mView.closeLoading();
            if (CollectionUtils.collectionState(netPaths)==CollectionUtils.COLLECTION_UNEMPTY) {
                mView.upLoadMedicalCourseInfo(netPaths);
            }
            return;
        }
        // The shown count starts from 1; for example, upLoadIndex 0 produces the message for
        // picture 1.
        mView.showLoading("正在上传第" + (upLoadIndex + 1) + "张图片");
        NetRequest.getInstance().
                postFile(NetRequestMethodNameEnum.UPLOAD_IMG, files.get(upLoadIndex), UpLoadImgDataBean.class, new NetResultCallBack<UpLoadImgDataBean>() {
                    @Override
                    public void onSuccess(UpLoadImgDataBean response, String methodName) {
                        if(netPaths==null){
                            netPaths=new ArrayList<String>();
                        }
                        // Only the first entry of the response data supplies the path for this
                        // file.
                        netPaths.add(response.getData().get(0).getNetPath());
                        upLoadIndex++;
                        upLoadImgFile();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMes, String methodName) {
                        mView.showMsg(errorMes);
                        mView.closeLoading();
                    }

                    @Override
                    public void onDataEmpty(String response, String methodName) {
                    }
                });
    }
    public interface IupLoadImgView extends IBaseFragment {
        void  upLoadMedicalCourseInfo(List<String> netPaths);
    }
}
