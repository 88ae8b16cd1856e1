/*
 * Shows a goods detail page: a struck-through market price, an underlined consult number that
 * opens the dialer, an expandable effect section and a quantity picker, above an image banner.
 * onCreateView inflates the layout through the base class, binds the views, creates the presenter
 * and sends it the location, then fills the static texts. The index data comes back through
 * getIndex, which builds the banner, and each banner item's custom key picks the screen that
 * goActivity opens. Views bound in onCreateView are released in onDestroyView through the stored
 * Unbinder.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.freemeasurepoint.view.FreeMeasureActivity;
import com.galrenex.lifeguardian.business.freemeasurepoint.view.FreeMeasureFragment;
import com.galrenex.lifeguardian.business.mall.widge.AmountView;
import com.galrenex.lifeguardian.business.mall.widge.ExpandView;
import com.galrenex.lifeguardian.business.order.model.OrderCodeUtil;
import com.galrenex.lifeguardian.business.service.IServiceMainContract;
import com.galrenex.lifeguardian.business.service.model.IndexDataBean;
import com.galrenex.lifeguardian.business.service.presenter.ServiceMainPresenter;
import com.galrenex.lifeguardian.business.service.serviceview.HealthConsultFragment;
import com.galrenex.lifeguardian.business.service.serviceview.HealthLessonMainFragment;
import com.galrenex.lifeguardian.business.service.serviceview.HealthPreserveFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceMainActivity;
import com.tool.util.ScreenUtils;
import com.tool.util.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailFragment extends BaseFragment implements IServiceMainContract.IServiceMainFragment {
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it to clear the
     * bound view fields and their click listeners.
     */
    Unbinder unbinder;

    @BindView(R.id.convenientBanner_recommend)
    protected ConvenientBanner convenientBanner;

    @BindView(R.id.tv_goods_mark_price)
    TextView tvGoodsMarkPrice;

    @BindView(R.id.tv_consult_phone)
    TextView tvConsultPhone;

    @BindView(R.id.rl_goods_effect)
    RelativeLayout tvGoodsEffect;

    @BindView(R.id.imageview_state)
    ImageView imageviewState;

    @BindView(R.id.tv_goods_effect_detail)
    ExpandView tvGoodsEffectDetail;

    @BindView(R.id.amount_view_count)
    AmountView amountViewCount;

    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;

    @BindView(R.id.tv_shopping_car)
    TextView tvShoppingCar;

    /**
     * Created once in initPresenter with this fragment as its view; results arrive through
     * getIndex and loadFailed of the contract this class implements.
     */
    private IServiceMainContract.IServiceMainPresenter presenter;
    /**
     * Decimal strings of the known location, filled in initPresenter; they stay null when
     * MyApplication.location is null.
     */
    private String longitude;
    private String latitude;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout and sets the view field that the next lines bind and
        // return; binding must come before initView, which writes to the bound views.
        setViewResource(R.layout.fragment_goods_detail, inflater, container, savedInstanceState, true);
        unbinder = ButterKnife.bind(this, view);
        // The location request starts before the static texts are set; the banner is filled only
        // when getIndex runs.
        initPresenter();
        initView();
        return view;
    }

    private void initView() {
        // The span covers indexes 4 to 9 of this 10-character string, the currency sign and the
        // amount, so the label and colon (indexes 0 to 3) stay plain; INCLUSIVE_EXCLUSIVE means
        // text inserted at index 4 would be struck too, text at index 10 not.
        Spannable spanStrikethrough = new SpannableString("市场价：￥35.00");
        StrikethroughSpan stSpan = new StrikethroughSpan();
        spanStrikethrough.setSpan(stSpan, 4, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvGoodsMarkPrice.setText(spanStrikethrough);

        // Html.fromHtml turns the u tag into an underline span; the tag is not part of the text,
        // so onViewClicked reads only the number from this view.
        tvConsultPhone.setText(Html.fromHtml("<u>400-888-8888</u>"));

        amountViewCount.setGoods_storage(50);

        //设置监听
        //返回商品选择的数量
        amountViewCount.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // The chosen quantity is only shown in a short toast; nothing else in this class
                // stores it.
                Toast.makeText(getActivity(), "Amount=> " + " " + amount, Toast.LENGTH_SHORT).show();
            }

        });

    }

    /**
     * 初始化Presenter
     */
    private void initPresenter() {
        // The guard keeps a single presenter per fragment instance if initPresenter runs again for
        // a recreated view.
        if (presenter == null) {
            presenter = new ServiceMainPresenter(this);
        }
        //设置参数
        if (MyApplication.location != null) {
            // Concatenating with an empty string turns the double into its decimal text, for
            // example 113.26 becomes "113.26".
            longitude = "" + MyApplication.location.getLongitude();
            latitude = "" + MyApplication.location.getLatitude();
        }
        // Called even without a location; then the arguments are null, or the values from an
        // earlier call, since the fields keep them.
        presenter.setIndex(longitude, latitude);
    }

    /**
     * 设置图片广告
     *
     * @param dataBean
     */
    private void setBanner(IndexDataBean dataBean) {
        List<String> listsImg = new ArrayList<>();
        // The banner takes a quarter of the screen height left after the status bar, for example
        // (1920 - 72) / 4 = 462 px, and the full screen width; requestLayout makes the new size
        // take effect.
        int heigth = (ScreenUtils.getScreenHeight(getActivity()) - ScreenUtils.getStatusHeight(getActivity())) / 4;
        convenientBanner.getLayoutParams().height = heigth;
        convenientBanner.getLayoutParams().width = ScreenUtils.getScreenWidth(getActivity());
        convenientBanner.requestLayout();
        // Only the first element of getData() supplies banner entries, so the data list must hold
        // at least one element; an empty banner list gives no pages.
        for (int i = 0; i < dataBean.getData().get(0).getBanner().size(); i++) {
            listsImg.add(dataBean.getData().get(0).getBanner().get(i).getImage());
        }

        // Each page gets its own WebImageHolderView and the URLs map to pages by position, which
        // is why onItemClick can index the same banner list with position; the chain ends by
        // turning pages automatically every 4000 ms while still letting the user swipe.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new WebImageHolderView();
            }
        }, listsImg).setPointViewVisible(true)
                .setPageIndicator(new int[]{R.drawable.shape_banner_point_green_white_bead, R.drawable.shape_banner_point_green})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        String custom = dataBean.getData().get(0).getBanner().get(position).getCustom();
                        // A custom key matching none of the cases makes the click do nothing.
                        switch (custom) {
                            case "serveHealthUI":
                                //保健调理
                                goActivity(StoreDetailFragment.class.getName(), ServiceMainActivity.class, null);
                                break;
                            case "serveConsultUI":
                                //健康咨询
                                goActivity(HealthConsultFragment.class.getName(), ServiceMainActivity.class, null);
                                break;
                            case "serveLessonUI":
                                //健康讲座
                                goActivity(HealthLessonMainFragment.class.getName(), ServiceMainActivity.class, null);
                                break;
                            case "serveHomeBasedCareUI":
                                //老年居家照护
                                Bundle bundlePension = new Bundle();
                                bundlePension.putString("code", OrderCodeUtil.getServiceHOCCode());
                                goActivity(HealthPreserveFragment.class.getName(), ServiceMainActivity.class, bundlePension);
                                break;
                            case "measureSiteUI":
                                //测量场地
                                goActivity(FreeMeasureFragment.class.getName(), FreeMeasureActivity.class, null);
                                break;
                        }
                    }
                }).startTurning(4000)
                .setManualPageable(true);

    }

    @Override
    public void getIndex(IndexDataBean dataBean) {
        // Callback for the index request started in initPresenter; the data is used here only for
        // the banner.
        setBanner(dataBean);
    }

    @Override
    public void loadFailed() {

    }

    @OnClick({R.id.rl_goods_effect, R.id.tv_consult_phone, R.id.iv_goods_detail_back})
    public void onViewClicked(View view) {
        // One handler serves the three ids listed in @OnClick, which the binding class wires to
        // each view.
        switch (view.getId()) {
            case R.id.iv_goods_detail_back:
                //关闭页面
                getActivity().finish();
                break;
            case R.id.rl_goods_effect:
                // 设置是否展开与收缩
                if (tvGoodsEffectDetail.isExpand()) {
                    tvGoodsEffectDetail.collapse();
                    imageviewState.setImageDrawable(getResources().getDrawable(R.drawable.collapse));
                    viewLine.setVisibility(View.GONE);
                } else {
                    tvGoodsEffectDetail.expand();
                    imageviewState.setImageDrawable(getResources().getDrawable(R.drawable.expand));
                    viewLine.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_consult_phone:
                //拨打电话
                Uri uri = Uri.parse("tel:" + tvConsultPhone.getText().toString().trim());
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(uri);
                startActivity(intent);
                break;
        }
    }

    //轮播图设置
    public class WebImageHolderView implements Holder<String> {
        /**
         * Holds the single view made in createView so UpdateUI can load into it; createView must
         * run before UpdateUI.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches each image to the banner size set in setBanner without keeping its
            // aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Loads the URL for this page, passing the default banner drawable looked up through
            // the application context.
            GlideImageLoader.getInstance().displayImage(context, imageView, data,
                    ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.home_banner_default));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners so the fragment keeps no views once its
        // view hierarchy is gone.
        unbinder.unbind();
    }
}
