/*
 * Shows an offline purchase order in one of two modes, chosen by the "orderId" argument. With an
 * id, it asks OrderDetailPresenter for the stored order, and setOrderData fills the header, the
 * order rows and the combo list from the response. Without one, it reads the chosen service and
 * combo from the arguments, loads the default address and submits a new order through
 * OrderAddPresenter. The pay button's text decides what a click does, and EventBus events change
 * that text or hide the button. Ids and the price are stored in fields by whichever loading path
 * ran and are read later when the payment bundle is built.
 */
package com.galrenex.lifeguardian.business.order.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.common.model.eventbus.CouponSuccessEvent;
import com.galrenex.lifeguardian.business.common.model.eventbus.OrderEvent;
import com.galrenex.lifeguardian.business.mine.address_manage.IAddressContact;
import com.galrenex.lifeguardian.business.mine.address_manage.model.ListAddressDataBean;
import com.galrenex.lifeguardian.business.mine.address_manage.presenter.AddressPresenter;
import com.galrenex.lifeguardian.business.mine.address_manage.view.AddressManageListFragment;
import com.galrenex.lifeguardian.business.order.IOrderAddContact;
import com.galrenex.lifeguardian.business.order.IOrderDetailContact;
import com.galrenex.lifeguardian.business.order.model.GetOrderLineDownDetailsDataBean;
import com.galrenex.lifeguardian.business.order.model.OrderDetailListBean;
import com.galrenex.lifeguardian.business.order.presenter.OrderAddPresenter;
import com.galrenex.lifeguardian.business.order.presenter.OrderDetailPresenter;
import com.galrenex.lifeguardian.business.service.model.ComboDetailsBean;
import com.galrenex.lifeguardian.business.service.model.GetVisitComboDetailDataBean;
import com.galrenex.lifeguardian.business.service.serviceview.HealthPreserveMuseumFragment;
import com.galrenex.lifeguardian.business.service.serviceview.PayTypeFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceMainActivity;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.tool.util.CollectionUtils;
import com.tool.util.DataUtils;
import com.tool.util.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 线下购物订单提交页面
 */
public class Order_Line_Down_Buy_Fragment extends BaseFragment implements IOrderDetailContact.IOrderDetailView,
        IOrderAddContact.IOrderAddView {

    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_title_head)
    TextView tvTitleHead;
    @BindView(R.id.tv_content_head)
    TextView tvContentHead;
    @BindView(R.id.tv_money_head)
    TextView tvMoneyHead;
    @BindView(R.id.layout_order_detail_list)
    MyOrderDetailListLayout layoutOrderDetailList;
    @BindView(R.id.comboContentLayout)
    LinearLayout comboContentLayout;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.layout_selectAddress)
    LinearLayout layoutSelectAddress;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    /**
     * In the new-order path these come from the argument bundle; in the existing-order path some
     * come from the detail response. mId, mCode, userId and count become addOrder arguments, while
     * format, mCode, mProjectCode and mServeItemId go into the payment bundle in setOrderId.
     */
    private String mId, mCode, mProjectCode, format,userId,
            count,mServeItemId;
    /**
     * Set from the default address on load or from an address bean handed to onFragmentResult.
     * toPayTypeFragment will not submit while DataUtils.checkStrNotNull rejects it.
     */
    private String addressId;
    private String projectName,orderId,orderNumber;
    /**
     * Only the no-orderId branch of initBundle sets this to true. onViewClicked opens the combo
     * page only while it is still false.
     */
    private boolean isCommitOrder=false;  //判断是新增订单   还是查看订单
    /**
     * Filled only from the detail response. While it stays empty, onViewClicked does nothing.
     */
    private String comboId="";  //套餐id
    /**
     * Only an OrderEvent whose value is "pay" hides the pay button; any other value leaves it as
     * it is. The value must not be null, because equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderEvent event) {

        if(event.getOrderEvent().equals("pay")){
            btnPay.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets both @Subscribe methods receive events; unregistration happens in
        // onDestroyView.
        EventBus.getDefault().register(this);
    }

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_order_line_down_buy, inflater, container, savedInstanceState, true);
        // The @BindView fields stay null until this runs, so it must come before
        // layoutOrderDetailList.init and initBundle touch them.
        ButterKnife.bind(this, view);
        titleBar.setTitle("订单详情");
        layoutOrderDetailList.init();
        initBundle();
        return view;
    }
        /**
         *  如果从套餐列表来到此页面  该页面为添加订单的样式
         *  如果从订单列表来到此页面  该页面为详情的样式
         */
    private void initBundle() {
        // getArguments() is dereferenced without a check, so this fragment needs an arguments
        // bundle in both modes.
        orderId=getArguments().getString("orderId");
        if(DataUtils.checkStrNotNull(orderId)){   //订单列表进入
            // The response arrives in setOrderData, which posts its work to the UI thread.
            new OrderDetailPresenter(this).getOrderData(orderId,GetOrderLineDownDetailsDataBean.class);
            // An existing order's address can't be changed. The arrow drawable marks the
            // institution line as a link that onViewClicked follows. setBounds is needed because
            // setCompoundDrawables draws with the drawable's current bounds.
            layoutSelectAddress.setClickable(false);
            Drawable nav_up = ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.arrows_gray_right);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvContentHead.setCompoundDrawables(null, null, nav_up, null);
            // This text doubles as the mode flag that onBtnPayClicked compares against.
            btnPay.setText("付款");
        }else{         //商品列表进入
            isCommitOrder=true;
            getBundleData();
            // The loop takes the first address whose selected flag is "1" and then stops. If no
            // address has that flag, addressId stays null and submitting asks the user to pick
            // one.
            new AddressPresenter(this).getAddressList(new IAddressContact.IAddressGetView() {
                @Override
                public void getAddress(ListAddressDataBean response) {
                    if(response != null && CollectionUtils.collectionState(response.getData()) == CollectionUtils.COLLECTION_UNEMPTY){
                        for (ListAddressDataBean.DataBean dataBean:response.getData()){
                            if(dataBean.getSelected().equals("1")){  //默认地址
                                addressId = dataBean.getId();
                                setAddressLayout(dataBean.getReceiverName(),dataBean.getContactNumber(),dataBean.getAddress());
                                break;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Everything here comes from the service detail bean and strings passed by the previous page.
     * The bundle's "position" picks one combo out of the bean's combo list.
     */
    private void getBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            GetVisitComboDetailDataBean.DataBean dataBean = (GetVisitComboDetailDataBean.DataBean) bundle.getSerializable("GetVisitComboDetailDataBean");  //服务详情数据
            mServeItemId = dataBean.getId();
            // The first banner image becomes the header picture, so the banner list needs at least
            // one entry.
            String image = dataBean.getBanner().get(0);
            projectName = dataBean.getName();
            String orgName = dataBean.getOrgName();
            String price = bundle.getString("price");   //所选套餐  最低价格
            setHeadView(image, projectName, orgName, price);

            String mealType = bundle.getString("mealType");  //所选套餐类型
            String engineer = bundle.getString("engineer");  //所选服务师
            count  = bundle.getString("number");  //选择数量
            int position = bundle.getInt("position"); //所选套餐索引值
            userId = bundle.getString("userId");  //选择服务师的id
            format = bundle.getString("format");  //选中套餐的总价格
            // For example, position 1 selects the second combo: its id becomes mId for addOrder,
            // and its details fill the combo section.
            mId = dataBean.getCombo().get(position).getId();
            mCode = dataBean.getCode();
            mProjectCode = bundle.getString("type");
            // The order number and create date are passed empty. setOrderDetailView leaves those
            // rows out anyway, because orderId is empty in this mode.
            setOrderDetailView(mealType, "", "", engineer, count, format);  //订单信息

            setComboView(dataBean.getCombo().get(position).getDetails(),format);
        }
    }
    /**
     * The UI update is posted to the UI thread because it is called from the address callback and
     * from setOrderData. It is skipped when the fragment has no activity.
     */
    private void setAddressLayout(final String name, final String phone, final String address) {  //更新地址信息
        if(getActivity() != null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvPhone.setText(phone);
                    tvContact.setText("联系人:"+name);
                    tvAddress.setText("地址 " + address);
                }
            });
        }
    }

    @Override
    public void onFragmentResult(String fragmentSimpleName, Object obj) {
        if(obj instanceof ListAddressDataBean.DataBean){   //地址传回来
            ListAddressDataBean.DataBean dataBean = (ListAddressDataBean.DataBean)obj;
            // The street is appended with no separator: address "A" and street "B" show as "AB".
            // Unlike setAddressLayout, this adds no "联系人:" or "地址 " prefixes.
            String address = dataBean.getAddress() + dataBean.getStreet();
            addressId = dataBean.getId();
            tvAddress.setText(address);
            tvContact.setText(dataBean.getReceiverName());
            tvPhone.setText(dataBean.getContactNumber());
        }
    }
    @Override
    public <T> void setOrderData(final  T data) {    //订单列表来到此页面
        if(getActivity() != null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (data instanceof GetOrderLineDownDetailsDataBean) {
                      List<GetOrderLineDownDetailsDataBean.DataBean> dataBeans =  ((GetOrderLineDownDetailsDataBean) data).getData();
                      // Only the first entry is used, so the data list must hold at least one
                      // element.
                      GetOrderLineDownDetailsDataBean.DataBean dataBean=dataBeans.get(0);

                        mProjectCode=dataBean.getProjectCode();  //类型
                        mServeItemId=dataBean.getServeItemId();
                        mCode=dataBean.getCode();

                        projectName=dataBean.getProjectName();    //项目名称
                        format=dataBean.getPrice();
                        orderNumber=dataBean.getOrderDetails().getOrderNumber();      //订单编号
                        comboId=dataBean.getCombo().getId();
                        setAddressLayout(dataBean.getOrderDetails().getReceiverName(),dataBean.getOrderDetails().getReceiverMobile(),dataBean.getOrderDetails().getUserAddress());
                        //头部
                        setHeadView(dataBean.getImage(), dataBean.getProjectName(), dataBean.getStoreDetails().getOrgName(), dataBean.getPrice());

                        //订单信息
                        GetOrderLineDownDetailsDataBean.DataBean.OrderDetailsBean orderDetailsBean=dataBean.getOrderDetails();
                        setOrderDetailView(dataBean.getCombo().getComboName(), orderDetailsBean.getOrderNumber(), orderDetailsBean.getCreateDate(),
                                orderDetailsBean.getRealName(), orderDetailsBean.getCount(), orderDetailsBean.getTotal());

                        //套餐信息
                        setComboView(dataBean.getCombo().getDetails(),orderDetailsBean.getTotal());
                    }
                }
            });
        }
    }
    /**
     * Prefixes the institution name and price, then loads the image through GlideImageLoader with
     * my_order_default2 as its placeholder drawable.
     */
    private void setHeadView(String photo, String title, String content, String price) {
        tvTitleHead.setText(title);
        tvContentHead.setText("机构：" + content);
        tvMoneyHead.setText("￥" + price);
        GlideImageLoader.getInstance().displayImage(MyApplication.getInstance(),imgHead,photo,
            ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.my_order_default2),180,140);
    }

    /**
     * In the existing-order mode (orderId present) this builds six rows. In the new-order mode the
     * order number and order time rows are left out, which leaves four.
     */
    private void setOrderDetailView(String comboName, String orderNumber, String createDate, String realName, String count, String total) {   //订单信息
        List<OrderDetailListBean> listBean = new ArrayList<>();
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("套餐信息：", comboName));
        if(DataUtils.checkStrNotNull(orderId)){
            listBean.add(layoutOrderDetailList.getOrderDetailListBean("订单编号：", orderNumber));
            listBean.add(layoutOrderDetailList.getOrderDetailListBean("下单时间：", createDate));
        }
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("所选服务师：", realName));
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("数量：", count));
        listBean.add(layoutOrderDetailList.getOrderDetailListBean("总价：", "￥" + total));
        layoutOrderDetailList.setData(listBean);
    }

    /**
     * The total text is always updated. Old combo rows are cleared only when the new list is
     * non-empty, so an empty or null list leaves the previous rows in place.
     */
    private void setComboView(List<ComboDetailsBean> comboDetailsBean,String format) {  //填充套餐layout
        tvTotalPrice.setText(format+"元");
        if (CollectionUtils.collectionState(comboDetailsBean) == CollectionUtils.COLLECTION_UNEMPTY) {
            LayoutInflater inf = LayoutInflater.from(getActivity());
            comboContentLayout.removeAllViews();
            for (ComboDetailsBean bean : comboDetailsBean) {
                View view = getComboView(inf, bean);
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height; the item
                // was inflated without a parent, so these are its only layout params.
                comboContentLayout.addView(view, -1, -1);
            }
        }
    }

    @NonNull
    private View getComboView(LayoutInflater inf, ComboDetailsBean bean) { //填充item样式
        // Inflating with a null parent drops the item root's own layout params. The 30 px bottom
        // padding spaces the rows apart.
        View view = inf.inflate(R.layout.layout_order_detail_combo, null);
        view.setPadding(0, 0, 0, 30);
        TextView tv_comboName = (TextView) view.findViewById(R.id.tv_comboName);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
        tv_comboName.setText(bean.getName());
        tv_price.setText(bean.getMarketPrice() + "元");
        tv_count.setText(bean.getUnit());
        return view;
    }


    @OnClick(R.id.layout_selectAddress)
    public void onLayoutSelectAddressClicked() {    //选择地址
        Bundle bundle = new Bundle();
        bundle.putBoolean("isGetAddress",true);
        // The isGetAddress flag is passed to AddressManageListFragment. onFragmentResult accepts
        // an address bean when one comes back to this fragment.
        startFragment(this,new AddressManageListFragment(),bundle);
    }

    @OnClick(R.id.btn_pay)
    public void onBtnPayClicked() {
        // "付款" is set only in the existing-order mode, and "已购买" only by CouponSuccessEvent. Any
        // other text means a new order is waiting to be submitted.
        if(btnPay.getText().equals("付款")){   //订单列表进入到此页面
            setOrderId(orderId,orderNumber);
        }else if(btnPay.getText().equals("已购买")){  //判断用户是否已经买过次服务
            buyBefore();     //提示框   是否去订单
        }else{   //商品详情列表进入其去下单
            toPayTypeFragment();
        }
    }

    private void toPayTypeFragment() {  //跳到下一页之前  先提交订单
        if(!DataUtils.checkStrNotNull(addressId)){
            showMsg("请选择地址");
            return;
        }
        IOrderAddContact.IOrderAddPresenter presenter = new OrderAddPresenter(this);
        // The presenter reports back through the view callbacks this fragment implements, such as
        // setOrderId and buyBefore.
        presenter.addOrder(mId,mCode,userId,count,addressId);
    }


    @Override
    public void buyBefore() { //提示
        // Confirming opens the order list in OrderMainActivity and finishes the current activity.
        // Cancelling only closes the dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.content("已购买该服务,点击查看");
        builder.setCancel("取消");
        builder.setConfirm("查看订单");
        builder.setListener(new CustomDialog.OnClickListener() {
            @Override
            public void dialogConfirm(Object result, String tag) {
                goActivity(OrderMainFragment.class.getName(), OrderMainActivity.class, null);
                getActivity().finish();
            }

            @Override
            public void dialogCancel() {
            }
        });
        builder.show();
    }

    @Override
    public void setOrderId(String s,String orderNumber) {  //得到订单  orderId
        Bundle orderBundle = new Bundle();
        orderBundle.putString("orderId", s);
            // An empty format ends here with no navigation. A non-numeric format makes
            // Double.valueOf throw NumberFormatException.
            if (TextUtils.isEmpty(format))
                return;
            // A nonzero price opens PayTypeFragment. For example, "99.5" goes to payment, while
            // "0" or "0.00" parses to 0 and opens the order detail page instead, with no
            // arguments.
            if(Double.valueOf(format)!=0||Double.valueOf(format)!=0){
                if (!TextUtils.isEmpty(projectName))
                    orderBundle.putString("serveName", projectName);
                orderBundle.putString("orderNumber", orderNumber);
                if (!TextUtils.isEmpty(format))
                    orderBundle.putString("format", format);
                // The code, the project type and the serve item id travel under the keys "id",
                // "type" and "type_service".
                orderBundle.putString("id", mCode);
                orderBundle.putString("type", mProjectCode);
                orderBundle.putString("type_service", mServeItemId);
                startFragment(this, new PayTypeFragment(), orderBundle);
            }else {
                goActivity(Order_Line_Down_detailFragment.class.getName(), OrderMainActivity.class, null);
            }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CouponSuccessEvent event) {
        // After this, the next pay click shows the already-bought dialog instead of submitting an
        // order.
        btnPay.setText("已购买");
    }

    @OnClick(R.id.tv_content_head)
    public void onViewClicked() {
        // Navigation happens only in the existing-order mode and only when the detail response
        // supplied a combo id, which is passed on as "id".
        if(!isCommitOrder){  //订单列表进入此页面  跳转至商品详情
            if(DataUtils.checkStrNotNull(comboId)){
                Bundle bundleCombo=new Bundle();
                bundleCombo.putString("id",comboId);
                goActivity(HealthPreserveMuseumFragment.class.getName(), ServiceMainActivity.class,bundleCombo);
            }
        }
    }
}
