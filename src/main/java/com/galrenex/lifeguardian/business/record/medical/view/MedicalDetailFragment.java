/*
 * Shows one medical record: the patient's name, sex and age, the record's fields and its list of
 * course entries, fetched by record id and userId. onCreateView reads the arguments, wires the
 * views and then requests data. The reply fills the text views and rebuilds courseTypes,
 * visitDates and ids, which go to MedicalCourse_AddModifyFragment so it can check a new or edited
 * course against the others. The title-bar actions delete the record or open MedicalInfoFragment
 * with the values shown, and any result from a child fragment triggers a fresh fetch.
 */
package com.galrenex.lifeguardian.business.record.medical.view;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.family.model.GetFamilyMemberListDataBean;
import com.galrenex.lifeguardian.business.record.medical.adapter.MedicalDetailAdapter;
import com.galrenex.lifeguardian.business.record.medical.model.GetMedicalMsgBean;
import com.galrenex.lifeguardian.business.record.medical.model.GetMedicalsDataBean;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.dialog.DialogResult;
import com.galrenex.lifeguardian.customview.dialog.MessageDialog;
import com.galrenex.lifeguardian.util.LogUtil;
import com.tool.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MedicalDetailFragment extends BaseNonPresenterFragment {

    @BindView(R.id.titleBar_img_right2)
    ImageView img_right;

    @BindView(R.id.titleBar_right)
    TextView title_right;

    @BindView(R.id.tv_departments)
    TextView tvDepartments;

    @BindView(R.id.tv_hospital)
    TextView tvHospital;

    @BindView(R.id.tv_visit_date)
    TextView tvVisitDate;

    @BindView(R.id.tv_doctorDiagnosis)
    TextView tvDoctorDiagnosis;

    @BindView(R.id.tv_basicCondition)
    TextView tvBasicCondition;

    @BindView(R.id.rcy_sick_course)
    RecyclerView rcySickCourse;

    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;

    @BindView(R.id.tv_patient_age)
    TextView tvPatientAge;

    @BindView(R.id.tv_patient_sex)
    TextView tvPatientSex;

    @BindView(R.id.btn_addCourse)
    Button btnAddCourse;

    private MedicalDetailAdapter rcyAdapter;
    private int id;
    /**
     * initView treats an empty or null userId as the owner's own record; the value is also sent
     * with the fetch and passed to any course that is opened.
     */
    private String userId = "";
    private String title = "";

    // 姓名 性别 年龄
    private String name = "--";
    /**
     * These defaults remain when there is no local user info, and age also remains "--" when
     * parsing the birthday throws.
     */
    private String sex = "--";
    private String age = "--";

    /**
     * Set when the record belongs to a family member; its userId then replaces the one from the
     * arguments, and its name, sex and age are shown.
     */
    private GetFamilyMemberListDataBean.DataBean familyDataBean;

    /**
     * courseTypes, visitDates and ids are parallel arrays rebuilt on each fetch, and index i
     * describes the same course in all three.
     */
    private String[] courseTypes;

    private String[] visitDates;

    private int[] ids;

    public MedicalDetailFragment() {
        // Only the fetch and delete requests are supplied, and the two middle slots are null.
        super(NetRequestMethodNameEnum.GET_MEDICAL_RECORDS, null, null, NetRequestMethodNameEnum.DEL_MEDICAL_RECORD);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_record_medicaldetail, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this,view);
        // getBundle must run before initView and getData, since both read id, userId and
        // familyDataBean.
        getBundle();
        initView();
        getData();
        return view;
    }

    private void initView() {
        titleBar.setTitle(getString(R.string.sickRrowse));
        // An empty userId marks the owner's own record, which gets a delete icon and an edit
        // title; otherwise the add-course button is hidden.
        if(TextUtils.isEmpty(userId)){
            titleBar.setImgRight2(R.drawable.delete);
            titleBar.setRightTitle("编辑");
        } else {
            btnAddCourse.setVisibility(View.GONE);
        }
        img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteSickRecord();
            }
        });
        title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modifySickRecord();
            }
        });
        btnAddCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bundle has no "data" list, so the course fragment opens in add mode; it also
                // gets no ids, which add mode never reads, and no userId, so the form is editable.
                Bundle mBundle = new Bundle();
                mBundle.putString("medicalId",""+ id);
                mBundle.putStringArray("types",courseTypes);
                mBundle.putStringArray("dates",visitDates);
                mBundle.putString("treatmentDate", tvVisitDate.getText().toString().trim());
                startFragment(MedicalDetailFragment.this, new MedicalCourse_AddModifyFragment(), mBundle);
            }
        });
        //初始化 RecyclerView
        initRecyclerView();
        // With no family member, the patient is the signed-in user from the local store; sex "1"
        // shows male, and any other value, including the "--" default, shows female.
        if (familyDataBean == null) {//自己
            UserBaseInfo userInfo = UserManager.getInstance().queryBaseInfo();
            if (userInfo != null) {
                name = userInfo.getName();//姓名
                sex = userInfo.getSex();//性别
                String date = userInfo.getBirthday(); // 生日
                try {
                    age = "" + DateUtils.getAge(date,"yyyy-MM-dd");//年龄
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            tvPatientName.setText(name);
            tvPatientSex.setText("1".equals(sex) ? "男" : "女");
            tvPatientAge.setText(age);
        } else {//家庭成员
            tvPatientName.setText(familyDataBean.getName());
            tvPatientSex.setText("1".equals(familyDataBean.getSex()) ? "男" : "女");
            tvPatientAge.setText(familyDataBean.getAge());
        }
    }

    private void getBundle(){
        // 获取Bundle
        Bundle bundle = getArguments();
        if(bundle != null){
            // A missing "id" becomes 0, and a non-numeric one throws NumberFormatException.
            id = Integer.parseInt(bundle.getString("id") == null ? "0" : bundle.getString("id"));
            userId = bundle.getString("userId");
            familyDataBean = (GetFamilyMemberListDataBean.DataBean) bundle.getSerializable("FamilySerializable");
            // A family member's userId overrides the userId passed directly.
            if (familyDataBean != null){
                this.userId = familyDataBean.getUserId();
            }
        }
    }

    private void initRecyclerView(){

        rcySickCourse.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Starts empty, and refreshRcy later swaps in the fetched courses.
        rcyAdapter = new MedicalDetailAdapter(new ArrayList<GetMedicalsDataBean.DataBean.CourseBean>());
        // Items animate every time they appear, not only on first display.
        rcyAdapter.isFirstOnly(false);
        rcyAdapter.openLoadAnimation(2);
        rcySickCourse.setAdapter(rcyAdapter);

        rcySickCourse.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e(TAG, "position:" + position);
                // position indexes the adapter's current data, which refreshRcy keeps equal to the
                // fetched course list.
                GetMedicalsDataBean.DataBean.CourseBean courseBean = rcyAdapter.getData().get(position);
                startActivityToModify(courseBean);
            }
        });
    }

    private void startActivityToModify(GetMedicalsDataBean.DataBean.CourseBean courseBean){
        String type = courseBean.getCourseType();
        String date = courseBean.getVisitingDate();
        String remark = courseBean.getRemark();
        // The order id, type, date, remark is the order in which MedicalCourse_AddModifyFragment
        // reads the list by index.
        ArrayList<String > list = new ArrayList<>();
        list.add(courseBean.getId());
        list.add(type);
        list.add(date);
        list.add(remark);
        Bundle mBundle = new Bundle();
        mBundle.putStringArrayList("data", list);
        // The cast requires getImg to return an ArrayList; otherwise it throws ClassCastException.
        mBundle.putParcelableArrayList("photoPath", (ArrayList<? extends Parcelable>) courseBean.getImg());
        mBundle.putStringArray("types",courseTypes);
        mBundle.putStringArray("dates",visitDates);
        mBundle.putIntArray("ids",ids);
        // A non-null userId opens the course in view mode, where it cannot be edited.
        mBundle.putString("userId", userId);
        startFragment(MedicalDetailFragment.this, new MedicalCourse_AddModifyFragment(), mBundle);
    }

    private void getData(){
        GetMedicalMsgBean msgBean = new GetMedicalMsgBean();
        msgBean.setId(id);
        msgBean.setUserId(userId);
        getBusinessData(msgBean, new ICompleteCallback<GetMedicalsDataBean>() {
            @Override
            public void onSuccess(GetMedicalsDataBean bean) {
                // Only the first record in the reply is shown, and an empty list throws
                // IndexOutOfBoundsException.
                refreshView(bean.getData().get(0));
            }
        });
    }

    private void deleteSickRecord(){
        MessageDialog messageDialog = new MessageDialog(getActivity(),"删除确认","您确定要删除此条病历吗？");
        // showDialog returns the user's choice, and anything other than cancel goes on to the
        // delete request.
        if (messageDialog.showDialog() != DialogResult.CENCEL) {
            GetMedicalMsgBean msgBean = new GetMedicalMsgBean();
            msgBean.setId(id);
            // On success the previous fragment is notified with an empty key, and the screen pops
            // back.
            delBusinessData(msgBean, new ICompleteCallback<String>() {
                @Override
                public void onSuccess(String bean) {
                    showMsg("删除成功");
                    getBeforeFragment().onFragmentResult("", null);
                    returnBack();
                }
            });
        }
    }

    private void modifySickRecord(){
        // Passes the values currently displayed, plus the title kept from the last fetch, so
        // MedicalInfoFragment receives the record as shown.
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("title", title);
        bundle.putString("hospital", tvHospital.getText().toString());
        bundle.putString("department", tvDepartments.getText().toString());
        bundle.putString("date", tvVisitDate.getText().toString());
        bundle.putString("doctorDiagnosis", tvDoctorDiagnosis.getText().toString());
        bundle.putString("basicCondition", tvBasicCondition.getText().toString());
        startFragment(MedicalDetailFragment.this, new MedicalInfoFragment(), bundle);
    }

    private void refreshView(GetMedicalsDataBean.DataBean bean){

        tvDepartments.setText(bean.getDepartments());
        tvHospital.setText(bean.getHospital());
        tvVisitDate.setText(bean.getVisitingDate());
        tvDoctorDiagnosis.setText(bean.getDoctorDiagnosis());
        tvBasicCondition.setText(bean.getBasicCondition());
        // title is not displayed here; it is kept only to pass to MedicalInfoFragment.
        title = bean.getTitle();

        refreshRcy(bean);
    }

    private void refreshRcy(GetMedicalsDataBean.DataBean bean){
        List<GetMedicalsDataBean.DataBean.CourseBean> course = bean.getCourse();
        // Example: two courses, a first visit with id "5" and a follow-up with id "7", give
        // courseTypes holding those two types, visitDates holding their dates and ids {5, 7}; a
        // non-numeric id throws NumberFormatException.
        courseTypes = new String[course.size()];
        visitDates = new String[course.size()];
        ids = new int[course.size()];
        for (int i=0; i< course.size(); i++) {
            GetMedicalsDataBean.DataBean.CourseBean courseBean = course.get(i);
            String courseType = courseBean.getCourseType();
            LogUtil.e(this,"courseType = " +courseType);
            courseTypes[i] = courseType;
            visitDates[i] = courseBean.getVisitingDate();
            ids[i] = Integer.parseInt(courseBean.getId());
        }
        // Replaces the adapter's data so that click positions line up with the three arrays.
        rcyAdapter.setNewData(course);
    }

    @Override
    public void onFragmentResult(String fragmentSimpleName, Object data) {
        // Fetches again after any child fragment result, whatever its name or data, so that edits,
        // additions and deletions show up.
        getData();
    }
}
