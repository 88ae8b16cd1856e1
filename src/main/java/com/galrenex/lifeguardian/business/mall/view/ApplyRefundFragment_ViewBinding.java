/*
 * Wires ApplyRefundFragment's annotated view fields and its click handler. The constructor looks
 * up each id in source through finder, casts the view and stores it on the target. For the five
 * clickable ids it also installs a listener that forwards to onViewClicked, and keeps the view in
 * a private field so unbind can reach it later. unbind nulls all eighteen view fields, removes
 * those five listeners and drops target, after which any further call throws. The fragment holds
 * this object from onCreateView until onDestroyView.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class ApplyRefundFragment_ViewBinding<T extends ApplyRefundFragment> implements Unbinder {
  /**
   * Set to null by unbind; the null check at the start of unbind uses it to refuse a second call.
   */
  protected T target;

  /**
   * This field and the four below are kept only so that unbind can detach their click listeners.
   */
  private View ivArrowWriteReturnView;

  private View rlChooseProcessModeView;

  private View rlChooseRefundCauseView;

  private View ivUploadDocumentsView;

  private View tvQueryApplyView;

  public ApplyRefundFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable id: the uncast view receives the listener and is saved, while the
    // cast copy is stored on the target.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted string names the field in that error.
    target.mTvCustomerTitle = finder.findRequiredViewAsType(source, R.id.tv_customer_title, "field 'mTvCustomerTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_arrow_write_return, "field 'mIvArrowWriteReturn' and method 'onViewClicked'");
    target.mIvArrowWriteReturn = finder.castView(view, R.id.iv_arrow_write_return, "field 'mIvArrowWriteReturn'", ImageView.class);
    ivArrowWriteReturnView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mTvProcessMode = finder.findRequiredViewAsType(source, R.id.tv_process_mode, "field 'mTvProcessMode'", TextView.class);
    target.mTvProcessModeDetail = finder.findRequiredViewAsType(source, R.id.tv_process_mode_detail, "field 'mTvProcessModeDetail'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_choose_process_mode, "field 'mRlChooseProcessMode' and method 'onViewClicked'");
    target.mRlChooseProcessMode = finder.castView(view, R.id.rl_choose_process_mode, "field 'mRlChooseProcessMode'", RelativeLayout.class);
    rlChooseProcessModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRefundCause = finder.findRequiredViewAsType(source, R.id.tv_refund_cause, "field 'mTvRefundCause'", TextView.class);
    target.mTvRefundCauseDetail = finder.findRequiredViewAsType(source, R.id.tv_refund_cause_detail, "field 'mTvRefundCauseDetail'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_choose_refund_cause, "field 'mRlChooseRefundCause' and method 'onViewClicked'");
    target.mRlChooseRefundCause = finder.castView(view, R.id.rl_choose_refund_cause, "field 'mRlChooseRefundCause'", RelativeLayout.class);
    rlChooseRefundCauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRefundExplain = finder.findRequiredViewAsType(source, R.id.tv_refund_explain, "field 'mTvRefundExplain'", TextView.class);
    target.mEtRefundCauseDetail = finder.findRequiredViewAsType(source, R.id.et_refund_cause_detail, "field 'mEtRefundCauseDetail'", EditText.class);
    target.mLlRefundExplain = finder.findRequiredViewAsType(source, R.id.ll_refund_explain, "field 'mLlRefundExplain'", LinearLayout.class);
    target.mTvRefundPrice = finder.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'mTvRefundPrice'", TextView.class);
    target.mEtRefundPriceDetail = finder.findRequiredViewAsType(source, R.id.et_refund_price_detail, "field 'mEtRefundPriceDetail'", EditText.class);
    target.mLlRefundPrice = finder.findRequiredViewAsType(source, R.id.ll_refund_price, "field 'mLlRefundPrice'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_upload_documents, "field 'mIvUploadDocuments' and method 'onViewClicked'");
    target.mIvUploadDocuments = finder.castView(view, R.id.iv_upload_documents, "field 'mIvUploadDocuments'", ImageView.class);
    ivUploadDocumentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlUploadDocuments = finder.findRequiredViewAsType(source, R.id.ll_upload_documents, "field 'mLlUploadDocuments'", LinearLayout.class);
    // tv_query_apply gets the same forwarding listener as the other four clickable views.
    view = finder.findRequiredView(source, R.id.tv_query_apply, "field 'mTvQueryApply' and method 'onViewClicked'");
    target.mTvQueryApply = finder.castView(view, R.id.tv_query_apply, "field 'mTvQueryApply'", TextView.class);
    tvQueryApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMaxPriceDescribe = finder.findRequiredViewAsType(source, R.id.tv_max_price_describe, "field 'mTvMaxPriceDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Makes unbind single-use, because the saved click views below are already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCustomerTitle = null;
    target.mIvArrowWriteReturn = null;
    target.mTvProcessMode = null;
    target.mTvProcessModeDetail = null;
    target.mRlChooseProcessMode = null;
    target.mTvRefundCause = null;
    target.mTvRefundCauseDetail = null;
    target.mRlChooseRefundCause = null;
    target.mTvRefundExplain = null;
    target.mEtRefundCauseDetail = null;
    target.mLlRefundExplain = null;
    target.mTvRefundPrice = null;
    target.mEtRefundPriceDetail = null;
    target.mLlRefundPrice = null;
    target.mIvUploadDocuments = null;
    target.mLlUploadDocuments = null;
    target.mTvQueryApply = null;
    target.mTvMaxPriceDescribe = null;

    // Removing each listener breaks the link from the view back to target that the anonymous
    // listener classes hold.
    ivArrowWriteReturnView.setOnClickListener(null);
    ivArrowWriteReturnView = null;
    rlChooseProcessModeView.setOnClickListener(null);
    rlChooseProcessModeView = null;
    rlChooseRefundCauseView.setOnClickListener(null);
    rlChooseRefundCauseView = null;
    ivUploadDocumentsView.setOnClickListener(null);
    ivUploadDocumentsView = null;
    tvQueryApplyView.setOnClickListener(null);
    tvQueryApplyView = null;

    this.target = null;
  }
}
