/*
 * Screen for adding, editing or viewing one physical-exam report, built on a base fragment that
 * supplies the form widgets and the network requests. getViewModel and getDataModel read the
 * arguments bundle: without an "id" it is add mode, and a non-null "userId" makes the form
 * read-only. They also set isAdd and id, so both must have run before upLoadImgSuccess or
 * deletePhysical use those fields. After checkData passes and the images are uploaded, a request
 * bean is sent as either an add or a modify. Every successful write ends in turnBack.
 */
package com.galrenex.lifeguardian.business.record.physicals.view;

import android.os.Bundle;

import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.common.model.GetOrDelMsgBean;
import com.galrenex.lifeguardian.business.record.bean.ImgBean;
import com.galrenex.lifeguardian.business.record.bean.ReplyBean;
import com.galrenex.lifeguardian.business.record.medical.model.AddModifyBaseFragmentDataModel;
import com.galrenex.lifeguardian.business.record.medical.model.AddModifyBaseFragmentViewModel;
import com.galrenex.lifeguardian.business.record.physicals.model.PhysicalsMsgBean;
import com.galrenex.lifeguardian.business.record.view.PhysicalExam_MedicalCourse_AddModifyBaseFragment;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.tool.util.CollectionUtils;
import com.tool.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加或修改体检报告页面
 */
public class AddOrModifyPhysicalsFragment extends PhysicalExam_MedicalCourse_AddModifyBaseFragment {

    private AddModifyBaseFragmentViewModel viewModel;
    private AddModifyBaseFragmentDataModel dataModel;
    private boolean isAdd;
    private String id;

    public AddOrModifyPhysicalsFragment() {
        super(null, NetRequestMethodNameEnum.MODIFY_PHYSICALS,
                NetRequestMethodNameEnum.ADD_PHYSICALS, NetRequestMethodNameEnum.DEL_PHYSICALS);
    }

    @Override
    protected void deleteAction() {
        deletePhysical();
    }

    @Override
    protected void clickType() {
        // The organization is typed as free text in an input dialog. checkUpLoad later requires it
        // to be non-empty, and it is sent as physicalsOrg.
        new CustomDialog.Builder(getActivity()).input().setTitle("请输入机构名称").setConfirm("确认").setCancel("取消")
                .setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object obj, String str) {
                        tv_typeContent.setText(obj.toString());
                    }

                    @Override
                    public void dialogCancel() {
                    }
                }).show();
    }

    @Override
    protected boolean checkData() {
        return checkUpLoad();
    }

    /**
     * Receives the remote paths of newly uploaded images and builds the request from the current
     * form text plus the image changes.
     */
    @Override
    protected void upLoadImgSuccess(List<String> photoPath) {
        PhysicalsMsgBean physicalsMsgBean = new PhysicalsMsgBean();
        physicalsMsgBean.setRemark(edtRemarkContent.getText().toString());
        physicalsMsgBean.setPhysicalsDate(tv_treatment_time_info.getText().toString());
        physicalsMsgBean.setPhysicalsOrg(tv_typeContent.getText().toString());
        List<ImgBean> imgBeanList = new ArrayList<>();

        // Removed images become entries carrying only an id, and new uploads below carry only a
        // netPath. Both go into one list, so two deletions and one upload give three entries.
        if (CollectionUtils.collectionState(deleteIds) == CollectionUtils.COLLECTION_UNEMPTY) {
            for (String id : deleteIds) {
                ImgBean imgBean = new ImgBean();
                imgBean.setId(id);
                imgBeanList.add(imgBean);
            }
        }

        if (CollectionUtils.collectionState(photoPath) == CollectionUtils.COLLECTION_UNEMPTY) {
            for (String path : photoPath) {
                ImgBean imgBean = new ImgBean();
                imgBean.setNetPath(path);
                imgBeanList.add(imgBean);
            }
        }

        // With no deletions and no uploads, img is left unset rather than set to an empty list.
        if (CollectionUtils.collectionState(imgBeanList) == CollectionUtils.COLLECTION_UNEMPTY)
            physicalsMsgBean.setImg(imgBeanList);

        //请求接口
        if (isAdd) {
            addPhysicals(physicalsMsgBean);
        } else {//修改
            // Edit mode must carry the record id read in getDataModel; add mode leaves it unset.
            physicalsMsgBean.setId(id);
            modifyData(physicalsMsgBean);
        }
    }

    /*添加体检报告*/
    private void addPhysicals(PhysicalsMsgBean addMedicalHistoryMsgBean) {
        // Every outcome closes the loading indicator, but only success returns to the list. After
        // a failure or an empty reply the form stays open. modifyData below follows the same
        // pattern.
        addBusinessData(addMedicalHistoryMsgBean, new NetResultCallBack() {
            @Override
            public void onSuccess(Object bean, String requestCode) {
                closeLoading();
                showMsg("添加成功");
                turnBack();
            }

            @Override
            public void onFailure(int resultCode, String errorMsg, String requestCode) {
                closeLoading();
                showMsg(errorMsg);
            }

            @Override
            public void onDataEmpty(String msg, String requestCode) {
                closeLoading();
            }
        });
    }

    /*修改*/
    private void modifyData(PhysicalsMsgBean addMedicalHistoryMsgBean) {
        setBusinessData(addMedicalHistoryMsgBean, new NetResultCallBack() {
            @Override
            public void onSuccess(Object bean, String requestCode) {
                closeLoading();
                showMsg("修改成功");
                turnBack();
            }

            @Override
            public void onFailure(int resultCode, String errorMsg, String requestCode) {
                closeLoading();
                showMsg(errorMsg);
            }

            @Override
            public void onDataEmpty(String msg, String requestCode) {
                closeLoading();
            }
        });
    }

    @Override
    protected AddModifyBaseFragmentViewModel getViewModel() {
        // Built once and cached, so isAdd is computed only on this first call.
        if (viewModel == null) {
            viewModel = new AddModifyBaseFragmentViewModel();
            viewModel.setContent_btnDelete("删除体检报告");
            //图片数量
            viewModel.setImgCount(9);
            Bundle bundle = getArguments();
            // With no bundle, or a bundle without "id", isAdd is true.
            isAdd = bundle == null || bundle.getString("id") == null;
            // Three states: add; edit when no "userId" is present; view otherwise. The edit and
            // view cases match canEdit in getDataModel.
            viewModel.setTitle(isAdd ? "添加体检报告" : (getArguments() != null
                    && getArguments().getString("userId") == null) ? "编辑体检报告" : "查看体检报告");
            viewModel.setAdd(isAdd);
            viewModel.setTitle_ItemTime("体检时间");
            viewModel.setTitle_ItemType("体检机构");
        }
        return viewModel;
    }

    @Override
    protected AddModifyBaseFragmentDataModel getDataModel() {
        Bundle bundle = getArguments();
        // Record fields are copied in only once, but canEdit below is recomputed on every call.
        if (dataModel == null) {
            dataModel = new AddModifyBaseFragmentDataModel();
            // id stays null in add mode.
            if (bundle != null)
                id = bundle.getString("id");
            // Existing values are loaded only when an id is present. The keys match those put by
            // PhysicalMainFragment.onRcyItemClick.
            if (bundle != null && DataUtils.checkStrNotNull(id)) {
                dataModel.setInfo_ItemType(bundle.getString("physicalsOrg"));
                dataModel.setInfo_ItemTime(bundle.getString("physicalsDate"));
                dataModel.setDescription(bundle.getString("descript"));
                List<ImgBean> photoPath = bundle.getParcelableArrayList("imgList");
                dataModel.setPhotoPath(photoPath);
                ArrayList<ReplyBean> analysis = bundle.getParcelableArrayList("analysis");
                dataModel.setAnalysis(analysis);
            }
        }
        // Any non-null "userId" makes the form read-only. The list screen supplies one when its
        // own userId is non-null or when the record has analysis entries, so analysed reports
        // always open view-only.
        dataModel.setCanEdit(bundle == null || bundle.getString("userId") == null);
        return dataModel;
    }

    /*删除体检记录*/
    private void deletePhysical() {
        // Deletes by the id read in getDataModel. Only success is handled here: the list is told
        // to refresh and this screen closes.
        GetOrDelMsgBean delPhysicalsMsgBean = new GetOrDelMsgBean();
        delPhysicalsMsgBean.setId(id);
        delBusinessData(delPhysicalsMsgBean, new ICompleteCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                showMsg("删除成功");
                turnBack();
            }
        });
    }

    private void turnBack() {
        // The simple class name is the result tag that PhysicalMainFragment.onFragmentResult
        // matches before reloading.
        getBeforeFragment().onFragmentResult(getClass().getSimpleName(), true);
        returnBack();
    }

    private boolean checkUpLoad() {
        // Checks run in order and stop at the first failure with one message: organization, then
        // date, then remark or image.
        if (!DataUtils.checkStrNotNull(tv_typeContent.getText().toString())) {//检查是否选择
            showMsg("体检机构不能为空");
            return false;
        } else if (!DataUtils.checkStrNotNull(tv_treatment_time_info.getText().toString())) {//检查是否选择
            showMsg("请选择体检时间");
            return false;
        } else if (!DataUtils.checkStrNotNull(edtRemarkContent.getText().toString()) && imgAdapter.getData().size() == 0) {//检查备注是否为空
            showMsg("请填写备注或上传图片");
            return false;
        }
        return true;
    }
}
