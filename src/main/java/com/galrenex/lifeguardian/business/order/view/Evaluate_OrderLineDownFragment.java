/*
 * Shows the rating screen for an offline order. It reads the organisation name, service name,
 * image URL and order id from the arguments and displays them, then lets the user pick a star
 * score. The rating bar listener keeps the latest whole-number score in a field. The title bar's
 * submit action reads that field, together with the order id, to send a comment request. On
 * success it tells the previous fragment through onFragmentResult and closes the screen, while
 * onDestroyView releases the views bound in onCreateView through the stored Unbinder.
 */
package com.galrenex.lifeguardian.business.order.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.service.chat.model.CommitCommentMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.tool.util.DataUtils;
import com.tool.util.ScreenUtils;
import com.tool.util.glide.GlideImageLoader;

/**
 * 方法描述：线下订单评价界面
 * 类名：Evaluate_OrderLineDownFragment
 */
public class Evaluate_OrderLineDownFragment extends BaseNonPresenterFragment {
    @BindView(R.id.img_title_bg)
    ImageView imgTitleBg;
    @BindView(R.id.tv_orgName)
    TextView tvOrgName;
    @BindView(R.id.tv_serveName)
    TextView tvServeName;
    @BindView(R.id.img_title)
    ImageView imgTitle;
    @BindView(R.id.ratingBar)
    SimpleRatingBar ratingBar;
    /**
     * Kept from ButterKnife.bind so that onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;
    /**
     * Only the rating bar listener updates this, so if the user never touches the bar a submit
     * sends the score "0".
     */
    private int ratingBarCount = 0;//评分
    /**
     * Read from the arguments in onCreateView; the submit action does nothing unless
     * DataUtils.checkStrNotNull accepts this value.
     */
    private String orderId;

    public Evaluate_OrderLineDownFragment() {
        // Gives the base class COMMIT_COMMENT as its request name and leaves the other three
        // arguments null.
        super(null, null, NetRequestMethodNameEnum.COMMIT_COMMENT, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_line_down_evaluate, inflater, container, savedInstanceState, true);
        // Binding uses the view that setViewResource has just produced, and every setText and
        // image call below depends on these fields being filled.
        unbinder = ButterKnife.bind(this, view);
        initTitleBar();
        String orgName = getArguments().getString("orgName");
        String serveName = getArguments().getString("serveName");
        String photo = getArguments().getString("img");

        orderId = getArguments().getString("orderId");
        tvOrgName.setText(orgName);
        tvServeName.setText(serveName);
        // The same photo URL feeds both the sharp title image and a blurred copy sized to the
        // screen width, and each falls back to the default order drawable.
        GlideImageLoader.getInstance().displayImage(MyApplication.getInstance(),
                imgTitle, photo,
                ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.my_order_default2));
        GlideImageLoader.getInstance().displayBlurImage(MyApplication.getInstance(), imgTitleBg, photo,
                ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.my_order_default2), ScreenUtils.getScreenWidth(getActivity()), 150);
        initRatingBar();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the five bound view fields after the base teardown so they do not outlive the
        // view.
        unbinder.unbind();
    }

    /**
     * 方法描述：初始化titlar
     * 类名：initTitleBar
     */
    private void initTitleBar() {
        titleBar.setTitle("评价");
        titleBar.setRightTitle("提交");
        titleBar.setRightTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataUtils.checkStrNotNull(orderId)) {
                    CommitCommentMsgBean commitCommentMsgBean = new CommitCommentMsgBean();
                    commitCommentMsgBean.setOrderId(orderId);
                    // The score is sent as the text of the stored whole number, so four stars
                    // gives "4".
                    commitCommentMsgBean.setScore("" + ratingBarCount);
                    addBusinessData(commitCommentMsgBean, new ICompleteCallback<Object>() {
                        @Override
                        public void onSuccess(Object bean) {
                            showMsg("提交评价成功");
                            // Reports completion to the previous fragment, keyed by this class's
                            // simple name with no data, before leaving the screen.
                            getBeforeFragment()
                                    .onFragmentResult(Evaluate_OrderLineDownFragment.class.getSimpleName(), null);
                            returnBack();
                        }
                    });
                }
            }
        });
    }


    /**
     * 方法描述：评分监听
     * 类名：initRatingBar
     */
    private void initRatingBar() {
        ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // The cast truncates toward zero, so a rating of 3.5 is stored as 3.
                ratingBarCount = (int) rating;

            }
        });
    }


}
