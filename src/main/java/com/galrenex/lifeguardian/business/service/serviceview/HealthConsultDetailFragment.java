/*
 * Shows a consultant's profile, rating, prices and comments, lets the user pick a free, per-use,
 * monthly or yearly charge, and places an order. onCreateView binds views, initView builds a
 * header above the comment RecyclerView, and getBundleData takes a ConsultServeBean from the
 * arguments or fetches one by id, which setData then renders. The choice is kept twice: flag picks
 * the amount that is paid and chargeMode is sent with the order. The consult button hands
 * chargeMode to OrderAddPresenter; setOrderId then opens payment, or an order detail screen when
 * the amount is zero, and buyBefore opens a chat.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.finalteam.toolsfinal.StringUtils;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.order.IOrderAddContact;
import com.galrenex.lifeguardian.business.order.presenter.OrderAddPresenter;
import com.galrenex.lifeguardian.business.order.view.OrderMainActivity;
import com.galrenex.lifeguardian.business.order.view.Order_Serve_Advisory_DetailFragment;
import com.galrenex.lifeguardian.business.service.adapter.HealthConsultJudgeAdapter;
import com.galrenex.lifeguardian.business.service.chat.model.SingleChatBundleDataBean;
import com.galrenex.lifeguardian.business.service.chat.view.SingleChatActivity;
import com.galrenex.lifeguardian.business.service.model.ConsultServeBean;
import com.galrenex.lifeguardian.business.service.model.HealthConsultDataBean;
import com.galrenex.lifeguardian.business.service.model.OnLineDetailMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.util.MyToast;
import com.galrenex.lifeguardian.business.main.common.Constant;
import com.tool.util.DataUtils;
import com.tool.util.glide.GlideImageLoader;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 健康咨询 详情界面
 */
public class HealthConsultDetailFragment extends BaseNonPresenterFragment implements View.OnClickListener, IOrderAddContact.IOrderAddView {

    /**
     * Comment list adapter; the consultant header built in initView is added as its header view,
     * so the profile and comments scroll as one list.
     */
    private HealthConsultJudgeAdapter adapter;
    /**
     * Amount chosen in setOrderId from flag and forwarded to the payment screen under the "format"
     * key.
     */
    private String format;
    /**
     * Value of the "type" argument, read only when the bean is fetched by id; when non-null,
     * setData labels the consult button with use_now instead of a price.
     */
    private String mCoupon;
    private TextView tvName, tvProfessionalName, tvOrgName, tvExpertField, tvUserId,
            tvConsumePersonTime, tvHighOpinion, tvFreePrice,tvFree, tvPrice, tvMonthPrice,tvCount,tvMonth,
            tvYearPrice,tvYear, tvCommentCount;
    private ImageView ivLogo;
    private RatingBar ratingBar;
    private LinearLayout llHeadGo,llFreePrice,llCountPrice,llMonthPrice,llYearPrice;
    /**
     * Consultant on screen; null until the arguments or the fetch supply it, and the paid price
     * rows, the consult button and setOrderId check it before use.
     */
    private ConsultServeBean dataBean;
    @BindView(R.id.rcyJudge)
    RecyclerView rcyJudge;
    @BindView(R.id.tvConsultPrice)
    TextView tvConsultPrice;
    /**
     * Values are 0 free, 1 per-use, 2 monthly and 3 yearly; the price-row clicks set it and
     * setOrderId reads it to choose the amount.
     */
    private int flag=1;//用来标记所选的收费方式
    /**
     * Mode passed to addOrder2: "0" free, "1" per-use, "2" monthly, "3" yearly; it starts at "1"
     * and getBundleData lowers it to "0" when the per-use price is zero.
     */
    private String chargeMode = "1";
    /**
     * Binding returned by ButterKnife.bind for rcyJudge and tvConsultPrice.
     */
    Unbinder unbinder;


    public HealthConsultDetailFragment() {
        // Gives the base fragment the GET_CONSULT_DETAIL request name; the remaining constructor
        // arguments are null.
        super(NetRequestMethodNameEnum.GET_CONSULT_DETAIL, null, null, null);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_health_consult_detail, inflater, container, savedInstanceState, true);
        // Binding must come before initView, which uses rcyJudge and tvConsultPrice.
        unbinder = ButterKnife.bind(this, view);
        // initView has to create the header views and adapter before getBundleData, because
        // setData writes into both.
        initView();
        getBundleData();
        titleBar.setBgColor(R.color.main_color);
        titleBar.setReturnBackStyle(R.drawable.arrows_write_left);
        return view;
    }

    /**
     * Resolves the consultant from the "SerializableBean" argument or, failing that, by id through
     * a network fetch, and sets the starting chargeMode; it dereferences getArguments() directly,
     * so arguments must be set.
     */
    private void getBundleData() {
        Bundle bundle = getArguments();
        // Any non-empty "closeHead" argument disables the header row, so it cannot open the
        // consultant detail page.
        if (!TextUtils.isEmpty(bundle.getString("closeHead"))) {
            llHeadGo.setEnabled(false);
        }
        dataBean = (ConsultServeBean) bundle.getSerializable("SerializableBean");
        if (dataBean != null) {
            // A per-use price such as "0.00" parses to 0.0 and makes the default mode free ("0");
            // a price such as "20" keeps per-use ("1").
            if (Double.valueOf(dataBean.getPrice()) == 0 && Double.valueOf(dataBean.getPrice()) == 0) {
                chargeMode = "0";
            } else {
                chargeMode = "1";
            }
        }
        if (dataBean != null) {
            setData(dataBean);
        } else {
            // Fallback when no bean was passed: "id" drives the fetch and "type" is kept in
            // mCoupon; without an id nothing loads and dataBean stays null.
            final String id = getArguments().getString("id");
            mCoupon = getArguments().getString("type");
            if (DataUtils.checkStrNotNull(id)) {
                OnLineDetailMsgBean msgBean = new OnLineDetailMsgBean();
                msgBean.setId(id);
                getBusinessData(msgBean, new ICompleteCallback<HealthConsultDataBean>() {
                    @Override
                    public void onSuccess(HealthConsultDataBean consultDataBean) {
                        // Only the first item of the returned list is used; setData reads only its
                        // argument, so running it before dataBean is assigned is fine.
                        setData(consultDataBean.getData().get(0));
                        dataBean = consultDataBean.getData().get(0);
                        // Switches to free only while flag is still 1 and the fetched price is
                        // present and zero, so a monthly, yearly or free choice made before the
                        // reply arrived is not overwritten.
                        if (flag == 1 && !StringUtils.isEmpty(dataBean.getPrice()) && Double.valueOf(dataBean.getPrice()) == 0) {
                            chargeMode = "0";
                        }
                    }
                });
            }
        }
    }

    /**
     * Inflates the consultant header, wires the header row, the four price rows and the consult
     * button to this click listener, and prepares the comment list.
     */
    private void initView() {
        // Inflating against the RecyclerView's parent gives the header that parent's layout params
        // without attaching it; the adapter adds it at the end of this method.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.headview_health_consultdetail, (ViewGroup) rcyJudge.getParent(), false);
        llHeadGo = (LinearLayout) headView.findViewById(R.id.llHeadGo);
        llFreePrice = (LinearLayout) headView.findViewById(R.id.ll_free_price);
        llCountPrice = (LinearLayout) headView.findViewById(R.id.ll_count_price);
        llMonthPrice = (LinearLayout) headView.findViewById(R.id.ll_month_price);
        llYearPrice = (LinearLayout) headView.findViewById(R.id.ll_year_price);
        llHeadGo.setOnClickListener(this);
        llFreePrice.setOnClickListener(this);
        llCountPrice.setOnClickListener(this);
        llMonthPrice.setOnClickListener(this);
        llYearPrice.setOnClickListener(this);
        tvName = (TextView) headView.findViewById(R.id.tvName);
        tvOrgName = (TextView) headView.findViewById(R.id.tvOrgName);
        tvProfessionalName = (TextView) headView.findViewById(R.id.tvProfessionalName);
        tvExpertField = (TextView) headView.findViewById(R.id.tvExpertField);
        tvUserId = (TextView) headView.findViewById(R.id.tvUserId);
        tvConsumePersonTime = (TextView) headView.findViewById(R.id.tvConsumePersonTime);
        tvHighOpinion = (TextView) headView.findViewById(R.id.tvHighOpinion);
        tvFreePrice = (TextView) headView.findViewById(R.id.tvFreePrice);
        tvFree = (TextView) headView.findViewById(R.id.tv_free);
        tvPrice = (TextView) headView.findViewById(R.id.tvPrice);
        tvCount = (TextView) headView.findViewById(R.id.tv_count);
        tvMonthPrice = (TextView) headView.findViewById(R.id.tvMonthPrice);
        tvMonth = (TextView) headView.findViewById(R.id.tvMonth);
        tvYearPrice = (TextView) headView.findViewById(R.id.tvYearPrice);
        tvYear = (TextView) headView.findViewById(R.id.tvYear);
        tvCommentCount = (TextView) headView.findViewById(R.id.tvCommentCount);
        ivLogo = (ImageView) headView.findViewById(R.id.ivLogo);
        ratingBar = (RatingBar) headView.findViewById(R.id.ratingBar);
        tvConsultPrice.setOnClickListener(this);

        rcyJudge.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyJudge.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(getActivity().getResources().getColor(R.color.albumback))
                .size(1).build());
        // Nested scrolling is off, so the list does not send nested scroll events to a scrolling
        // parent.
        rcyJudge.setNestedScrollingEnabled(false);
        adapter = new HealthConsultJudgeAdapter();
        rcyJudge.setAdapter(adapter);
        // The header sits above the comment rows that setData later supplies through setNewData.
        adapter.addHeaderView(headView);
    }


    /**
     * Fills the header from one bean and hands its comment list to the adapter; getBundleData
     * calls it for a passed bean or after the fetch.
     */
    private void setData(ConsultServeBean consultServeBean) {
        GlideImageLoader.getInstance().displayCircleImage(getActivity(),
                ivLogo, consultServeBean.getPhoto(), MyApplication.getInstance().getResources().getDrawable(R.drawable.default_touxiang));
        tvName.setText(consultServeBean.getRealName());
        tvProfessionalName.setText(consultServeBean.getProfessionalName());
        tvOrgName.setText(consultServeBean.getOrgName());
        tvExpertField.setText("具备：" + consultServeBean.getExpertField());
        tvUserId.setText("服务师编号：" + consultServeBean.getUserId());
        tvConsumePersonTime.setText(consultServeBean.getConsumePersonTime());
        // The score arrives as a string and is parsed as a float, so "4.5" shows four and a half
        // stars.
        ratingBar.setRating(Float.parseFloat(consultServeBean.getScore()));
        tvHighOpinion.setText(consultServeBean.getApplauseRate());
        // Each price label is written only when its value is non-empty; otherwise the layout's own
        // text stays.
        if (!StringUtils.isEmpty(consultServeBean.getPrice())) {
            tvPrice.setText("¥" + consultServeBean.getPrice());
        }
        if (!StringUtils.isEmpty(consultServeBean.getMonthPrice())){
            tvMonthPrice.setText("¥" + consultServeBean.getMonthPrice());
        }
        if (!StringUtils.isEmpty(consultServeBean.getYearPrice())){
            tvYearPrice.setText("¥" + consultServeBean.getYearPrice());
        }
        tvCommentCount.setText("总评价 " + consultServeBean.getCommentCount() + "人");
        // mCoupon is set only on the fetch-by-id path; otherwise the button shows the per-use
        // price, so a price of "20" reads 健康咨询（¥20/次）.
        if (mCoupon != null) {
            tvConsultPrice.setText(getString(R.string.use_now));
        } else {
            tvConsultPrice.setText("健康咨询（¥" + consultServeBean.getPrice() + "/次）");
        }

        adapter.setNewData(consultServeBean.getComment());
    }


    /**
     * Handles the consult button, the header row and the four price rows; each price row turns its
     * own pair of views green, greys the other three pairs, sets flag and chargeMode, and relabels
     * the consult button with the chosen price.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConsultPrice: {
                // With no consultant loaded there is nothing to order, so the button leaves the
                // screen instead.
                if (dataBean==null){
                    returnBack();
                }else {
                    //去支付（加订单）
                    toPayTypeFragment();
                }
                break;
            }
            case R.id.llHeadGo: {
                Bundle bundle = new Bundle();
                // The detail fragment receives the same bean, which is still null if nothing has
                // loaded yet.
                bundle.putInt("type", Constant.Service.TYPE_SERVICE_ENGINEER_DETAIL);
                bundle.putSerializable("SerializableBean", dataBean);
                startFragment(this, new ServiceEngineerDetailFragment(), bundle);
                break;
            }
            //免费医生
            case R.id.ll_free_price:
                // The free row needs no bean: it fixes the label at ¥0.0 and the mode at "0".
                flag=0;
                chargeMode = "0";
                tvFreePrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_green_light_rectangle_bead));
                tvFree.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_green_deep_rectangle_bead));
                tvPrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_light_rectangle_bead));
                tvCount.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_deep_rectangle_bead));
                tvMonthPrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_light_rectangle_bead));
                tvMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_deep_rectangle_bead));
                tvYearPrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_light_rectangle_bead));
                tvYear.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_deep_rectangle_bead));
                tvConsultPrice.setText("健康咨询（¥0.0）");
                break;
            //付费医生
            case R.id.ll_count_price:
                // The paid rows read their prices from dataBean, so taps are ignored until it has
                // loaded.
                if (dataBean == null) break;
                flag=1;
                // Same rule as getBundleData: a zero per-use price still submits mode "0" while
                // this row is selected.
                if (Double.valueOf(dataBean.getPrice()) == 0 && Double.valueOf(dataBean.getPrice()) == 0) {
                    chargeMode = "0";
                } else {
                    chargeMode = "1";
                }
                tvPrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_green_light_rectangle_bead));
                tvCount.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_green_deep_rectangle_bead));
                tvFreePrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_light_rectangle_bead));
                tvFree.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_deep_rectangle_bead));
                tvMonthPrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_light_rectangle_bead));
                tvMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_deep_rectangle_bead));
                tvYearPrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_light_rectangle_bead));
                tvYear.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_deep_rectangle_bead));
                tvConsultPrice.setText("健康咨询（¥"+dataBean.getPrice()+"/次）");
                break;
            case R.id.ll_month_price:
                if (dataBean == null) break;
                // Monthly mode uses getMonthPrice for the label here and, through flag 2, for the
                // amount in setOrderId.
                flag=2;
                chargeMode = "2";
                tvMonthPrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_green_light_rectangle_bead));
                tvMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_green_deep_rectangle_bead));
                tvFreePrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_light_rectangle_bead));
                tvFree.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_deep_rectangle_bead));
                tvPrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_light_rectangle_bead));
                tvCount.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_deep_rectangle_bead));
                tvYearPrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_light_rectangle_bead));
                tvYear.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_deep_rectangle_bead));
                tvConsultPrice.setText("健康咨询（¥"+dataBean.getMonthPrice()+"/月）");
                break;
            case R.id.ll_year_price:
                if (dataBean == null) break;
                // Yearly mode uses getYearPrice for the label here and, through flag 3, for the
                // amount in setOrderId.
                flag=3;
                chargeMode = "3";
                tvYearPrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_green_light_rectangle_bead));
                tvYear.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_green_deep_rectangle_bead));
                tvFreePrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_light_rectangle_bead));
                tvFree.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_deep_rectangle_bead));
                tvMonthPrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_light_rectangle_bead));
                tvMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_deep_rectangle_bead));
                tvPrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_light_rectangle_bead));
                tvCount.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_deep_rectangle_bead));
                tvConsultPrice.setText("健康咨询（¥"+dataBean.getYearPrice()+"/年）");
                break;

        }
    }

    /**
     * 购买健康咨询支付（加订单）
     */
    private void toPayTypeFragment() {
        // A new presenter is created on every tap and given this fragment as its view; the order
        // carries the chargeMode current at the tap, together with the consultant's id, code and
        // userId.
        IOrderAddContact.IOrderAddPresenter IOrderAddPresenter = new OrderAddPresenter(this);
        IOrderAddPresenter.addOrder2(dataBean.getId(), dataBean.getCode(), dataBean.getUserId(), "1", "", chargeMode);
    }

    /**
     * 跳转im聊天界面
     */
    @Override
    public void buyBefore() {
        // Opens the chat screen for the current consultant.
        Bundle bundle = new Bundle();
        SingleChatBundleDataBean chatBundleDataBean = new SingleChatBundleDataBean();
        chatBundleDataBean.setAvatar(dataBean.getPhoto());
        // Without an IM user name the toast is shown and no chat opens; the avatar already set on
        // the chat bean is then discarded.
        if (!DataUtils.checkStrNotNull(dataBean.getHuanxinUserName())) {//缺少环信用户名时无法进入聊天
            MyToast.showToast("缺少环信Id,请找后台小哥");
            return;
        }
        chatBundleDataBean.setOrderId(dataBean.getId());
        chatBundleDataBean.setUserId(dataBean.getUserId());
        chatBundleDataBean.setImUserName(dataBean.getHuanxinUserName());
        chatBundleDataBean.setRealName(dataBean.getRealName());
        // The chat data is stored as a Parcelable under the "SerializableBean" key, so the chat
        // screen must read that key.
        bundle.putParcelable("SerializableBean", chatBundleDataBean);
        goActivity(null, SingleChatActivity.class, bundle);
    }

    /**
     * 跳转支付界面
     */
    @Override
    public void setOrderId(String orderId, String orderNumber) {
        if (dataBean != null) {
            Bundle orderBundle = new Bundle();
            // flag picks the amount: 0 gives "0", 1 the per-use price, 2 the monthly price and 3
            // the yearly price; for example, flag 2 with a monthly price of "30" gives "30".
            if (flag==0){
                format = "0";
            }else if (flag==1){
                format = dataBean.getPrice();
            }else if (flag==2){
               format = dataBean.getMonthPrice();
            }else if (flag==3){
               format = dataBean.getYearPrice();
            }
            // An empty price for the chosen mode stops here with an error message and no
            // navigation.
            if (StringUtils.isEmpty(format)) {
                showMsg("数据有误，请联系客服!");
                return;
            }
            orderBundle.putString("orderId", orderId);
            orderBundle.putString("userId", dataBean.getUserId());
            // A zero amount such as "0" or "0.00" skips payment and opens
            // Order_Serve_Advisory_DetailFragment with only orderId and userId.
            if (Double.valueOf(format) == 0 && Double.valueOf(format) == 0) {//如果金额为0，则跳转待服务界面
                goActivity(Order_Serve_Advisory_DetailFragment.class.getName(), OrderMainActivity.class, orderBundle);
            } else {
                // Paid orders go to PayTypeFragment inside ServiceMainActivity, which receives the
                // amount under "format" along with the order number and the service identifiers.
                orderBundle.putString("serveName", dataBean.getType());//服务类型
                orderBundle.putString("orderNumber", orderNumber);
                orderBundle.putString("format", format);//价格
                orderBundle.putString("id", dataBean.getCode());
                orderBundle.putString("type", dataBean.getProjectCode());
                orderBundle.putString("type_service", dataBean.getId());//服务Id
                goActivity(PayTypeFragment.class.getName(), ServiceMainActivity.class, orderBundle);
            }
        } else {
            showMsg("数据有误，请联系客服!");
        }
    }
}
