/*
 * Shows a custom order's product name, spec and price from the fragment arguments. It lets the
 * user pick a delivery address and edit the consignee name and phone, then confirms the order with
 * the server and opens the payment screen. initView fills the address from the order itself or
 * asks AddressPresenter for the saved addresses, and the address picker answers through
 * onFragmentResult. mAddressId is the state shared by these three paths, and upOrder requires it
 * before sending. On success toPay starts the payment activity and finishes this one.
 */
package com.galrenex.lifeguardian.business.service.chat.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.business.mine.address_manage.IAddressContact;
import com.galrenex.lifeguardian.business.mine.address_manage.model.ListAddressDataBean;
import com.galrenex.lifeguardian.business.mine.address_manage.presenter.AddressPresenter;
import com.galrenex.lifeguardian.business.mine.address_manage.view.AddressManageListFragment;
import com.galrenex.lifeguardian.business.service.chat.model.ConfirmCustomOrderBean;
import com.galrenex.lifeguardian.business.service.chat.model.ConfirmCustomOrderMsgBean;
import com.galrenex.lifeguardian.business.service.chat.model.CustomOrderInfoBean;
import com.galrenex.lifeguardian.business.service.serviceview.PayTypeFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceMainActivity;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.util.HintShowUtil;
import com.galrenex.lifeguardian.util.MyToast;
import com.tool.util.CollectionUtils;
import com.tool.util.DataUtils;
import com.tool.util.RegulrlyUtils;

import java.util.Iterator;

public class CustomOrderFragment extends BaseNonPresenterFragment {
    @BindView(R.id.tv_productName)
    TextView mTvProductName;
    @BindView(R.id.tv_productSpec)
    TextView mTvProductSpec;
    @BindView(R.id.tv_productPrice)
    TextView mTvProductPrice;
    @BindView(R.id.tv_consigneeAddress)
    TextView mTvConsigneeAddress;
    @BindView(R.id.tv_consignee)
    TextView mTvConsignee;
    @BindView(R.id.edt_consigneeAddress)
    TextView mEdtConsigneeAddress;
    @BindView(R.id.tv_consigneeNumber)
    TextView mTvConsigneeNumber;
    @BindView(R.id.btn_send)
    Button mBtnSend;

    /**
     * Order shown on screen, read from the "SerializableBean" argument; its address fields and
     * status decide the initial address and button state, and toPay reuses its product fields.
     */
    private CustomOrderInfoBean.DataBean mBean;
    /**
     * Address id sent with the order; set from the order itself, the default saved address or the
     * address picker, and upOrder refuses to submit while it is empty.
     */
    private String mAddressId;
    /**
     * Order number from the "id" argument, sent to the server and passed on to the payment screen.
     */
    private String mCustomOrderNumber;

    /**
     * Passes CONFIRM_ORDER to the base class; upOrder later sends its request through the base
     * class's getBusinessData.
     */
    public CustomOrderFragment() {
        super(NetRequestMethodNameEnum.CONFIRM_ORDER,null, null, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // setViewResource leaves the inflated root in the base class's view field, so binding must
        // come after it, and initView must come after binding because it writes to the bound
        // TextViews.
        setViewResource(R.layout.fragment_custom_order, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        initTitle();
        Bundle arguments = getArguments();
        mBean = arguments.getParcelable("SerializableBean");
        mCustomOrderNumber = arguments.getString("id");
        // Both the order and its number are needed, since the submit request and the payment
        // screen use them; if either is missing the screen shows a toast and returns back.
        if(mBean != null && mCustomOrderNumber != null){
            setViewWithData(mTvProductName,mBean.getProductName());
            setViewWithData(mTvProductSpec,mBean.getProductSpec());
            setViewWithData(mTvProductPrice,mBean.getProductPrice());
            //判断是否已添加地址
            if(TextUtils.isEmpty(mBean.getAddressId())){
                // An order without an address id falls back to the user's saved addresses, loaded
                // asynchronously; until that returns mAddressId stays null and submitting only
                // shows a hint.
                initContacts();
            }else{
                mAddressId = mBean.getAddressId();

                setViewWithData(mTvConsigneeAddress,mBean.getAddress());
                setViewWithData(mEdtConsigneeAddress,mBean.getDetaAddress());
                setViewWithData(mTvConsignee,mBean.getReceiverName());
                setViewWithData(mTvConsigneeNumber,mBean.getReceiverMobile());

                // Status decides the button: empty or "0" keeps the layout's default text, "1"
                // shows the pay-then text, and any other value, for example "2", shows paid and
                // makes the button unclickable.
                if(DataUtils.checkStrNotNull(mBean.getStatus()) && !"0".equals(mBean.getStatus())){
                   if("1".equals(mBean.getStatus())){
                       mBtnSend.setText(getString(R.string.pay_then));
                   }else{
                       setWidgetIsClick(false);
                       mBtnSend.setText(getString(R.string.paid));
                   }
                }
            }
        }else{
            MyToast.showToast("数据异常");
            returnBack();
        }

    }

    /**
     * Requests the saved address list and uses the first entry whose selected flag is "1"; if the
     * response is null, the list empty, or no entry is selected, nothing is filled and mAddressId
     * stays unset.
     */
    private void initContacts() {
        IAddressContact.IAddressGetView getView = new IAddressContact.IAddressGetView() {
            @Override
            public void getAddress(final ListAddressDataBean response) {
                if(response != null){
                    if(CollectionUtils.collectionState(response.getData()) == CollectionUtils.COLLECTION_UNEMPTY){
                        //默认使用选中的地址
                        Iterator<ListAddressDataBean.DataBean> iterator = response.getData().iterator();
                        while (iterator.hasNext()){
                            ListAddressDataBean.DataBean next = iterator.next();
                            if(next.getSelected().equals("1")){
                                //寄  取地址id
                                mAddressId = next.getId();
                                setAddressLayout(next);
                                return;
                            }
                        }

                    }
                }

            }
        };
        new AddressPresenter(this).getAddressList(getView);
    }

    /**
     * Writes the address entry into the consignee views through runOnUiThread, so it works from
     * the address list callback whatever thread that runs on; if the fragment has no activity the
     * views are left unchanged.
     */
    private void setAddressLayout(final ListAddressDataBean.DataBean next) {
        if(getActivity() != null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvConsigneeNumber.setText(next.getContactNumber());
                    mTvConsignee.setText(next.getReceiverName());
                    mTvConsigneeAddress.setText(next.getAddress());
                    mEdtConsigneeAddress.setText(next.getStreet());
                }
            });
        }
    }

    /**
     * Puts data into the view, or clears it when DataUtils.checkStrNotNull rejects the value, so a
     * missing field never leaves an earlier value on screen.
     */
    private void setViewWithData(TextView textView,String data){
        if (DataUtils.checkStrNotNull(data)){
            textView.setText(data);
        }else textView.setText("");
    }

    private void initTitle() {
        titleBar.setTitle(getString(R.string.custom_order_title));
        titleBar.setTitleColor(R.color.white);
        titleBar.setReturnBackStyle(R.drawable.arrows_write_left);
        titleBar.setBgColor(R.color.main_color);
    }

    /**
     * Address row opens the address list in pick mode, whose choice comes back through
     * onFragmentResult; the name and phone rows open a validated input dialog; the send button
     * submits.
     */
    @OnClick({R.id.ll_consigneeAddress, R.id.ll_consignee, R.id.ll_consigneeNumber,R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_consigneeAddress:
                //自定义地址管理列表
                Bundle bundleGetAddress = new Bundle();
                bundleGetAddress.putBoolean("isGetAddress",true);
                startFragment(this,new AddressManageListFragment(),bundleGetAddress);

                break;
            case R.id.ll_consignee:
                showInputDialog(getString(R.string.consignee),mTvConsignee);
                break;
            case R.id.ll_consigneeNumber:
                showInputDialog(getString(R.string.consignee_number),mTvConsigneeNumber);
                break;
            case R.id.btn_send:
                upOrder();
                break;
        }
    }

    /**
     * Only an address entry from the picker is used and any other result is ignored; the picked
     * entry replaces both the shown address and mAddressId.
     */
    @Override
    public void onFragmentResult(String fragmentSimpleName, Object data) {
        //返回 回调
        if(data instanceof ListAddressDataBean.DataBean){
            ListAddressDataBean.DataBean addressBean = (ListAddressDataBean.DataBean) data;
            String consigneeAddress = addressBean.getAddress();
            String detailAddress = addressBean.getStreet();
            consigneeAddress += detailAddress;
            setAddressLayout(addressBean);
            mAddressId = addressBean.getId();
        }
    }

    /**
     * The request carries just the order number and address id; the consignee name and phone typed
     * in the dialogs are only shown on screen and not sent here.
     */
    private void upOrder() {
        if(TextUtils.isEmpty(mAddressId)){
            HintShowUtil.showHint(getActivity(),"信息需完善,不然发不了邮递哦！");
        }else{
            //上传服务端
            // 上传订单 到服务器
            ConfirmCustomOrderMsgBean bean = new ConfirmCustomOrderMsgBean();
            bean.setOrderNumber(mCustomOrderNumber);
            bean.setAddressId(mAddressId);
            upOrder(bean);
        }
    }

    /**
     * Each of the three callbacks closes the loading indicator opened here; only onSuccess moves
     * on to payment, while failure and an empty result show the same hint and leave the screen
     * open for another try.
     */
    private void upOrder(ConfirmCustomOrderMsgBean bean) {
        showLoading("正在请求");
        getBusinessData(bean, new NetResultCallBack<ConfirmCustomOrderBean>() {
            @Override
            public void onSuccess(ConfirmCustomOrderBean response, String id) {
                closeLoading();
                toPay(response);
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String id) {
                closeLoading();
                HintShowUtil.showHint(getActivity(), "获取订单失败");
            }

            @Override
            public void onDataEmpty(String data, String id) {
                closeLoading();
                HintShowUtil.showHint(getActivity(), "获取订单失败");
            }


        });
    }

    /**
     * Opens ServiceMainActivity hosting PayTypeFragment, named by class, with the order number, a
     * two-line description of product name and spec, and the price. It then finishes the hosting
     * activity, so this screen is closed.
     */
    private void toPay(ConfirmCustomOrderBean beanInfo) {
        CustomOrderInfoBean.DataBean mBean = this.mBean;
        //跳转到支付界面
        Bundle orderBundle = new Bundle();
        orderBundle.putString("serveName", "服务师自定义订单");
        orderBundle.putString("orderNumber", mCustomOrderNumber);
        orderBundle.putString("about", mBean.getProductName() + " \n" + mBean.getProductSpec());
        orderBundle.putString("format", mBean.getProductPrice());
        Class fragmentClass = PayTypeFragment.class;
        goActivity(fragmentClass.getName(), ServiceMainActivity.class, orderBundle);
        getActivity().finish();
    }

    /**
     * The title doubles as the key legalResult uses to pick a validator, so the dialog must be
     * opened with one of the two consignee string resources. An accepted value replaces the view's
     * text; a rejected value, or an exception while reading it, shows a hint and keeps the old
     * text, and cancel does nothing.
     */
    private void showInputDialog(final String title,final TextView widget) {
        new CustomDialog.Builder(getActivity())
                .input()
                .setTitle(title)
                .setCanceledOnTouchOutside(true)
                .setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object result, String tag) {
                        try {
                            String res = String.valueOf(result);
                            if(legalResult(res,title)){
                                setViewWithData(widget,res);
                            }else{
                                HintShowUtil.showHint(getActivity(),"输入结果不合法");
                            }
                        } catch (Exception e) {
                            HintShowUtil.showHint(getActivity(),"输入结果不合法");
                        }
                    }

                    @Override
                    public void dialogCancel() {

                    }
                }).show();
    }

    /**
     * Compares the title with the consignee and consignee number strings: a name must pass
     * RegulrlyUtils.isUserName and a number isCellphone; any other title yields false, so its
     * input is always rejected.
     */
    private boolean legalResult(String result, String title) {
        boolean is = false;
        Context context = getActivity();

        if(context.getString(R.string.consignee).equals(title)){
            //姓名
            is = RegulrlyUtils.isUserName(result);
        }else if(context.getString(R.string.consignee_number).equals(title)){
            is = RegulrlyUtils.isCellphone(result);
        }

        return is;
    }

    /**
     * Toggles the clickability of the product and consignee text views and the send button;
     * initView calls it with false for an already paid order.
     */
    public void setWidgetIsClick(boolean bool){
        mTvProductName.setClickable(bool);
        mTvProductSpec.setClickable(bool);
        mTvProductPrice.setClickable(bool);
        mEdtConsigneeAddress.setClickable(bool);
        mTvConsignee.setClickable(bool);
        mTvConsigneeNumber.setClickable(bool);
        mBtnSend.setClickable(bool);
    }
}
