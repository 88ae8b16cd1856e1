/*
 * Collects a new family member's profile and submits it together with the userName and pwd taken
 * from the fragment arguments. The profile holds name, sex, birthday, height, weight, optional
 * hip, waist and chest sizes, and an avatar. Each row click opens a CustomDialog, and its
 * confirmed result comes back through dialogConfirm, keyed by the dialog's tag, and is written
 * into that row's value TextView. The submit button reads those texts back, validates them in
 * checkUserMessage and hands them to the presenter. On success the fragment moves on to
 * FamilyFragment with the new userId.
 */
package com.galrenex.lifeguardian.business.family.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.base.ILoadingActivity;
import com.galrenex.lifeguardian.base.IStartFragmentActivity;
import com.galrenex.lifeguardian.business.family.IFamilyUserInfoContact;
import com.galrenex.lifeguardian.business.family.model.FamilyUserInfoDataBean;
import com.galrenex.lifeguardian.business.family.presenter.FamilyUserInfoPresenter;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.tool.util.DataUtils;
import com.tool.util.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 用户信息
 */
public class FamilyUserInfoFragment extends BaseFragment implements View.OnClickListener, IFamilyUserInfoContact.IUserInfo_Fragment, CustomDialog.OnClickListener {

    @BindView(R.id.btn_family_success) //下一步
            Button btnFamilySuccess;
    @BindView(R.id.layout_userName) //用户姓名
            LinearLayout layoutUserName;
    @BindView(R.id.layout_sex)//用户性别
            LinearLayout layoutSex;
    @BindView(R.id.layout_birthday)//生日
            LinearLayout layoutBirthday;
    @BindView(R.id.layout_hight)//身高
            LinearLayout layoutHight;
    @BindView(R.id.layout_weight) //体重
            LinearLayout layoutWeight;
    @BindView(R.id.layout_hips) //臀围
            LinearLayout layoutHips;
    @BindView(R.id.layout_Waistline) //腰围
            LinearLayout layoutWaistline;
    @BindView(R.id.layout_Chest) //胸围
            LinearLayout layoutChest;
    @BindView(R.id.layout_touxiang) //头像
            LinearLayout layoutTouxiang;
    @BindView(R.id.layout_ortherparam)//其他指标
            LinearLayout layoutOrtherparam;
    @BindView(R.id.llOtherTotal) //其他参数集合
            LinearLayout llOtherTotal;
    /**
     * Value TextViews found inside each row layout by initView. They hold the only copy of the
     * chosen values, and the submit button reads them back as text.
     */
    private TextView name;
    private TextView sex;
    private TextView brithday;
    private TextView height;
    private TextView weight;
    private TextView hips;
    private TextView waistline;
    private TextView chest;
    /**
     * Label TextViews of the same rows, filled once by initViewData.
     */
    private TextView name_title;
    private TextView sex_title;
    private TextView brithday_title;
    private TextView height_title;
    private TextView weight_title;
    private TextView hips_title;
    private TextView waistline_title;
    private TextView bust_title;
    private ImageView imageFamily;
    private ImageView imageOtherPm;

    /**
     * Taken from the arguments by getBundleData and forwarded unchanged to addNewFamilyMember.
     */
    private String userName = "";
    private String pwd = "";
    /**
     * True while llOtherTotal is shown; each click on the other-parameters row flips it.
     */
    private boolean isHideOtherPm = false;
    /**
     * Set to height, hips, waist or chest just before a single-number picker opens. dialogConfirm
     * reads it to choose the row, because all four share one result tag. The weight picker leaves
     * it untouched, since the doubleNumberPiker branch writes weight directly.
     */
    private String type = "";
    /**
     * Path of the chosen avatar. It stays empty when no photo is picked and is sent as it is.
     */
    private String photoPath = "";

    private IFamilyUserInfoContact.IUserInfoPresenter presenter;
    private IStartFragmentActivity fragmentActivity;
    private ILoadingActivity loadingActivity;


    /**
     * The host activity must implement both IStartFragmentActivity and ILoadingActivity, or the
     * casts throw ClassCastException at attach time. showLoading and closeLoading forward to
     * loadingActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        fragmentActivity = (IStartFragmentActivity) activity;
        loadingActivity = (ILoadingActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setViewResource provides the view that is bound and returned below. ButterKnife.bind
        // must run before initView, initViewData and setOnclick, because all three use the
        // @BindView fields it fills.
        super.setViewResource(R.layout.fragment_familygroup_personinfo, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        getBundleData();
        titleBar.setTitle("用户信息");
        initView();
        initViewData();
        setOnclick();
        // The presenter gets this fragment as its view contract.
        presenter = new FamilyUserInfoPresenter(this);
        DataUtils.checkNotNull(loadingActivity, "mLoadingListener为空");
        return view;
    }

    /**
     * Every row and the submit button share this fragment as listener, and onClick tells them
     * apart by view id.
     */
    private void setOnclick() {
        layoutTouxiang.setOnClickListener(this);
        layoutUserName.setOnClickListener(this);
        layoutSex.setOnClickListener(this);
        layoutBirthday.setOnClickListener(this);
        layoutHight.setOnClickListener(this);
        layoutWeight.setOnClickListener(this);
        layoutOrtherparam.setOnClickListener(this);
        layoutHips.setOnClickListener(this);
        layoutWaistline.setOnClickListener(this);
        layoutChest.setOnClickListener(this);
        btnFamilySuccess.setOnClickListener(this);
    }


    private void initViewData() {
        name_title.setText("姓名");
        sex_title.setText("性别");
        brithday_title.setText("生日");
        height_title.setText("身高");
        weight_title.setText("体重");
        hips_title.setText("臀围");
        waistline_title.setText("腰围");
        bust_title.setText("胸围");
        //因选择方式在确认时赋值
        name.setText("");
        sex.setText("");
        brithday.setText("");
        height.setText("");
        weight.setText("");
        hips.setText("");
        waistline.setText("");
        chest.setText("");
    }

    /**
     * Every row layout contains its own tv_listInfo and tv_listTitle, so the same ids are searched
     * inside each row instead of in the whole view.
     */
    private void initView() {
        name = (TextView) layoutUserName.findViewById(R.id.tv_listInfo);
        sex = (TextView) layoutSex.findViewById(R.id.tv_listInfo);
        brithday = (TextView) layoutBirthday.findViewById(R.id.tv_listInfo);
        height = (TextView) layoutHight.findViewById(R.id.tv_listInfo);
        weight = (TextView) layoutWeight.findViewById(R.id.tv_listInfo);
        hips = (TextView) layoutHips.findViewById(R.id.tv_listInfo);
        waistline = (TextView) layoutWaistline.findViewById(R.id.tv_listInfo);
        chest = (TextView) layoutChest.findViewById(R.id.tv_listInfo);

        name_title = (TextView) layoutUserName.findViewById(R.id.tv_listTitle);
        sex_title = (TextView) layoutSex.findViewById(R.id.tv_listTitle);
        brithday_title = (TextView) layoutBirthday.findViewById(R.id.tv_listTitle);
        height_title = (TextView) layoutHight.findViewById(R.id.tv_listTitle);
        weight_title = (TextView) layoutWeight.findViewById(R.id.tv_listTitle);
        hips_title = (TextView) layoutHips.findViewById(R.id.tv_listTitle);
        waistline_title = (TextView) layoutWaistline.findViewById(R.id.tv_listTitle);
        bust_title = (TextView) layoutChest.findViewById(R.id.tv_listTitle);

        imageFamily = (ImageView) layoutTouxiang.findViewById(R.id.imageFamily);
        imageOtherPm = (ImageView) layoutOrtherparam.findViewById(R.id.imageOtherPm);

    }

    /**
     * getArguments must return a Bundle, or the getString call throws. A missing key leaves
     * userName or pwd null.
     */
    private void getBundleData() {
        Bundle bundle = getArguments();
        userName = bundle.getString("userName");
        pwd = bundle.getString("pwd");
    }

    /**
     * Row clicks only open a picker dialog; the chosen value arrives later through dialogConfirm.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_touxiang://头像
                new CustomDialog.Builder(getActivity())
                        .setListener(this)
                        .setTitle("头像")
                        .setCanceledOnTouchOutside(true)
                        .photoSelect(listener)
                        .show();

                break;
            case R.id.layout_userName://姓名
                new CustomDialog.Builder(getActivity())
                        .setListener(this)
                        .setTitle("姓名")
                        .setCanceledOnTouchOutside(true)
                        .setCancel("取消")
                        .setConfirm("确定")
                        .input()
                        .show();
                break;
            case R.id.layout_sex://性别
                ArrayList<String> sexList = new ArrayList<>();
                sexList.add("男");
                sexList.add("女");
                new CustomDialog.Builder(getActivity())
                        .setListener(this)
                        .setTitle("性别")
                        .setCanceledOnTouchOutside(true)
                        .setCancel("取消")
                        .setConfirm("确定")
                        .wheelStringList(sexList)
                        .show();
                break;
            case R.id.layout_birthday://生日
                new CustomDialog.Builder(getActivity())
                        .setListener(this)
                        .setTitle("生日")
                        .setCanceledOnTouchOutside(true)
                        .setCancel("取消")
                        .setConfirm("确定")
                        .datePicker(1960, 1, 1)
                        .show();
                break;
            case R.id.layout_hight://身高
                // type must be set before show so that dialogConfirm writes the result into the
                // height row.
                type = "height";
                new CustomDialog.Builder(getActivity())
                        .setListener(this)
                        .setTitle("身高")
                        .setCanceledOnTouchOutside(true)
                        .setCancel("取消")
                        .setConfirm("确定")
                        .numberPicker(160, 30, 259, "cm")
                        .show();
                break;
            case R.id.layout_weight://体重
                // Sets no type; the doubleNumberPiker branch of dialogConfirm writes weight
                // directly.
                new CustomDialog.Builder(getActivity())
                        .setListener(this)
                        .setTitle("体重")
                        .setCanceledOnTouchOutside(true)
                        .setCancel("取消")
                        .setConfirm("确定")
                        .doubleNumberPicker(50, 10, 200, 5, 0, 9, ".", "KG")
                        .show();
                break;
            case R.id.layout_ortherparam:// 其他指标
                // When the flag turns true, the extra-measurements container is shown and the icon
                // changes; the next click reverses both.
                isHideOtherPm = !isHideOtherPm;
                if (isHideOtherPm) {
                    imageOtherPm.setImageDrawable(getResources().getDrawable(R.drawable.jiatingzu_jianshao));
                    llOtherTotal.setVisibility(View.VISIBLE);
                } else {
                    imageOtherPm.setImageDrawable(getResources().getDrawable(R.drawable.jiatingzu_add));
                    llOtherTotal.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_hips:// 臀围
                type = "hips";
                new CustomDialog.Builder(getActivity())
                        .setListener(this)
                        .setTitle("臀围")
                        .setCanceledOnTouchOutside(true)
                        .setCancel("取消")
                        .setConfirm("确定")
                        .numberPicker(70, 20, 199, "cm")
                        .show();
                break;
            case R.id.layout_Waistline:// 腰围
                type = "waist";
                new CustomDialog.Builder(getActivity())
                        .setListener(this)
                        .setTitle("腰围")
                        .setCanceledOnTouchOutside(true)
                        .setCancel("取消")
                        .setConfirm("确定")
                        .numberPicker(70, 20, 199, "cm")
                        .show();
                break;
            case R.id.layout_Chest:// 胸围
                type = "chest";
                new CustomDialog.Builder(getActivity())
                        .setListener(this)
                        .setTitle("胸围")
                        .setCanceledOnTouchOutside(true)
                        .setCancel("取消")
                        .setConfirm("确定")
                        .numberPicker(70, 20, 199, "cm")
                        .show();
                break;
            case R.id.btn_family_success: //完成注册
                // These are display texts, so numeric values include the unit suffix added in
                // dialogConfirm, for example "170  CM".
                String nameStr = name.getText().toString();
                String sexStr = sex.getText().toString();
                String birthdayStr = brithday.getText().toString();
                String heightStr = height.getText().toString();
                String weightStr = weight.getText().toString();
                String hipsStr = hips.getText().toString();
                String waistStr = waistline.getText().toString();
                String chestStr = chest.getText().toString();
                // The request is sent only when validation passes. The break sits inside the if,
                // so a failed check falls into default, which also just breaks.
                if (checkUserMessage(nameStr, sexStr, birthdayStr, heightStr,
                        weightStr, hipsStr, waistStr, chestStr)) {
                    presenter.addNewFamilyMember(userName, pwd,
                            nameStr, sexStr, birthdayStr,
                            heightStr, weightStr,
                            hipsStr, waistStr, chestStr,
                            photoPath, new ICompleteCallback<FamilyUserInfoDataBean>() {
                                @Override
                                public void onSuccess(FamilyUserInfoDataBean dataBean) {
                                    addNewFamilySuccess(dataBean);
                                }
                            });

                break;
                }
            default:
                break;
        }
    }

    /**
     * Checks the fields in order and stops at the first failure, showing one message and returning
     * false. Hips, waist and chest are not checked, so they may be submitted empty. Height and
     * weight are also rejected when their text is exactly "0".
     */
    private boolean checkUserMessage(String nameStr, String sexStr, String birthdayStr, String heightStr, String weightStr, String hipsStr, String waistStr, String chestStr) {
        if (nameStr.equals("")) {
            showMsg("用户姓名不能为空");
            return false;
        } else if (sexStr.equals("")) {
            showMsg("性别不能为空");
            return false;
        } else if (birthdayStr.equals("")) {
            showMsg("生日不能为空");
            return false;
        } else if (heightStr.equals("") || heightStr.equals("0")) {
            showMsg("身高不能为空");
            return false;
        } else if (weightStr.equals("") || weightStr.equals("0")) {
            showMsg("体重不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void showLoading(String strLoading) {
        loadingActivity.showLoading(strLoading);
    }

    @Override
    public void closeLoading() {
        loadingActivity.closeLoading();
    }

    @Override
    public void addNewFamilySuccess(FamilyUserInfoDataBean dataBean) {
        // A null bean is ignored and the user stays on this form. Otherwise only the first data
        // entry's userId is used, and an empty data list would throw on get(0).
        if (dataBean != null) {
            String userId = dataBean.getData().get(0).getUserId();
            Bundle bundle = new Bundle();
            // The userId reaches FamilyFragment through its argument Bundle.
            bundle.putString("userId", userId);
            startFragmentCleanStack(this, new FamilyFragment(), bundle);
        }
    }

    /**
     * 头像选择
     */
    GalleryFinal.OnHanlderResultCallback listener = new GalleryFinal.OnHanlderResultCallback() {
        // Keeps only the first selected photo. Its path goes to photoPath for submission and is
        // shown as a circular avatar, with default_touxiang as the fallback. A null or empty list
        // changes nothing.
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                if (resultList.size() > 0) {
                    String path = resultList.get(0).getPhotoPath();
                    photoPath = path;
                    GlideImageLoader.getInstance().displayCircleImage(getActivity(), imageFamily, photoPath, getResources().getDrawable(R.drawable.default_touxiang));
                }
            }

        }

        // Failures are ignored, so photoPath keeps its previous value.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * Routes each confirmed result by the dialog's tag. Null or empty results are dropped, so the
     * row keeps its previous text.
     */
    @Override
    public void dialogConfirm(Object result, String tag) {
        switch (tag) {
            case "input":
                if (result != null && !result.equals("")) {
                    name.setText(result.toString());
                }
                break;
            case "wheelStringList":
                if (result != null && !result.equals("")) {
                    sex.setText(result.toString());
                }
                break;
            case "datePiker":
                if (result != null && !result.equals("")) {
                    brithday.setText(result.toString());
                }
                break;
            case "numberPiker":
                if (result != null && !result.equals("")) {
                    // One tag serves four rows, so type, set when the dialog opened, picks the
                    // row, and an unknown type writes nothing. For example, type hips with result
                    // 85 puts "85  CM" in the hips row.
                    switch (type) {
                        case "height":
                            height.setText(result.toString() + "  CM");
                            break;
                        case "hips":
                            hips.setText(result.toString() + "  CM");
                            break;
                        case "waist":
                            waistline.setText(result.toString() + "  CM");
                            break;
                        case "chest":
                            chest.setText(result.toString() + "  CM");
                            break;
                    }
                }
                break;
            case "doubleNumberPiker":
                if (result != null && !result.equals("")) {
                    // The list holds the integer part and then the decimal part, so [50, 5]
                    // becomes "50.5  KG".
                    List<Integer> weightList = (List<Integer>) result;
                    weight.setText(String.valueOf(weightList.get(0)) + "." + String.valueOf(weightList.get(1)) + "  KG");
                }
                break;
        }
    }

    /**
     * Cancelling any dialog leaves every row unchanged.
     */
    @Override
    public void dialogCancel() {

    }
}
