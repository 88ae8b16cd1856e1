/*
 * Shows the contents of a gift package, identified by a code and a business id taken from the
 * fragment arguments, and lets the user claim it. On creation it binds the views and reads the
 * arguments. If an id is present, it requests the package detail with a loading indicator, and the
 * first result's templates fill the list and reveal the claim button. Claiming sends the same code
 * and id, and on success switches from the claim panel to the use panel. isSeeCoupon is true
 * between a loaded detail and a successful claim, and makes the return button ask before leaving;
 * missing arguments or a failed or empty detail request close the host activity.
 */
package com.galrenex.lifeguardian.business.coupon.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.coupon.adapter.GetCouponAdapter;
import com.galrenex.lifeguardian.business.coupon.model.PackageCodeBean;
import com.galrenex.lifeguardian.business.coupon.model.PackageCodeMsgBean;
import com.galrenex.lifeguardian.business.mine.view.MineActivity;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.util.MyToast;
import com.tool.util.string.StringUtil;

import java.util.ArrayList;

/**
 * The view field, loading indicator, both request helpers and goActivity used below are not
 * declared here, so they come from the base fragment.
 */
public class GetCouponFragment extends BaseNonPresenterFragment {
    @BindView(R.id.rcy_coupons)
    RecyclerView mRcyCoupons;
    @BindView(R.id.btn_get_coupon)
    Button mBtnGetCoupon;
    @BindView(R.id.btn_use_coupon)
    Button mBtnUseCoupon;
    @BindView(R.id.tv_use_ins)
    TextView mTvUseIns;
    @BindView(R.id.tv_use_date)
    TextView mTvUseDate;
    @BindView(R.id.tv_use_cue)
    TextView mTvUseCue;
    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.ll_get_coupon)
    LinearLayout mLlGetCoupon;
    @BindView(R.id.ll_use_coupon)
    LinearLayout mLlUseCoupon;

    /**
     * Created in initRcy only when the arguments carry an id; it starts empty and is refilled from
     * the detail response.
     */
    private GetCouponAdapter mGetCouponAdapter;
    /**
     * Both values are copied from the arguments and sent unchanged in the detail and claim
     * requests; only the id must be non-null for the page to load, while a missing code is passed
     * on as null.
     */
    private String mPackageCode;
    private String mPackageBusinessId;
    /**
     * True from a successful detail response until a successful claim; while true, the return
     * button asks for confirmation instead of leaving.
     */
    private boolean isSeeCoupon;

    public GetCouponFragment() {
        // Hands the base class the detail-request and add-coupons method names, with null in the
        // other two positions.
        super(NetRequestMethodNameEnum.GET_PACKAGE_DETAIL, null, NetRequestMethodNameEnum.ADD_COUPONS, null);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_get_coupon, container, false);
        ButterKnife.bind(this, view);
        // Must follow bind, because getBundleData builds the list on mRcyCoupons, which is null
        // until ButterKnife has assigned it.
        getBundleData();
        // When the id was missing, getBundleData has already asked the activity to finish, so the
        // request and view setup are skipped.
        if (mPackageBusinessId != null) {
            initView();
        }
        return view;
    }

    //获取bundle包裹数据
    private void getBundleData() {
        if (getArguments() != null && getArguments().getString("id") != null) {
            mPackageCode = getArguments().getString("code");
            mPackageBusinessId = getArguments().getString("id");
            //初始化
            initRcy();
        } else {
            MyToast.showToast("卡券码丢失,请重试!");
            getActivity().finish();
        }
    }

    private void initRcy() {
        mGetCouponAdapter = new GetCouponAdapter(new ArrayList());
        // The whole template list arrives in one response, so paging is turned off.
        mGetCouponAdapter.setEnableLoadMore(false);
        mRcyCoupons.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcyCoupons.setAdapter(mGetCouponAdapter);
    }

    //卡券码页面初始化
    private void initView() {
        // The button is hidden right after the request is started; the success handler in
        // setCouponDetail is the only place that shows it again.
        couponStatusControl(true);
        setCouponDetail(mPackageCode, mPackageBusinessId);
        setCouponBtn(false);
        setInsView();
    }

    /**
     * Both texts get the same two ranges, from 0 to 5 and from 5 to the string's own length, each
     * colored white; only the resource string differs.
     */
    private void setInsView() {
        //用户使用日期
        CharSequence useDate = StringUtil.getMultipleSpannableString(getString(R.string.coupon_use_date), 0, 5, 15, ContextCompat.getColor(getActivity(), R.color.white), 5, getString(R.string.coupon_use_date).length(), 12, ContextCompat.getColor(getActivity(), R.color.white));
        //用户使用提示
        CharSequence useCue = StringUtil.getMultipleSpannableString(getString(R.string.coupon_use_cue), 0, 5, 15, ContextCompat.getColor(getActivity(), R.color.white), 5, getString(R.string.coupon_use_cue).length(), 12, ContextCompat.getColor(getActivity(), R.color.white));
        mTvUseDate.setText(useDate);
        mTvUseCue.setText(useCue);
    }

    //领取按钮状态
    private void setCouponBtn(boolean status) {
        // INVISIBLE rather than GONE keeps the button's space in the layout, and clickability is
        // switched together with visibility.
        mBtnGetCoupon.setVisibility(status ? View.VISIBLE : View.INVISIBLE);
        mBtnGetCoupon.setClickable(status);
    }

    //设置卡券内容
    private void setCouponDetail(final String code, final String id) {
        //加载请求
        showLoading(getActivity().getString(R.string.loading));
        PackageCodeMsgBean msgBean = new PackageCodeMsgBean();
        msgBean.setCode(code);
        msgBean.setBusinessId(id);
        getBusinessData(msgBean, new NetResultCallBack<PackageCodeBean>() {
            @Override
            public void onSuccess(PackageCodeBean response, String mStringId) {
                // Each of the three callbacks closes the loading indicator opened above before
                // doing anything else.
                closeLoading();
                // Set before the data check, so a response whose list is null or empty still arms
                // the exit prompt, while the button stays hidden and the activity stays open.
                isSeeCoupon = true;
                if (response.getData() != null && response.getData().size() >= 1) {
                    // Only the first entry is used: its templates become the adapter's data and
                    // the claim button appears, while a null entry or one with no templates ends
                    // the page.
                    PackageCodeBean.DataBean data = response.getData().get(0);
                    if (data != null && data.getTemplet().size() > 0) {
                        mGetCouponAdapter.setNewData(data.getTemplet());
                        setCouponBtn(true);
                    } else {
                        MyToast.showToast("卡券码丢失,请重试!");
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, String stringId) {
                // Failure and empty results both end the activity, the same as an unusable first
                // entry.
                closeLoading();
                MyToast.showToast("卡券码丢失,请重试!");
                getActivity().finish();
            }

            @Override
            public void onDataEmpty(String dataDesc, String stringId) {
                closeLoading();
                MyToast.showToast("卡券码丢失,请重试!");
                getActivity().finish();
            }
        });
    }

    //页面状态控制
    private void couponStatusControl(boolean flag) {
        // Exactly one panel is visible: true shows the claim panel and removes the use panel from
        // layout, and false does the reverse.
        mLlGetCoupon.setVisibility(flag ? View.VISIBLE : View.GONE);
        mLlUseCoupon.setVisibility(flag ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.iv_return, R.id.btn_get_coupon, R.id.btn_use_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                // isSeeCoupon is false both before the detail loads and after a successful claim,
                // and in those cases return closes the page directly.
                if (isSeeCoupon) {
                    showChoseDialog("礼包未领取,确定退出？");
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.btn_get_coupon:
                addCoupon();
                break;
            case R.id.btn_use_coupon:
                toUseCoupon();
                break;
            default:
                break;
        }
    }

    //选择弹框
    private void showChoseDialog(String content) {
        // Confirm claims the package and keeps the page open, while cancel closes the activity
        // without claiming.
        new CustomDialog.Builder(getActivity())
                .setTitle("提示")
                .content(content)
                .setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object result, String tag) {
                        addCoupon();
                    }

                    @Override
                    public void dialogCancel() {
                        getActivity().finish();
                    }
                })
                .setConfirm("立即领取").setCancel("确定退出")
                .show();
    }

    //去使用卡券
    private void toUseCoupon() {
        // Opens the coupon list inside MineActivity with an empty bundle, then closes this
        // activity so back does not return to the claimed package.
        goActivity(CouponFragment.class.getName(), MineActivity.class, new Bundle());
        getActivity().finish();
    }

    /**
     * 添加卡券
     */
    private void addCoupon() {
        PackageCodeMsgBean msgBean = new PackageCodeMsgBean();
        msgBean.setCode(mPackageCode);
        msgBean.setBusinessId(mPackageBusinessId);
        // Only success is handled here; it disarms the exit prompt and switches the page to the
        // use panel.
        addBusinessData(msgBean, new ICompleteCallback<String>() {
            @Override
            public void onSuccess(String type) {
                isSeeCoupon = false;
                couponStatusControl(false);
            }
        });
    }

    //选择弹框
    private void showDeleteDialog(String content, final BaseQuickAdapter adapter, final int position) {
        new CustomDialog.Builder(getActivity())
                .setTitle("提示")
                .content(content)
                .setConfirm("确认删除").setCancel("以后再说")
                .setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object result, String tag) {
                        showLoading("正在删除");
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, 200);
                    }

                    @Override
                    public void dialogCancel() {

                    }
                })
                .show();
    }

}
