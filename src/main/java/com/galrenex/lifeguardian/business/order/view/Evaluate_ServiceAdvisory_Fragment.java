/*
 * Shows the rating screen for a service provider, taking a Serializable view-data bean from the
 * arguments that supplies the name, avatar, specialty text and order id. The rating bar listener
 * keeps the latest whole-number score as a string. The title bar's submit action sends that score
 * with the bean's order id as a comment request. On success the screen closes, first notifying the
 * previous fragment unless a 'type' argument passes DataUtils.checkStrNotNull.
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

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.service.chat.model.CommitCommentMsgBean;
import com.galrenex.lifeguardian.business.service.chat.model.User_Assess_View_DataBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.tool.util.DataUtils;
import com.tool.util.glide.GlideImageLoader;

/**
 * 方法描述：服务项目 评价
 * 类名：Evaluate_ServiceAdvisory_Fragment
 */
public class Evaluate_ServiceAdvisory_Fragment extends BaseNonPresenterFragment {
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.ratingBar)
    SimpleRatingBar ratingBar;
    private String TAG = getClass().getSimpleName();
    /**
     * Null when the arguments carry no "viewData"; the views then stay empty and the submit action
     * does nothing.
     */
    private User_Assess_View_DataBean dataBean;
    /**
     * Holds the score as text ready to send, and stays "0" until the user moves the rating bar.
     */
    private String rating = "0";

    public Evaluate_ServiceAdvisory_Fragment() {
        // Gives the base class COMMIT_COMMENT as its request name, with the other three arguments
        // null.
        super(null, null, NetRequestMethodNameEnum.COMMIT_COMMENT, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_service_assess, inflater, container, savedInstanceState, true);
        // Binding has to come first, because initTitleBar, setRatingBarListener and initData all
        // use the bound views.
        ButterKnife.bind(this, view);
        initTitleBar();
        setRatingBarListener();
        initData();
        return view;
    }


    /**
     * 方法描述：获取参数，展示数据
     * 类名：initData
     */
    private void initData() {
        dataBean = (User_Assess_View_DataBean) getArguments().getSerializable("viewData");
        if (dataBean != null) {
            name.setText(dataBean.getName());
            // The avatar is drawn cropped to a circle, and the message default drawable shows when
            // it cannot be loaded.
            GlideImageLoader.getInstance().displayCircleImage(getActivity(),
                    imgAvatar,dataBean.getAvatar(), ContextCompat.getDrawable(MyApplication.getInstance(),R.drawable.msg_default));
            // Prefixes the specialty text with a fixed label.
            detail.setText("擅长："+ dataBean.getGood_at());
        }
    }

    /**
     * 方法描述：初始化标题栏，提交评价
     * 类名：initTitleBar
     */
    private void initTitleBar() {
        titleBar.setTitle("评价服务师");
        titleBar.setRightTitle("提交");
        titleBar.setRightTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dataBean != null){
                    CommitCommentMsgBean commitCommentMsgBean = new CommitCommentMsgBean();
                    commitCommentMsgBean.setOrderId(dataBean.getOrderId());
                    // The rating is sent exactly as the listener formatted it, so a full five-star
                    // pick gives "5".
                    commitCommentMsgBean.setScore(rating);
                    addBusinessData(commitCommentMsgBean, new ICompleteCallback<Object>() {
                        @Override
                        public void onSuccess(Object bean) {
                            showMsg("提交评价成功！");
                            // Callers that pass a non-empty "type" argument are not notified;
                            // otherwise the previous fragment receives this class's simple name
                            // with no data.
                            if(!DataUtils.checkStrNotNull(getArguments().getString("type"))) {
                                getBeforeFragment()
                                        .onFragmentResult(Evaluate_ServiceAdvisory_Fragment.class.getSimpleName(),null);
                            }
                            returnBack();
                        }
                    });
                }
            }
        });
    }
    /**
     * 方法描述：评分监听
     * 类名：setRatingBarListener
     */
    private void setRatingBarListener() {
        ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rat, boolean fromUser) {
                // Truncates to a whole number before turning it into text, so 2.5 becomes "2".
                rating = "" + (int) rat;
            }
        });
    }

}
