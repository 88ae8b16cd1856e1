/*
 * Shows the user's coupons in a paged list and turns a tap on a usable coupon into navigation to
 * the matching service screen. The paging base drives loading through getAdapterList, which
 * requests the coupon list, converts each page with CouponAdapter.transFormData and hands back
 * either rows or an error layout. Tapped rows are filtered by status and type before useControl
 * builds a bundle and opens the institution detail screen. EventBus registration in onCreateView
 * and unregistration in onDestroy bracket the fragment's life, so a pay event reloads the list
 * only in between.
 */
package com.galrenex.lifeguardian.business.coupon.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.annotation.StringDef;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BasePagingFragment;
import com.galrenex.lifeguardian.base.BasePagingMsgBean;
import com.galrenex.lifeguardian.business.common.model.eventbus.OrderEvent;
import com.galrenex.lifeguardian.business.coupon.adapter.CouponAdapter;
import com.galrenex.lifeguardian.business.coupon.model.CouponBean;
import com.galrenex.lifeguardian.business.mine.model.InspectionReportRcyBean;
import com.galrenex.lifeguardian.business.mine.model.MultipleItem;
import com.galrenex.lifeguardian.business.mine.model.SingleInspectionReportMsgBean;
import com.galrenex.lifeguardian.business.order.model.OrderCodeUtil;
import com.galrenex.lifeguardian.business.service.chat.ISingleChatContact;
import com.galrenex.lifeguardian.business.service.serviceview.HealthConsultDetailFragment;
import com.galrenex.lifeguardian.business.service.serviceview.HealthConsultFragment;
import com.galrenex.lifeguardian.business.service.serviceview.HealthLessonDetailFragment;
import com.galrenex.lifeguardian.business.service.serviceview.HealthLessonMainFragment;
import com.galrenex.lifeguardian.business.service.serviceview.HealthPreserveFragment;
import com.galrenex.lifeguardian.business.service.serviceview.HealthPreserveMuseumFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceInstitutionDetailFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceMainActivity;
import com.galrenex.lifeguardian.business.vip.chat.CustomServerChatActivity;
import com.galrenex.lifeguardian.business.vip.chat.CustomServerHelper;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.util.MyToast;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponFragment extends BasePagingFragment implements ISingleChatContact.ICustomServerFragment {
    /* 你享有的服务
    你享有的优惠 1.服务项目/2.预约服务/3.平台通用
    服务项目
    预约服务*/
    public static final String SERVICE_PROGRAM = "1";
    /**
     * SERVICE_PROGRAM is the only type onRcyItemClick routes; SERVICE_APPOINT and every other type
     * get the retry toast.
     */
    public static final String SERVICE_APPOINT = "2";
    /**
     * Card statuses are the string forms of CouponAdapter's numeric status constants, "0" to "3".
     * onRcyItemClick ignores taps on USED and ABATEMENT.
     */
    public static final String CARD_STATUS_UNUSED = "0";
    public static final String CARD_STATUS_USING = "1";
    public static final String CARD_STATUS_USED = "2";
    public static final String CARD_STATUS_ABATEMENT = "3";

    /**
     * This annotation is kept only in source, so lint can limit annotated String values to the two
     * service types; it has no runtime effect.
     */
    @StringDef({SERVICE_PROGRAM, SERVICE_APPOINT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceType {
    }

    /**
     * FROM_COUPON goes under the "type" key in the bundles built by useControl and toAdvisory. The
     * three keys that follow carry the coupon's code, project code and org id.
     */
    public static final String FROM_COUPON = "CouponFragment";
    public static final String CODE = "coupon_code";
    public static final String PROJECT_CODE = "coupon_projectCode";
    public static final String ORGID = "coupon_OrgId";
    /**
     * Kept as a field so the callback in getAdapterList can call its transFormData for every page.
     */
    private CouponAdapter mCouponAdapter;

    public CouponFragment() {
        // Passes the list-coupons request name to the paging base; the other three arguments are
        // null.
        super(NetRequestMethodNameEnum.LIST_COUPONS, null, null, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Runs before ButterKnife.bind and the return, which both use the inherited view field.
        super.setViewResource(R.layout.fragment_rcy_titlebar, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroy; while registered, onEventMainThread receives order
        // events.
        EventBus.getDefault().register(this);
        // Starts empty; rows arrive later through setAdapterList.
        mCouponAdapter = new CouponAdapter<CouponBean.DataBean>(new ArrayList<MultipleItem<CouponBean.DataBean>>());
        BasePagingMsgBean msgBean = new BasePagingMsgBean();
        // Wires the adapter to the recycler and swipe layouts with an empty-state layout and a
        // fresh, empty request bean.
        initAdapter(mCouponAdapter, R.id.recyclerView, R.id.swipeLayout, R.layout.layout_empty_vip_service, msgBean, 8, false);
        initView();
        return view;
    }

    private void initView() {
        titleBar.setTitle(getString(R.string.my_coupon));
    }

    @Override
    public void getAdapterList(BasePagingMsgBean msgBean) {
        // Each page request goes through getBusinessData with the bean supplied by the paging
        // base. Every callback outcome ends in a base-class call.
        getBusinessData(msgBean, new NetResultCallBack<CouponBean>() {
            @Override
            public void onSuccess(CouponBean response, String methodName) {
                if (isPullDownStatus) {
                }
                // transFormData returns null for an empty data list, so an empty page is passed on
                // the same way as the null in onDataEmpty.
                List<MultipleItem> list = mCouponAdapter.transFormData(response.getData());
                setAdapterList(list);
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                // A failed request shows the network-error layout instead of changing the list.
                setNetError(R.layout.layout_net_error);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                setAdapterList(null);
            }
        });
    }

    @Override
    public void onRcyItemClick(Object data, int position) {
        // data is the tapped row's MultipleItem, as built by transFormData, so its entity is a
        // coupon record.
        MultipleItem multipleItem = (MultipleItem) data;
        CouponBean.DataBean entity = (CouponBean.DataBean) multipleItem.getEntity();
        // Used and expired coupons ("2" and "3") ignore the tap. Unused, in-use and any other
        // status continue.
        if (!CARD_STATUS_USED.equals(entity.getStatus()) && !CARD_STATUS_ABATEMENT.equals(entity.getStatus())) {
            // Only service-program coupons ("1") reach useControl; every other type shows the
            // retry toast.
            switch (entity.getType()) {
                case SERVICE_PROGRAM:
                    useControl(entity);
                    break;
                default:
                    MyToast.showToast("暂时无法使用此优惠券,刷新再试");
                    break;
            }
        }

    }

    /**
     * When isService is true a serve item id is required; without one, the user is sent to
     * customer service with the coupon_error message and the method stops. The coupon code then
     * picks the advisory, lesson, HOC or TCM route, and a code that matches none of them does
     * nothing.
     */
    private void useControl(CouponBean.DataBean data, boolean isService) {
        if (isService && data.getServeItemId() == null) {
            CustomServerHelper.getInstance().showToCustomServer(getActivity(), this, getString(R.string.coupon_error));
            return;
        }
        if (OrderCodeUtil.getServiceAdvisory().equals(data.getCode())) {  //咨询
            toAdvisory(data, isService);
        } else if (OrderCodeUtil.getServiceLesson().equals(data.getCode())) {
            toLesson(data, isService);
            //筑康源 --颐心保
        } else if (OrderCodeUtil.getServiceHOCCode().equals(data.getCode())) {
            toPerson(data, isService);
            //神农健康仓
        } else if (OrderCodeUtil.getServiceTCMCode().equals(data.getCode())) {
            toHealth(data, isService);
        }
    }


    private void useControl(CouponBean.DataBean data) {
        // Org id and code must both be non-null, or only an error toast is shown. A null project
        // code is still put into the bundle.
        if (data.getOrgId() == null || data.getCode() == null) {
            MyToast.showToast("优惠券出现未知错误...");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", FROM_COUPON);
        bundle.putString(CODE, data.getCode());
        bundle.putString(PROJECT_CODE, data.getProjectCode());
        bundle.putString(ORGID, data.getOrgId());
        // Opens ServiceInstitutionDetailFragment inside ServiceMainActivity, using the goActivity
        // overload that takes a fragment class name.
        goActivity(ServiceInstitutionDetailFragment.class.getName(), ServiceMainActivity.class, bundle);
    }

    /**
     * With isService, the consult detail screen opens for the coupon's serve item with "closeHead"
     * set to "yes"; otherwise the consult list opens with no bundle.
     */
    private void toAdvisory(CouponBean.DataBean data, boolean isService) {
        //跳转到服务
        if (isService) {
            Bundle bundle = new Bundle();
            bundle.putString("type", FROM_COUPON);
            bundle.putString("id", data.getServeItemId());
            bundle.putString("closeHead", "yes");
            goActivity(HealthConsultDetailFragment.class.getName(), ServiceMainActivity.class, bundle);
        } else {
            goActivity(HealthConsultFragment.class.getName(), ServiceMainActivity.class, null);
        }
    }

    /**
     * Same split as toAdvisory: the lesson detail for the serve item id, or the lesson main
     * screen. This bundle carries only the id.
     */
    private void toLesson(CouponBean.DataBean data, boolean isService) {
        if (isService) {
            Bundle bundle = new Bundle();
            bundle.putString("id", data.getServeItemId());
            goActivity(HealthLessonDetailFragment.class.getName(), ServiceMainActivity.class, bundle);
        } else {
            goActivity(HealthLessonMainFragment.class.getName(), ServiceMainActivity.class, null);
        }
    }

    //筑康源
    private void toPerson(CouponBean.DataBean data, boolean isService) {
        // The detail case opens HealthPreserveMuseumFragment with the serve item id. The general
        // case opens HealthPreserveFragment under the "code" key with the HOC service code.
        if (isService) {
            Bundle bundle = new Bundle();
            bundle.putString("id", data.getServeItemId());
            goActivity(HealthPreserveMuseumFragment.class.getName(), ServiceMainActivity.class, bundle);
        } else {
            Bundle bundlePension = new Bundle();
            bundlePension.putString("code", OrderCodeUtil.getServiceHOCCode());
            goActivity(HealthPreserveFragment.class.getName(), ServiceMainActivity.class, bundlePension);
        }
    }

    //神农健康仓
    private void toHealth(CouponBean.DataBean data, boolean isService) {
        // Mirrors toPerson, but gives HealthPreserveFragment the TCM service code.
        if (isService) {
            Bundle bundle = new Bundle();
            bundle.putString("id", data.getServeItemId());
            goActivity(HealthPreserveMuseumFragment.class.getName(), ServiceMainActivity.class, bundle);
        } else {
            Bundle bundleHp = new Bundle();
            bundleHp.putString("code", OrderCodeUtil.getServiceTCMCode());
            goActivity(HealthPreserveFragment.class.getName(), ServiceMainActivity.class, bundleHp);
        }
    }

    @Override
    protected void rcyItemLongClick(BaseQuickAdapter adapter, int position) {
    }


    /**
     * Confirm shows a loading state, then deleteThisItem runs on the main looper after 200 ms with
     * the captured adapter and position. Cancel leaves everything unchanged.
     */
    private void showDeleteDialog(String content, BaseQuickAdapter adapter, int position) {
        new CustomDialog.Builder(getActivity())
                .setTitle("提示")
                .content(content)
                .setConfirm("确认删除")
                .setCancel("以后再说")
                .setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object result, String tag) {
                        showLoading("正在删除");
                        //延迟让dialog隐藏加快速度
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                deleteThisItem(adapter, position);
                            }
                        }, 200);
                    }

                    @Override
                    public void dialogCancel() {

                    }
                })
                .show();
    }

    private void deleteThisItem(BaseQuickAdapter adapter, int position) {
        MultipleItem multipleItem = (MultipleItem) adapter.getData().get(position);
        SingleInspectionReportMsgBean singleInspectionReportMsgBean = new SingleInspectionReportMsgBean();
        singleInspectionReportMsgBean.setId(((InspectionReportRcyBean.DataEntity) multipleItem.getEntity()).getId());
        // Success and an empty response both count as deleted. Every outcome closes the loading
        // state before the result dialog is shown.
        delBusinessData(singleInspectionReportMsgBean, new NetResultCallBack<String>() {
            @Override
            public void onSuccess(String response, String methodName) {
                closeLoading();
                showDeleteResultDialog(true, adapter, position);
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                closeLoading();
                showDeleteResultDialog(false, adapter, position);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                closeLoading();
                showDeleteResultDialog(true, adapter, position);
            }
        });
    }

    /**
     * On success the row is removed from the adapter before the dialog appears. In either case a
     * main-looper post closes the dialog after 700 ms.
     */
    private void showDeleteResultDialog(boolean isDelete, BaseQuickAdapter adapter, int position) {
        final CustomDialog.Builder builder = new CustomDialog.Builder(getActivity())
                .setTitle("提示");
        if (isDelete) {
            builder.content("删除成功");
            adapter.remove(position);
        } else {
            builder.content("删除失败");
        }
        builder.show();
        final CustomDialog dialog = builder.getDialog();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.closeDialog();
            }
        }, 700);
    }

    @Override
    protected boolean rcyFootIsGone() {
        return true;
    }

    @Override
    protected boolean isShowCutRule() {
        return true;
    }

    @Override
    protected boolean doItemLongClick() {
        return true;
    }

    /**
     * 此方法用于客服跳转
     *
     * @param bundle bundle 可能有CustomServerChatActivity.CONTENT参数
     */
    @Override
    public void goActivity(Bundle bundle) {
        // Passes no fragment class name, only the chat activity class and the caller's bundle.
        goActivity(null, CustomServerChatActivity.class, bundle);
    }

    //支付成功后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final OrderEvent event) {
        // Only the "pay" event string triggers a reload; other order events are ignored.
        if (event.getOrderEvent().equals("pay")) {
            reloadData();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreateView, so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
