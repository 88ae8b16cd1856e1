/*
 * Shows one expert's profile from the "id" and "name" arguments, asks GetDoctorInfoPresentImpl for
 * the details, and turns a tap on the pay button into an order that opens PayFragment. Work runs
 * in two rounds. First, onCreateView shows the loading indicator and requests details, and
 * getDoctorInfoDetail fills the views and keeps the loaded record in bean and its id. Then
 * onViewClicked sends that id to addFamousDoctorOrder, and addFamousDoctorOrderSuccess builds the
 * payment bean from the same record, so it depends on the details having arrived. Each presenter
 * callback starts by closing the indicator.
 */
package com.galrenex.lifeguardian.business.vip.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseSinglePresenterFragment;
import com.galrenex.lifeguardian.business.vip.IDoctorInfoFragment;
import com.galrenex.lifeguardian.business.vip.model.GetDoctorInfoDataBean;
import com.galrenex.lifeguardian.business.vip.model.VipOrderBean;
import com.galrenex.lifeguardian.business.vip.presenter.GetDoctorInfoPresentImpl;
import com.galrenex.lifeguardian.customview.CustomHomeItemTitle;
import com.tool.util.glide.GlideImageLoader;

public class DoctorInfoFragment extends BaseSinglePresenterFragment<GetDoctorInfoPresentImpl> implements IDoctorInfoFragment {

    @BindView(R.id.iv_doctor_info_photo)
    ImageView ivDoctorInfoPhoto;
    @BindView(R.id.tv_doctor_info_name)
    TextView tvDoctorInfoName;
    @BindView(R.id.tv_doctor_info_job)
    TextView tvDoctorInfoJob;
    @BindView(R.id.tv_doctor_info_subject)
    TextView tvDoctorInfoSubject;
    @BindView(R.id.tv_doctor_info_place)
    TextView tvDoctorInfoPlace;
    @BindView(R.id.tv_doctor_info_cost_title)
    TextView tvDoctorInfoCostTitle;
    @BindView(R.id.tv_doctor_info_cost)
    TextView tvDoctorInfoCost;

    @BindView(R.id.tv_doctor_info_place_title)
    TextView tvDoctorInfoPlaceTitle;
    @BindView(R.id.tv_doctor_info_take_place)
    TextView tvDoctorInfoTakePlace;
    @BindView(R.id.tv_doctor_info_place_detail)
    TextView tvDoctorInfoPlaceDetail;
    @BindView(R.id.tv_doctor_info_time_title)
    TextView tvDoctorInfoTimeTitle;
    @BindView(R.id.tv_doctor_info_time)
    TextView tvDoctorInfoTime;
    @BindView(R.id.doctor_info_treatment_process)
    CustomHomeItemTitle treatmentProcess;
    @BindView(R.id.doctor_info_introduce)
    CustomHomeItemTitle doctorInfoIntroduce;
    @BindView(R.id.tv_info_more)
    TextView tvInfoMore;
    @BindView(R.id.btn_doctor_info_pay)
    Button btnDoctorInfoPay;

    /**
     * Same instance handed to setPresenter; onViewClicked calls it directly, while onDestroy
     * reaches it through getPresenter().
     */
    private GetDoctorInfoPresentImpl presenter;
    /**
     * Record shown on screen, set by getDoctorInfoDetail; addFamousDoctorOrderSuccess reads its
     * name, honorary title and price from it, and it stays null until details load.
     */
    private GetDoctorInfoDataBean.DataBean bean;
    /**
     * Id sent when ordering, taken from the loaded record rather than from the arguments, because
     * the local id in onCreateView shadows this field.
     */
    private String id;
    /**
     * Stored as the type of the VipOrderBean handed to PayFragment.
     */
    public static final String TYPE = "FAMOUS_DOCTOR_INFO_ORDER";
    @BindView(R.id.tv_doctor_info_intro)
    TextView tvDoctorInfoIntro;

    public DoctorInfoFragment() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_doctor_info, inflater, container, savedInstanceState, true);
        presenter = new GetDoctorInfoPresentImpl(this);
        setPresenter(presenter);
        // Fills the @BindView fields from the inflated view; initView and every callback below use
        // them, and they are null before this call.
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // The "id" and "name" keys are written by DoctorQuickAppoinFragment's item click; this
        // local shadows the field id, which is filled only later from the loaded record.
        String id = bundle.getString("id");
        String name = bundle.getString("name");
        // The indicator stays up until one of the callbacks below calls closeLoading.
        showLoading("正在加载");
        presenter.setVisitComboDetail(id);
        initView(name);
        return view;
    }

    private void initView(String name) {
        if (titleBar != null) {
            // An empty or missing name falls back to a fixed title.
            if (TextUtils.isEmpty(name)) {
                titleBar.setTitle("专家");
            } else {
                titleBar.setTitle(name);
            }
        }
        treatmentProcess.setTitle("看病流程");
        doctorInfoIntroduce.setTitle("专家介绍");

    }

    @Override
    public void getDoctorInfoDetail(GetDoctorInfoDataBean dataBean) {
        closeLoading();
        // Only the first element of getData() is used, and it becomes the record that later orders
        // are built from.
        bean = dataBean.getData().get(0);
        GlideImageLoader.getInstance().displayCircleImage(getActivity(), ivDoctorInfoPhoto, bean.getPhoto(), getResources().getDrawable(R.drawable.default_touxiang));
        tvDoctorInfoName.setText(bean.getName());
        tvDoctorInfoJob.setText(bean.getProfessionalName());
        tvDoctorInfoSubject.setText(bean.getHonorary());
        tvDoctorInfoPlace.setText(bean.getExpert());
        // With a price of 200 the cost view reads "¥ 200", and the button text below embeds
        // "¥200".
        tvDoctorInfoCost.setText("¥ " + bean.getPrice());
        tvDoctorInfoTakePlace.setText(bean.getAAddress());
        tvDoctorInfoPlaceDetail.setText(bean.getAddress());
        tvDoctorInfoTime.setText(bean.getVisitingTime());
        tvDoctorInfoIntro.setText(bean.getDetail());
        btnDoctorInfoPay.setText("预约需支付¥"+bean.getPrice()+"定金，不成功可退还");
        // From this point onViewClicked has an id to order with.
        id = bean.getId();

    }

    @Override
    public void getDetailFailed(String msg) {
        closeLoading();
        showMsg("请求失败." + msg);
    }

    @Override
    public void addFamousDoctorOrderSuccess(String orderId) {
        closeLoading();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        VipOrderBean vipOrderBean = new VipOrderBean();
        // The order title joins name, honorary title and a fixed suffix with spaces; for example,
        // name A and title B give "A B " followed by the suffix.
        vipOrderBean.setName(bean.getName() + " " + bean.getHonorary() + " " + "预约");
        vipOrderBean.setDesc("");
        vipOrderBean.setOrderId(orderId);
        vipOrderBean.setPrice(bean.getPrice());
        vipOrderBean.setType(TYPE);
        // PayFragment receives the order id twice: under "orderId" and inside this serialized
        // bean.
        bundle.putSerializable("SerializableBean",vipOrderBean);
        startFragment(this, new PayFragment(), bundle);
    }

    @Override
    public void addFamousDoctorOrderFailed(String msg) {
        closeLoading();
        showMsg("请求失败." + msg);
    }

    @OnClick(R.id.btn_doctor_info_pay)
    public void onViewClicked() {
        showLoading("正在加载");
        // Uses the id saved from the loaded record, which is still null if details have not
        // arrived.
        presenter.addFamousDoctorOrder(id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, and then the presenter is destroyed.
        getPresenter().destroy();
    }
}
