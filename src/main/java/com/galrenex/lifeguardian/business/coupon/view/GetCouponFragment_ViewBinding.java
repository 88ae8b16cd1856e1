/*
 * Wires GetCouponFragment's views to its layout and releases them again. The constructor looks up
 * every annotated view by id in the source and assigns it to the fragment's field. It gives the
 * three clickable views listeners that forward to onViewClicked, and keeps its own references to
 * them so unbind can detach those listeners before clearing every field.
 */
package com.galrenex.lifeguardian.business.coupon.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class GetCouponFragment_ViewBinding<T extends GetCouponFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null afterwards marks this binding as
   * released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener, since the matching fragment field is
   * cleared first.
   */
  private View btnGetCouponView;

  private View btnUseCouponView;

  private View ivReturnView;

  public GetCouponFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the id is absent from the layout
    // or the view has another type.
    target.mRcyCoupons = finder.findRequiredViewAsType(source, R.id.rcy_coupons, "field 'mRcyCoupons'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_get_coupon, "field 'mBtnGetCoupon' and method 'onViewClicked'");
    target.mBtnGetCoupon = finder.castView(view, R.id.btn_get_coupon, "field 'mBtnGetCoupon'", Button.class);
    btnGetCouponView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled its next
    // queued message, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_use_coupon, "field 'mBtnUseCoupon' and method 'onViewClicked'");
    target.mBtnUseCoupon = finder.castView(view, R.id.btn_use_coupon, "field 'mBtnUseCoupon'", Button.class);
    btnUseCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUseIns = finder.findRequiredViewAsType(source, R.id.tv_use_ins, "field 'mTvUseIns'", TextView.class);
    target.mTvUseDate = finder.findRequiredViewAsType(source, R.id.tv_use_date, "field 'mTvUseDate'", TextView.class);
    target.mTvUseCue = finder.findRequiredViewAsType(source, R.id.tv_use_cue, "field 'mTvUseCue'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onViewClicked'");
    target.mIvReturn = finder.castView(view, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlGetCoupon = finder.findRequiredViewAsType(source, R.id.ll_get_coupon, "field 'mLlGetCoupon'", LinearLayout.class);
    target.mLlUseCoupon = finder.findRequiredViewAsType(source, R.id.ll_use_coupon, "field 'mLlUseCoupon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of using view references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcyCoupons = null;
    target.mBtnGetCoupon = null;
    target.mBtnUseCoupon = null;
    target.mTvUseIns = null;
    target.mTvUseDate = null;
    target.mTvUseCue = null;
    target.mIvReturn = null;
    target.mLlGetCoupon = null;
    target.mLlUseCoupon = null;

    // Listeners are detached before the references are dropped, so the views no longer reach the
    // fragment through the forwarding listeners.
    btnGetCouponView.setOnClickListener(null);
    btnGetCouponView = null;
    btnUseCouponView.setOnClickListener(null);
    btnUseCouponView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;

    this.target = null;
  }
}
