/*
 * Shows one health lesson's detail screen, with its name, price, collapsible description, course
 * times, organization and banner, and lets the user open the organization or order the lesson. The
 * lesson arrives in one of two ways: as a serialized bean in the arguments, or, when only an id is
 * given, from a detail request whose first result is used. setData then fills the views from the
 * shared dataBean field, which stays null until one of those paths succeeds. Ordering goes through
 * an OrderAddPresenter that has this fragment as its view. buyBefore opens the lesson's group
 * chat, and setOrderId picks the order detail or payment screen by price.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.order.IOrderAddContact;
import com.galrenex.lifeguardian.business.order.presenter.OrderAddPresenter;
import com.galrenex.lifeguardian.business.order.view.OrderMainActivity;
import com.galrenex.lifeguardian.business.order.view.Order_Serve_Lesson_DetailFragment;
import com.galrenex.lifeguardian.business.service.adapter.SpinnerAdapter;
import com.galrenex.lifeguardian.business.service.chat.model.GroupChatBundleDataBean;
import com.galrenex.lifeguardian.business.service.chat.view.GroupChatActivity;
import com.galrenex.lifeguardian.business.service.model.GetLessonDetailDataBean;
import com.galrenex.lifeguardian.business.service.model.LessonServeBean;
import com.galrenex.lifeguardian.business.service.model.OnLineDetailMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.util.MyToast;
import com.tool.util.DataUtils;
import com.tool.util.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HealthLessonDetailFragment extends BaseNonPresenterFragment implements IOrderAddContact.IOrderAddView {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvConsumePersonTime)
    TextView tvConsumePersonTime;
    Unbinder unbinder;

    /**
     * Read by every action, and null until getBundleData receives a bean or the detail request
     * succeeds.
     */
    private LessonServeBean dataBean;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.expand_view)
    View expandView;
    @BindView(R.id.description_layout)
    LinearLayout descriptionLayout;
    /**
     * Collapsed description height in lines; with a 40 px line height the collapsed text is 120 px
     * tall.
     */
    private int maxDescripLine = 3;

    public HealthLessonDetailFragment() {
        // Hands the GET_LESSON_DETAIL request name to the base constructor, with its other three
        // arguments null.
        super(NetRequestMethodNameEnum.GET_LESSON_DETAIL,null,null,null);
    }

    @BindView(R.id.healthLessonBanner)
    ImageView healthLessonBanner;
    @BindView(R.id.tvLive)
    TextView tvLive;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvOrgName)
    TextView tvOrgName;
    @BindView(R.id.spinner)
    Spinner spinner;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout into the base class's view field. ButterKnife.bind searches that
        // view for children, so inflation must come first.
        super.setViewResource(R.layout.fragment_health_lesson_detail, inflater, container, savedInstanceState, true);
        unbinder = ButterKnife.bind(this, view);
        titleBar.setReturnBackStyle(R.drawable.icon_return_circle);
        titleBar.setBgColor(R.color.none_color);

        // setTransitionName exists only from API 21, so older devices skip it; this branch needs
        // the fragment to have arguments, since getArguments() is used directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String imageTransitionName = getArguments().getString("transitionName");
            healthLessonBanner.setTransitionName(imageTransitionName);
        }

        // Data is loaded before setTextExpand, so a bean passed in the arguments already has its
        // text set when the line count is checked.
        getBundleData();
        setTextExpand();
        return view;
    }

    /**
     * Fixes the description at maxDescripLine lines and makes descriptionLayout toggle between
     * that height and the full text height, animating the height and turning the arrow.
     */
    private void setTextExpand() {
        tvDescription.setHeight(tvDescription.getLineHeight() * maxDescripLine);
        // getLineCount is only meaningful after layout, so the check is posted to run once the
        // view is laid out; the arrow shows only when the text needs more than three lines.
        tvDescription.post(new Runnable() {
            @Override
            public void run() {
                expandView.setVisibility(tvDescription.getLineCount() > maxDescripLine ? View.VISIBLE : View.GONE);
            }
        });
        descriptionLayout.setOnClickListener(new View.OnClickListener() {

            // Toggle state kept by this listener. It starts false, so the first tap expands and
            // the next collapses.
            boolean isExpand;

            @Override
            public void onClick(View view) {
                isExpand = !isExpand;
                // Stopping a running height animation first lets getHeight read the current,
                // possibly mid-animation height, so a tap during an animation reverses from where
                // it is.
                tvDescription.clearAnimation();
                // 高度整数偏移量
                final int startValue = tvDescription.getHeight();
                int endValue;
                // 折叠运行动画执行时间
                int duration = 350;
                if (isExpand) {
                    // 总高度高度整数偏移量
                    endValue = tvDescription.getLineHeight() * tvDescription.getLineCount();
                    // The arrow turns from 0 to 180 degrees about its centre; setFillAfter keeps
                    // it turned after the animation ends instead of snapping back.
                    final RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate.setDuration(duration);
                    rotate.setFillAfter(true);
                    expandView.startAnimation(rotate);
                } else {
                    // 加载一定行数高度整数偏移量
                    endValue = tvDescription.getLineHeight() * maxDescripLine;
                    final RotateAnimation rotate = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate.setDuration(duration);
                    rotate.setFillAfter(true);
                    expandView.startAnimation(rotate);
                }
                // 高度整数偏移量
                final int delta = endValue - startValue;
                // Worked example: with a 40 px line height and 7 lines, expanding goes from 120 to
                // 280, so delta is 160 and at interpolatedTime 0.5 the height is 200. Collapsing
                // uses the same formula with a negative delta.
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        tvDescription.setHeight((int) (startValue + delta * interpolatedTime));
                    }
                };
                animation.setDuration(duration);
                tvDescription.startAnimation(animation);
            }
        });
    }

    /**
     * Prefers a bean passed under "SerializableBean". Otherwise, when a non-empty "id" is present,
     * it requests the lesson detail and fills the views from the response. With no arguments, or
     * neither key, nothing is filled.
     */
    private void getBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            dataBean = (LessonServeBean) bundle.getSerializable("SerializableBean");
            if (dataBean != null) {
                setData();
            } else {
                if (DataUtils.checkStrNotNull(bundle.getString("id"))) {
                    OnLineDetailMsgBean msgBean = new OnLineDetailMsgBean();
                    msgBean.setId(bundle.getString("id"));
                    getBusinessData(msgBean, new ICompleteCallback<GetLessonDetailDataBean>() {
                        @Override
                        public void onSuccess(GetLessonDetailDataBean bean) {
                            // Only the first lesson in the response is used, and the response is
                            // expected to hold at least one.
                            dataBean = bean.getData().get(0);
                            setData();
                        }
                    });
                }
            }
        }
    }

    /**
     * Fills the views from dataBean. Description, course times, org and the banner list must be
     * present.
     */
    private void setData() {
        tvName.setText(dataBean.getName());
        tvPrice.setText(dataBean.getPrice());
        tvDescription.setText(dataBean.getDescript().toString().trim());
        // Each entry is copied into a new bean that carries only a weekday label and a start time,
        // which is all the spinner adapter receives.
        List<LessonServeBean.CourseTimeBean> listCourseTime = new ArrayList<>();

        if (dataBean.getCourseTime().size() != 0) {
            for (int i = 0; i < dataBean.getCourseTime().size(); i++) {
                LessonServeBean.CourseTimeBean timeBean = new LessonServeBean.CourseTimeBean();
                String week = dataBean.getCourseTime().get(i).getWeek();
                // Maps the digits "1" to "7" to Chinese weekday labels; any other value leaves the
                // copied bean's week unset.
                switch (week) {
                    case "1":
                        timeBean.setWeek("周一");
                        break;
                    case "2":
                        timeBean.setWeek("周二");
                        break;
                    case "3":
                        timeBean.setWeek("周三");
                        break;
                    case "4":
                        timeBean.setWeek("周四");
                        break;
                    case "5":
                        timeBean.setWeek("周五");
                        break;
                    case "6":
                        timeBean.setWeek("周六");
                        break;
                    case "7":
                        timeBean.setWeek("周末");
                        break;
                }
                timeBean.setStartTime(dataBean.getCourseTime().get(i).getStartTime());
                listCourseTime.add(timeBean);
            }
            // The spinner gets an adapter only when there is at least one course time.
            SpinnerAdapter spinnerAdapter = new SpinnerAdapter(getActivity(), listCourseTime);
            spinner.setAdapter(spinnerAdapter);
        }
        tvConsumePersonTime.setText(dataBean.getUserCount());

        // An empty organization name leaves the layout's own text in tvOrgName.
        if (!TextUtils.isEmpty(dataBean.getOrg().getOrgName()))
            tvOrgName.setText(dataBean.getOrg().getOrgName());
        // Only the first banner image is loaded, and the placeholder drawables show until loading
        // finishes, or for good when there is no banner.
        GlideImageLoader.getInstance().displayImageNoFade(getActivity(), healthLessonBanner, dataBean.getBanner().isEmpty() ? null : dataBean.getBanner().get(0), MyApplication.getInstance().getResources().getDrawable(R.drawable.service_img1_sel));
        // The logo uses the plain displayImage call, unlike the banner's NoFade variant, with its
        // own placeholder drawable.
        GlideImageLoader.getInstance().displayImage(getActivity(), ivLogo, dataBean.getOrg().getLogo(), MyApplication.getInstance().getResources().getDrawable(R.drawable.yujing_duanxi));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners after the view is torn down; unbinding
        // a second time throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * The binding class attaches both listeners, and each click reaches this method through a
     * debouncing listener.
     */
    @OnClick({R.id.llOrg, R.id.tvLive})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llOrg:
                toServiceInsDetail();
                break;
            case R.id.tvLive:
                toPayTypeFragment();
                break;
        }
    }

    /**
     * Opens ServiceInstitutionDetailFragment with the lesson's organization id under the "id" key.
     */
    private void toServiceInsDetail() {
        String orgId = dataBean.getOrg().getOrgId();
        Bundle bundle = new Bundle();
        bundle.putString("id", orgId);
        startFragment(this, new ServiceInstitutionDetailFragment(), bundle);
    }

    private void toPayTypeFragment() {
        // The lesson may still be loading from the detail request, so a tap before dataBean is set
        // does nothing.
        if (dataBean == null) {
            return;
        }
        IOrderAddContact.IOrderAddPresenter presenter = new OrderAddPresenter(this);
        // Places the order with the lesson id and code, empty strings in the third and fifth slots
        // and "1" in the fourth. This fragment is the presenter's view, and buyBefore and
        // setOrderId are the view callbacks it implements.
        presenter.addOrder(dataBean.getId(), dataBean.getCode(), "", "1", "");
    }

    @Override
    public void buyBefore() {
        if (!DataUtils.checkStrNotNull(dataBean.getHuanxinUserName())) {
            MyToast.showToast("已购买过服务,but 没有找到该课堂Id so Coding。。。");
            return;
        }
        Bundle bundle = new Bundle();
        GroupChatBundleDataBean groupChatBean = new GroupChatBundleDataBean();
        groupChatBean.setImId(dataBean.getHuanxinUserName());
        groupChatBean.setLessonName(dataBean.getName());
        groupChatBean.setServeGroupId(dataBean.getId());
        bundle.putParcelable("groupData", groupChatBean);
        goActivity(null, GroupChatActivity.class, bundle);
    }

    /**
     * Routes by price. "0" or "0.00" parses to 0 and opens the order detail with only the order
     * id; a price such as "29.9" opens the payment fragment with name, order number, price, codes
     * and id. The price must parse as a number, since Double.valueOf throws NumberFormatException
     * otherwise.
     */
    @Override
    public void setOrderId(String id, String orderNumber) {
        if (dataBean != null) {
            Bundle orderBundle = new Bundle();
            String format = dataBean.getPrice();
            orderBundle.putString("orderId", id);
            if (Double.valueOf(format) == 0 || Double.valueOf(format) == 0) {
                goActivity(Order_Serve_Lesson_DetailFragment.class.getName(), OrderMainActivity.class, orderBundle);
            } else {
                orderBundle.putString("serveName", dataBean.getName());
                orderBundle.putString("orderNumber", orderNumber);
                orderBundle.putString("format", format);
                orderBundle.putString("id", dataBean.getCode());//服务code
                orderBundle.putString("type", dataBean.getProjectCode());//大类code
                orderBundle.putString("type_service", dataBean.getId());//服务项目id
                goActivity(PayTypeFragment.class.getName(), ServiceMainActivity.class, orderBundle);
            }
        }
    }
}
