/*
 * Builds the refund-application screen. onCreateView inflates the layout through
 * BaseFragment.setViewResource, binds the views with ButterKnife and sets the title. onViewClicked
 * routes taps: the process-mode and refund-cause rows each open a bottom PopupWindow whose radio
 * buttons copy their label into the matching detail TextView, the upload image opens a
 * CustomDialog photo picker, and the back arrow finishes the host activity. A picked photo is
 * shown in the upload ImageView and its path is posted to the static handler, which stores it in
 * the static mPhotoPath. mDialog stops a second picker from opening while one is on screen, and
 * dialogCancel resets it.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.tool.util.glide.GlideImageLoader;

import java.util.List;

/**
 * Implements CustomDialog.OnClickListener so the photo dialog reports confirm and cancel back
 * here; only cancel changes any state.
 */
public class ApplyRefundFragment extends BaseFragment implements CustomDialog.OnClickListener{

    @BindView(R.id.tv_customer_title)
    TextView mTvCustomerTitle;
    @BindView(R.id.iv_arrow_write_return)
    ImageView mIvArrowWriteReturn;
    @BindView(R.id.tv_process_mode)
    TextView mTvProcessMode;
    @BindView(R.id.tv_process_mode_detail)
    TextView mTvProcessModeDetail;
    @BindView(R.id.rl_choose_process_mode)
    RelativeLayout mRlChooseProcessMode;
    @BindView(R.id.tv_refund_cause)
    TextView mTvRefundCause;
    @BindView(R.id.tv_refund_cause_detail)
    TextView mTvRefundCauseDetail;
    @BindView(R.id.rl_choose_refund_cause)
    RelativeLayout mRlChooseRefundCause;
    @BindView(R.id.tv_refund_explain)
    TextView mTvRefundExplain;
    @BindView(R.id.et_refund_cause_detail)
    EditText mEtRefundCauseDetail;
    @BindView(R.id.ll_refund_explain)
    LinearLayout mLlRefundExplain;
    @BindView(R.id.tv_refund_price)
    TextView mTvRefundPrice;
    @BindView(R.id.et_refund_price_detail)
    EditText mEtRefundPriceDetail;
    @BindView(R.id.ll_refund_price)
    LinearLayout mLlRefundPrice;
    @BindView(R.id.iv_upload_documents)
    ImageView mIvUploadDocuments;
    @BindView(R.id.ll_upload_documents)
    LinearLayout mLlUploadDocuments;
    @BindView(R.id.tv_query_apply)
    TextView mTvQueryApply;
    @BindView(R.id.tv_max_price_describe)
    TextView mTvMaxPriceDescribe;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; after unbind every
     * bound view field is null.
     */
    Unbinder unbinder;

    /**
     * Message code that the photo callback sends and the handler matches; a message with any other
     * what value leaves mPhotoPath as it is.
     */
    public static final int PICTURE = 291;
    /**
     * Holds the last photo dialog built by chosePhoto; dialogCancel sets it to null so the next
     * upload tap builds a new one.
     */
    private CustomDialog mDialog;
    private ImageView mPhoto;
    /**
     * Static, so the last picked path is shared by all instances and outlives any one fragment; it
     * stays empty until a photo is picked.
     */
    private static String mPhotoPath = "";
    /**
     * Static, so it is built once, on the looper of the thread that first initializes the class.
     * Only messages with what PICTURE update mPhotoPath. Others are ignored.
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PICTURE) {
                mPhotoPath = (String) msg.obj;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_apply_refund, inflater, container, savedInstanceState, true);
        // Binding needs view to already hold the inflated layout, because each required id that is
        // missing from it makes ButterKnife throw.
        unbinder = ButterKnife.bind(this, view);
        initView();

        return view;
    }

    private void initView() {
        mTvCustomerTitle.setText("申请退款");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field and removes the five click listeners; calling it a second
        // time throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_arrow_write_return, R.id.rl_choose_process_mode, R.id.rl_choose_refund_cause, R.id.iv_upload_documents, R.id.tv_query_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_process_mode:
                showProcessModeBottomDialog();
                break;
            case R.id.rl_choose_refund_cause:
                showRefundCauseDialog();
                break;
            case R.id.iv_upload_documents:
                chosePhoto(mIvUploadDocuments);
                break;
            case R.id.iv_arrow_write_return:
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }

    /**
     * Opens a photo-picker dialog unless one is already on screen; the success callback shows the
     * first picked photo in the given ImageView and posts its path to handler.
     */
    private void chosePhoto(final ImageView photo) {
        // A dialog that exists but is no longer shown counts as closed, so a fresh one is built in
        // that case.
        if (mDialog == null || !mDialog.isShown()) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity()).setListener(this)
                    .setCanceledOnTouchOutside(false).setTitle("头像").setCancel("取消").setConfirm("确定")
                    .photoSelect(new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                            // A null or empty result leaves the image and mPhotoPath unchanged;
                            // when several photos come back, only the first is used.
                            if (resultList != null && resultList.size() > 0) {
                                String picturePath = resultList.get(0).getPhotoPath();
                                GlideImageLoader.getInstance().displayImage(
                                        getActivity(),
                                        photo,
                                        "file://" + picturePath,
                                        getResources().getDrawable(R.drawable.default_touxiang4),
                                        84, 84);

                                // Hand the selected path over to the handler
                                Message message = Message.obtain();
                                message.what = PICTURE;
                                message.obj = picturePath;
                                // mPhotoPath is not set here but when the looper delivers this
                                // message, so code that runs right after this line still sees the
                                // old value.
                                handler.sendMessage(message);
                            }
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {

                        }
                    });
            builder.show();
            // The dialog is read after show, so mDialog refers to the instance that is actually on
            // screen and that isShown checks later.
            mDialog = builder.getDialog();
        }
    }

    /**
     * Builds a new popup on each call from layout_refund_cause; the cancel text only closes it,
     * while each radio button closes it and writes its trimmed label into mTvRefundCauseDetail.
     */
    private void showRefundCauseDialog() {
        final PopupWindow mBottomPopupWindow = new PopupWindow(getActivity());
        final View refundCauseView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_refund_cause, null);

        TextView tvRefundCancel = (TextView) refundCauseView.findViewById(R.id.tv_refund_cancel);
        tvRefundCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomPopupWindow.dismiss();
            }
        });

        final RadioButton radioButton1 = (RadioButton) refundCauseView.findViewById(R.id.radioButton1);
        radioButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomPopupWindow.dismiss();
                mTvRefundCauseDetail.setText(radioButton1.getText().toString().trim());
            }
        });
        final RadioButton radioButton2 = (RadioButton) refundCauseView.findViewById(R.id.radioButton2);
        radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomPopupWindow.dismiss();
                mTvRefundCauseDetail.setText(radioButton2.getText().toString().trim());
            }
        });

        mBottomPopupWindow.setContentView(refundCauseView);
        mBottomPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        mBottomPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mBottomPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key input such as back; together with the non-null
        // transparent background set below, the platform can close it on back or an outside touch.
        mBottomPopupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mBottomPopupWindow.setBackgroundDrawable(dw);
        // Dismiss when the touch is released above the popup content
        refundCauseView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ll_pop's top is in the same coordinates as event.getY because the listener sits
                // on its parent; for example, with a top of 300, releasing at y 120 dismisses the
                // popup, while releasing at y 350 keeps it open.
                int height = refundCauseView.findViewById(R.id.ll_pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        mBottomPopupWindow.dismiss();
                    }
                }
                // Returning true consumes the down event too, which is what lets the later
                // ACTION_UP reach this listener.
                return true;
            }
        });

        // Shown at the bottom edge, centred horizontally, with no offset; the width set above
        // makes it span the screen.
        mBottomPopupWindow.showAtLocation(refundCauseView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Same structure as showRefundCauseDialog, but it inflates layout_refund_process_mode and
     * writes the chosen label into mTvProcessModeDetail.
     */
    private void showProcessModeBottomDialog() {
        final PopupWindow mProcessModePopupWindow = new PopupWindow(getActivity());
        final View processModeView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_refund_process_mode, null);

        TextView tvProcessModeCancel = (TextView) processModeView.findViewById(R.id.tv_process_mode_cancel);
        tvProcessModeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mProcessModePopupWindow.dismiss();
            }
        });

        // The ids radioButton1 and radioButton2 also exist in the refund-cause layout; looking
        // them up inside processModeView keeps the two popups apart.
        final RadioButton radioButton1 = (RadioButton) processModeView.findViewById(R.id.radioButton1);
        radioButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mProcessModePopupWindow.dismiss();
                mTvProcessModeDetail.setText(radioButton1.getText().toString().trim());
            }
        });
        final RadioButton radioButton2 = (RadioButton) processModeView.findViewById(R.id.radioButton2);
        radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mProcessModePopupWindow.dismiss();
                mTvProcessModeDetail.setText(radioButton2.getText().toString().trim());
            }
        });

        mProcessModePopupWindow.setContentView(processModeView);
        mProcessModePopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        mProcessModePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mProcessModePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mProcessModePopupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mProcessModePopupWindow.setBackgroundDrawable(dw);
        // Dismiss when the touch is released above the popup content
        processModeView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = processModeView.findViewById(R.id.ll_pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        mProcessModePopupWindow.dismiss();
                    }
                }
                return true;
            }
        });

        mProcessModePopupWindow.showAtLocation(processModeView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Has no effect, so after a confirm mDialog keeps its reference and chosePhoto decides on
     * isShown alone.
     */
    @Override
    public void dialogConfirm(Object result, String tag) {

    }

    @Override
    public void dialogCancel() {
        // Dropping the reference lets the next upload tap build a new dialog without checking
        // isShown.
        mDialog = null;
    }
}
