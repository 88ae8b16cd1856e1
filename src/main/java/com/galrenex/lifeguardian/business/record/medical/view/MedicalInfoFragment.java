/*
 * Shows a form for creating or editing a medical record. The top of the form shows the patient's
 * basic details from the locally stored profile; below it are editable title, hospital, visit
 * date, department, diagnosis and condition fields, prefilled from the fragment arguments.
 * onCreateView installs the record presenter and a separate department presenter and binds the
 * views; initView then reads the arguments, sets up the title bar, fills the patient details and
 * wires each field. The department list arrives asynchronously into keshiBean and is turned into a
 * two-level picker when the department row is tapped. The title bar's right button runs
 * checkInputInfo, then uploadaddMedicalRecords adds the record when id is 0 and updates it
 * otherwise; on success it opens MedicalDetailFragment with the record id.
 */
package com.galrenex.lifeguardian.business.record.medical.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseSinglePresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.record.medical.MedicalContract;
import com.galrenex.lifeguardian.business.record.medical.model.AddMedicalDataBean;
import com.galrenex.lifeguardian.business.record.medical.model.AddMedicalMsgBean;
import com.galrenex.lifeguardian.business.record.medical.model.GetDepartmentBean;
import com.galrenex.lifeguardian.business.record.medical.model.MedicalMsgBean;
import com.galrenex.lifeguardian.business.record.medical.presenter.DepartmentPresenter;
import com.galrenex.lifeguardian.business.record.medical.presenter.MedicalPresenter;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.customview.dialog.DialogResult;
import com.galrenex.lifeguardian.customview.dialog.SelectItem;
import com.galrenex.lifeguardian.customview.dialog.SelectTwoDialog;
import com.tool.util.DataUtils;
import com.tool.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedicalInfoFragment extends BaseSinglePresenterFragment {

    /**
     * Loads the department list, kept apart from the main presenter that is installed through
     * setPresenter.
     */
    MedicalContract.IDepartmentPresenter departmentPresenter;
    @BindView(R.id.edt_zhenduan)
    EditText edtZhenduan;
    @BindView(R.id.edt_bingqing)
    EditText edtBingqing;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_age)
    TextView tvAge;

    /**
     * The four rows below are container views; their title and content children are looked up
     * inside each container in initItem.
     */
    @BindView(R.id.sickTitle)
    View sickTitle;//疾病标题
    @BindView(R.id.jiuzheng_Time)
    View jiuzhzenTime;//就诊时间
    @BindView(R.id.keshi_Name)
    View keshiName;//科室
    @BindView(R.id.hospital)
    View vHospital;//医院


    private EditText edt_sickTitle;//疾病标题

    TextView title_right;
    /**
     * Record id from the arguments; 0, which is also the value when there is no bundle or no "id"
     * key, selects the add path on upload.
     */
    private int id;
    /**
     * These six prefill values start empty and are replaced from the bundle when one exists;
     * Bundle.getString returns null for a missing key.
     */
    private String title="";
    private String hospital="";
    private String department="";
    private String date="";
    private String doctorDiagnosis="";
    private String basicCondition="";

    private TextView jiuzhenTitle;//时间标题
    private TextView jiuzhenContent;//就诊时间
    private TextView keshiTitle;//科室标题
    private TextView keshiContent;//科室内容
    private EditText edt_hospital;//就诊医院
    private TextView tv_hospital_title;//就诊医院标题

    /**
     * Each limit is used twice: the InputFilter allows limit+1 characters so the TextWatcher can
     * see the overflow, trim it and warn. With 30, typing a 31st character is removed again and
     * the message reports 30.
     */
    private final int titleLength =30;
    private final int hospitalLength =30;
    private final int zhenduanLength =30;
    private final int bingqingLength =200;

    /**
     * Null until the getDepartments callback succeeds; the picker ignores taps and the name lookup
     * at upload is skipped while it is null.
     */
    GetDepartmentBean keshiBean;
    /**
     * Department id sent on upload; set by the picker dialog, or resolved from the displayed name
     * in uploadaddMedicalRecords when still null or empty.
     */
    private String keshiSelectId=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_record_medicalinfo, inflater, container, savedInstanceState, true);
        setPresenter(new MedicalPresenter(this));
        departmentPresenter=new DepartmentPresenter(this);
        // Binding runs after setViewResource because it binds against view, and initView must
        // follow both because it uses the bound fields.
        ButterKnife.bind(this, view);
        initView();
        return view;

    }


    private void initView() {

        // Must run before initItem, which prefills every field from the values read here.
        getIntentData();
        initTitleBar();
        initBaseMessage();
        initItem();
    }

    private void initTitleBar() {
        titleBar.setTitle("病历信息");
        titleBar.setRightTitle("提交");
        title_right = (TextView) view.findViewById(R.id.titleBar_right);
        title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Upload runs only when validation passes; checkInputInfo shows its own message
                // when it fails.
                if(checkInputInfo()){
                    uploadaddMedicalRecords();
                }

            }
        });
    }

    private void getIntentData() {
        Bundle bundle=getArguments();
        if(bundle!=null){
            id=bundle.getInt("id");
            title=bundle.getString("title");
            hospital=bundle.getString("hospital");
            department=bundle.getString("department");
            date=bundle.getString("date");
            doctorDiagnosis=bundle.getString("doctorDiagnosis");
            basicCondition=bundle.getString("basicCondition");
        }
    }

    private void initItem() {
        edt_sickTitle = (EditText) sickTitle.findViewById(R.id.edt_itemContent);
        // The cap of titleLength+1 makes sure the watcher below gets to see exactly one extra
        // character.
        edt_sickTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(titleLength+1)});
        edt_sickTitle.setHint("请输入病历标题（30字符）");
        edt_sickTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only a length of exactly 31 is handled, which the filter makes the largest
                // reachable. The last character of the text is dropped, which is the typed one
                // only when typing at the end. The setText call re-enters this watcher with 30
                // characters, so it does not repeat.
                if (charSequence.length() ==(titleLength+1)) {
                    edt_sickTitle.setText(charSequence.toString().substring(0, charSequence.length() - 1));
                    edt_sickTitle.setSelection(edt_sickTitle.getText().length());
                    showMsg("最多输入"+titleLength +"个字符");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The prefill is set after the filter and watcher are attached, so a long argument value
        // goes through the same limit handling.
        edt_sickTitle.setText(title);
        tv_hospital_title = (TextView) vHospital.findViewById(R.id.tv_item_title);
        tv_hospital_title.setText("就诊医院");

        edt_hospital = (EditText) vHospital.findViewById(R.id.edt_itemContent);
        edt_hospital.setHint("请输入就诊医院（30字符）");
        edt_hospital.setFilters(new InputFilter[]{new InputFilter.LengthFilter(hospitalLength+1)});
        edt_hospital.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() ==(hospitalLength+1)) {
                    edt_hospital.setText(charSequence.toString().substring(0, charSequence.length() - 1));
                    edt_hospital.setSelection(edt_hospital.getText().length());
                    showMsg("最多输入"+hospitalLength +"个字符");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edt_hospital.setText(hospital);

        //时间
        jiuzhenTitle = (TextView) jiuzhzenTime.findViewById(R.id.tv_item_title);
        jiuzhenTitle.setText("就诊时间");
        jiuzhenContent = (TextView) jiuzhzenTime.findViewById(R.id.tv_item_content);
        jiuzhenContent.setHint("请选择就诊时间");
        jiuzhenContent.setText(date);
        jiuzhzenTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The confirmed result's string form becomes the visit date, which checkInputInfo
                // later parses with the yyyy-MM-dd pattern; cancelling leaves the current text
                // unchanged.
                new CustomDialog.Builder(getActivity())
                        .setListener(new CustomDialog.OnClickListener() {
                            @Override
                            public void dialogConfirm(Object result, String tag) {
                                jiuzhenContent.setText(result.toString());
                            }

                            @Override
                            public void dialogCancel() {

                            }
                        })
                        .setCanceledOnTouchOutside(false)
                        .setTitle("选择日期")
                        .setCancel("取消")
                        .setConfirm("确定")
                        .datePicker(0, 0, 0)
                        .show();
            }
        });

        //科室选择
        departmentPresenter.getDepartments(new ICompleteCallback<GetDepartmentBean>() {
            @Override
            public void onSuccess(GetDepartmentBean bean) {
                // Arrives asynchronously, so the department row does nothing and the name lookup
                // at upload cannot resolve anything until this callback has run.
                keshiBean=bean;
            }
        });

                 //科室标题
                    keshiTitle = (TextView) keshiName.findViewById(R.id.tv_item_title);
                    keshiTitle.setText("科室        ");

                    keshiContent = (TextView) keshiName.findViewById(R.id.tv_item_content);
                    keshiContent.setHint("请选择科室");
                    keshiContent.setText(department);
                    keshiName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Tapping before the department list has loaded does nothing.
                            if (keshiBean == null) {
                                return;
                            }
                            // Builds a map from each top-level department, one with parentId "0",
                            // to its direct children as SelectItem(id, name). For example, entries
                            // {1,"A","0"} and {5,"B","1"} give {"A": [(5,"B")]}. A top-level entry
                            // with no children maps to an empty list. A repeated top-level name
                            // overwrites the earlier entry, and HashMap does not keep the server's
                            // order.
                            Map<String, List<SelectItem>> keshi = new HashMap<>();
                            for (int i = 0; i < keshiBean.getData().size(); i++) {
                                if (keshiBean.getData().get(i).getParentId().equals("0")) {
                                    List<SelectItem> item = new ArrayList<SelectItem>();
                                    String keshiId = keshiBean.getData().get(i).getId();
                                    for (int j = 0; j < keshiBean.getData().size(); j++) {
                                        if (keshiBean.getData().get(j).getParentId().equals(keshiId)) {
                                            item.add(new SelectItem(keshiBean.getData().get(j).getId(),
                                                    keshiBean.getData().get(j).getName()));
                                        }
                                    }
                                    keshi.put(keshiBean.getData().get(i).getName(), item);
                                }
                            }

                    SelectTwoDialog keshiDialog = new SelectTwoDialog(getActivity(), "科室选择", keshi);
                    // showDialog returns the outcome directly; only OK updates the displayed name
                    // and keshiSelectId, so a cancel keeps the previous choice.
                    if (keshiDialog.showDialog() == DialogResult.OK) {
                        keshiContent.setText(keshiDialog.getSeletedItem().getText());
                        keshiSelectId = keshiDialog.getSeletedItem().getKey();
                    }
                }
            });


        edtZhenduan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() ==(zhenduanLength+1)) {
                    edtZhenduan.setText(charSequence.toString().substring(0, charSequence.length() - 1));
                    edtZhenduan.setSelection(edtZhenduan.getText().length());
                    showMsg("最多输入"+zhenduanLength +"个字符");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The prefill is set after the watcher is attached, as with the fields above.
        edtZhenduan.setText(doctorDiagnosis);

        edtBingqing.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() ==(bingqingLength+1)) {
                    edtBingqing.setText(charSequence.toString().substring(0, charSequence.length() - 1));
                    edtBingqing.setSelection(edtBingqing.getText().length());
                    showMsg("最多输入"+bingqingLength +"个字符");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Basic condition may stay empty; checkInputInfo does not require it.
        edtBingqing.setText(basicCondition);

    }

    private void initBaseMessage() {


        //患者基本信息；
        UserBaseInfo userInfo= UserManager.getInstance().queryBaseInfo();
        if(userInfo!=null){
            String name=userInfo.getName();
            String sex=userInfo.getSex();
            String date=userInfo.getBirthday();
            // Stays 0 when the birthday cannot be parsed, so the header shows 0 rather than
            // failing.
            int age=0;
            try {
                age= DateUtils.getAge(date,"yyyy-MM-dd");
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvName.setText(name);
            // Only "1" shows male; any other value, including null, shows female.
            tvSex.setText("1".equals(sex)?"男":"女");
            tvDate.setText(date);
            tvAge.setText(age+"");

        }

    }


    /**
     * Requires title, hospital, visit date, department and diagnosis to be non-empty and shows one
     * combined message if any is missing. Only when all are present does it also reject a visit
     * date later than the current time.
     */
    private boolean checkInputInfo(){
        boolean result=true;
        if (edt_sickTitle.getText().toString().equals("")) {
            result=false;
        }
        if (edt_hospital.getText().toString().equals("")) {
            result=false;
        }
        if (jiuzhenContent.getText().equals("")) {
            result=false;
        }
        if (keshiContent.getText().equals("")) {
            result=false;
        }
        if (edtZhenduan.getText().toString().equals("")) {
            result=false;
        }
        if(!result){
            showMsg("请完善各项信息");
        }else{
            //就诊时间不能晚于当前时间
            long  seconds=DateUtils.getMillionSeconds("yyyy-MM-dd", jiuzhenContent.getText().toString());
            if(seconds>System.currentTimeMillis()){
                result=false;
                showMsg("请选择合法时间");
            }
        }

        return result;

    }

    private void uploadaddMedicalRecords(){

        // When editing, the department name is only prefilled from the arguments and no id is
        // known, so the name is matched against every department and the first match supplies the
        // id. If the list has not loaded or no name matches, the user is asked to pick again and
        // nothing is sent.
        if(keshiSelectId==null||"".equals(keshiSelectId)){
            if(keshiBean!=null)
            for(int i=0;i<keshiBean.getData().size();i++){
                if(keshiBean.getData().get(i).getName().equals(keshiContent.getText().toString())){
                    keshiSelectId=keshiBean.getData().get(i).getId();
                    break;
                }
            }
            if(!DataUtils.checkStrNotNull(keshiSelectId)){
                showMsg("请重新选定科室");
                return;
            }
        }

        // The loading indicator is closed only in the success callbacks below.
        showLoading("正在提交数据...");
        //确定是提交还是修改；
        final Bundle bundle=new Bundle();

        // An id of 0 means a new record; any other id updates the existing one.
        if(id==0){
            //提交
            AddMedicalMsgBean msgBean=new AddMedicalMsgBean();
            msgBean.setTitle(edt_sickTitle.getText().toString());
            msgBean.setVisitingDate(jiuzhenContent.getText().toString());
            msgBean.setHospital(edt_hospital.getText().toString());

            msgBean.setDepartmentId(keshiSelectId);
            msgBean.setDoctorDiagnosis(edtZhenduan.getText().toString());
            msgBean.setBasicCondition(edtBingqing.getText().toString());
            addBusinessData(msgBean, new ICompleteCallback<AddMedicalDataBean>() {
                @Override
                public void onSuccess(AddMedicalDataBean bean) {
                    closeLoading();
                    showMsg("上传成功");
                    // The new record's id is read from the first element of the response data and
                    // passed on to the detail screen.
                    bundle.putString("id",bean.getData().get(0).getId());
                    startFragmentCleanStack(MedicalInfoFragment.this,new MedicalDetailFragment(),bundle);
                }
            });


        }else{
            //编辑
            MedicalMsgBean msgBean=new MedicalMsgBean();
            // The update request carries the record id as a string, and the same string is passed
            // to the detail screen.
            msgBean.setId(id+"");
            msgBean.setTitle(edt_sickTitle.getText().toString());
            msgBean.setVisitingDate(jiuzhenContent.getText().toString());
            msgBean.setHospital(edt_hospital.getText().toString());
            msgBean.setDepartmentId(keshiSelectId);
            msgBean.setDoctorDiagnosis(edtZhenduan.getText().toString());
            msgBean.setBasicCondition(edtBingqing.getText().toString());
            setBusinessData(msgBean, new ICompleteCallback() {
                @Override
                public void onSuccess(Object bean) {
                    closeLoading();
                    showMsg("上传成功");
                    bundle.putString("id",id+"");
                    startFragmentCleanStack(MedicalInfoFragment.this,new MedicalDetailFragment(),bundle);
                }
            });
        }

    }


}
