/*
 * Lets the user add, edit or view one course entry of a medical record, using an add/modify base
 * fragment for the form, photo upload and network calls. The arguments decide the mode: a "data"
 * list means an existing course, and no list means a new course under medicalId. getViewModel and
 * getDataModel read those arguments on their first call into isAdd, id and the parallel arrays of
 * sibling courses. checkData then uses these to keep first-visit, follow-up and discharge entries
 * in order. After the photos upload, upLoadImgSuccess sends a modify or an add request and, on
 * success, tells the previous fragment to reload.
 */
package com.galrenex.lifeguardian.business.record.medical.view;

import android.os.Bundle;

import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.record.bean.ImgBean;
import com.galrenex.lifeguardian.business.record.medical.model.AddModifyBaseFragmentDataModel;
import com.galrenex.lifeguardian.business.record.medical.model.AddModifyBaseFragmentViewModel;
import com.galrenex.lifeguardian.business.record.medical.model.GetMedicalMsgBean;
import com.galrenex.lifeguardian.business.record.medical.model.MedicalCourseMsgBean;
import com.galrenex.lifeguardian.business.record.view.PhysicalExam_MedicalCourse_AddModifyBaseFragment;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.tool.util.CollectionUtils;
import com.tool.util.DataUtils;
import com.tool.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MedicalCourse_AddModifyFragment extends PhysicalExam_MedicalCourse_AddModifyBaseFragment {

    private AddModifyBaseFragmentViewModel viewModel;
    private AddModifyBaseFragmentDataModel dataModel;

    /**
     * Id of the course being edited, parsed from index 0 of the "data" list; it stays 0 when
     * adding.
     */
    private int id;

    private String treatmentDate;

    /**
     * Course types, visit dates and ids of the record's existing courses, read from the arguments
     * as parallel arrays where index i describes one course; a null types array skips every
     * cross-course check.
     */
    private String[] types;
    private String[] dates;
    private int[] ids;

    /**
     * Id of the parent medical record, sent only when adding; isAdd is true when the arguments
     * carry no "data" list.
     */
    private String medicalId;
    private boolean isAdd;

    public MedicalCourse_AddModifyFragment(){
        // Passes null in the first slot and the modify, add and delete course requests in the
        // other three.
        super(null, NetRequestMethodNameEnum.MODIFY_MEDICAL_COURSE, NetRequestMethodNameEnum.ADD_MEDICAL_COURSE
                , NetRequestMethodNameEnum.DEL_MEDICAL_COURSE);
    }

    @Override
    protected void deleteAction() {
        // Deletes this course by its id; on success the previous fragment is notified, keyed by
        // the base class's simple name, and the screen pops back.
        GetMedicalMsgBean msgBean = new GetMedicalMsgBean();
        msgBean.setId(id);
        delBusinessData(msgBean, new ICompleteCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                showMsg("删除成功");
                getBeforeFragment().onFragmentResult(PhysicalExam_MedicalCourse_AddModifyBaseFragment.class.getSimpleName(), null);
                returnBack();
            }
        });
    }

    @Override
    protected void clickType() {
        // Offers the three course types first visit, follow-up and discharge in a wheel;
        // confirming copies the chosen text into the type field, and checkData later compares
        // against these exact strings.
        ArrayList<String > courseType = new ArrayList<>();
        courseType.add("首诊");
        courseType.add("复诊");
        courseType.add("出院");
        new CustomDialog.Builder(getActivity()).setListener(new CustomDialog.OnClickListener() {
            @Override
            public void dialogConfirm(Object result, String tag) {
                tv_typeContent.setText(result.toString());
            }

            @Override
            public void dialogCancel() {

            }
        }).setCanceledOnTouchOutside(false).setTitle("病程类型").setCancel("取消").setConfirm("确定")
                .wheelStringList(courseType).show();
    }

    @Override
    protected void upLoadImgSuccess(List<String> paths) {
        // Builds the request from the current form text once the new photos have uploaded; paths
        // holds their remote paths.
        final MedicalCourseMsgBean msgBean = new MedicalCourseMsgBean();
        msgBean.setCourseType(tv_typeContent.getText().toString());
        msgBean.setRemark(edtRemarkContent.getText().toString());
        msgBean.setVisitingDate(tv_treatment_time_info.getText().toString());


        // Images removed from the form are sent as beans carrying only an id, and new uploads as
        // beans carrying only a net path; both kinds share one list.
        List<ImgBean> beanList = new ArrayList<>();
        if(CollectionUtils.collectionState(deleteIds) == CollectionUtils.COLLECTION_UNEMPTY){
            for (String id : deleteIds){
                ImgBean bean = new ImgBean();
                bean.setId(id);
                beanList.add(bean);
            }
        }

        if(CollectionUtils.collectionState(paths) == CollectionUtils.COLLECTION_UNEMPTY){
            for (String photo : paths){
                ImgBean bean = new ImgBean();
                bean.setNetPath(photo);
                beanList.add(bean);
            }
        }

        // The img field stays unset when nothing was removed or added.
        if(CollectionUtils.collectionState(beanList) == CollectionUtils.COLLECTION_UNEMPTY) {
            msgBean.setImg(beanList);
        }

        // Editing sends the course id through the modify request, and adding sends the parent
        // medicalId through the add request; both finish in returnBackFragment.
        if(!isAdd){
            msgBean.setId(""+id);
            setBusinessData(msgBean, new ICompleteCallback() {
                @Override
                public void onSuccess(Object bean) {
                    returnBackFragment();
                }
            });
        } else {
            msgBean.setMedicalId(""+medicalId);
            addBusinessData(msgBean, new ICompleteCallback() {
                @Override
                public void onSuccess(Object bean) {
                    returnBackFragment();
                }
            });
        }
    }

    private void returnBackFragment(){
        // Hides the loading indicator, then notifies the previous fragment, keyed by this class's
        // simple name, and pops back.
        closeLoading();
        getBeforeFragment().onFragmentResult(MedicalCourse_AddModifyFragment.class.getSimpleName(), null);
        returnBack();
    }

    @Override
    protected boolean checkData() {
        // Checks run in order and only the first failure is shown: visit time, type and remark
        // must be filled, the date may not be later than now, and then the date is compared with
        // each other course.
        boolean result = true;
        if(DataUtils.isEmpty(tv_treatment_time_info)){
            result =  false;
            showMsg("请选择就诊时间");
        }
        else if(DataUtils.isEmpty(tv_typeContent)){
            result =  false;
            showMsg("请选择病程类型");
        }
        else if(DataUtils.isEmpty(edtRemarkContent)){
            result =  false;
            showMsg("请输入备注");
        }
        else {
            String courseType = tv_typeContent.getText().toString();
            String date = tv_treatment_time_info.getText().toString();
            long seconds = DateUtils.getMillionSeconds("yyyy-MM-dd" ,date);
            if(seconds > System.currentTimeMillis()){
                result =  false;
                showMsg("请选择合法时间");
            } else {
                if(types == null){
                    //do nothing
                } else{
                    // Example: adding a discharge dated two days before an existing follow-up
                    // makes seconds smaller than that follow-up's millis, so the discharge branch
                    // rejects it; equal dates pass every check because all comparisons are strict.
                    for (int i = 0; i< types.length; i++) {
                        // When editing, the entry whose id equals this course's id is the course
                        // itself and is skipped; when adding, ids is never read because isAdd
                        // short-circuits the test.
                        if(!isAdd && ids[i] == id){ //排除自己情况
                            continue;
                        }
                        // A first visit must be the only one and may not be later than any other
                        // course.
                        if(courseType.equals("首诊")){
                            if(types[i].equals("首诊")){
                                result =  false;
                                showMsg(courseType + "已存在，请选择其他类型");
                                break;
                            }
                            if(seconds > DateUtils.getMillionSeconds("yyyy-MM-dd" ,dates[i])){
                                result =  false;
                                showMsg("请确保首诊时间在" + types[i] + "之前");
                                break;
                            }
                        } else if(courseType.equals("复诊")){
                            if(types[i].equals("首诊")){
                                if(seconds < DateUtils.getMillionSeconds("yyyy-MM-dd" ,dates[i])){
                                    result =  false;
                                    showMsg("请确保复诊时间在首诊之后");
                                    break;
                                }
                            } else if(types[i].equals("出院")){
                                if(seconds > DateUtils.getMillionSeconds("yyyy-MM-dd" ,dates[i])) {
                                    result = false;
                                    showMsg("请确保复诊时间在出院之前");
                                    break;
                                }
                            }
                        } else {
                            if(types[i].equals("出院")){
                                result =  false;
                                showMsg(courseType + "已存在，请选择其他类型");
                                break;
                            }
                           if(seconds < DateUtils.getMillionSeconds("yyyy-MM-dd" ,dates[i])){
                                result =  false;
                                showMsg("请确保出院时间在" + types[i] + "之后");
                                break;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    protected AddModifyBaseFragmentViewModel getViewModel() {
        // Built once; the first call also sets isAdd, which checkData and upLoadImgSuccess rely
        // on.
        if(viewModel == null){
            viewModel = new AddModifyBaseFragmentViewModel();
            viewModel.setContent_btnDelete("删除病程");
            viewModel.setImgCount(9);
            isAdd = getArguments().getStringArrayList("data") == null;
            // The title is add when there is no data list, edit when userId is absent, and view
            // otherwise.
            viewModel.setTitle( isAdd ? "添加病程" :
                    (getArguments().getString("userId") == null ? "编辑病程" : "查看病程") );

            viewModel.setAdd(isAdd);
            viewModel.setTitle_ItemTime("就诊时间");
            viewModel.setTitle_ItemType("病程类型");
        }
        return viewModel;
    }

    @Override
    protected AddModifyBaseFragmentDataModel getDataModel() {
        Bundle bundle = getArguments();
        // Built once; the first call also fills id, the sibling arrays, treatmentDate and
        // medicalId from the arguments.
        if(dataModel == null){
            dataModel = new AddModifyBaseFragmentDataModel();
            List<String> list = bundle.getStringArrayList("data");
            if(list != null) {
                // The list order id, type, date, remark must match the order MedicalDetailFragment
                // fills; a non-numeric id throws NumberFormatException.
                id = Integer.parseInt(list.get(0));
                dataModel.setInfo_ItemType(list.get(1));
                dataModel.setInfo_ItemTime(list.get(2));
                dataModel.setDescription(list.get(3));
                ids = bundle.getIntArray("ids");
                types = bundle.getStringArray("types");
                dates = bundle.getStringArray("dates");
            } else {
                ids = bundle.getIntArray("ids");
                types = bundle.getStringArray("types");
                dates = bundle.getStringArray("dates");
            }
            treatmentDate = bundle.getString("treatmentDate");

            List<ImgBean> imgBeanList = bundle.getParcelableArrayList("photoPath");
            // Photos are set only when the list is non-empty.
            if(CollectionUtils.collectionState(imgBeanList) == CollectionUtils.COLLECTION_UNEMPTY){
                dataModel.setPhotoPath(imgBeanList);
            }
            medicalId = bundle.getString("medicalId");

            //假如userId为空  允许编辑
            dataModel.setCanEdit(bundle.getString("userId") == null);
        }
        return dataModel;
    }
}
