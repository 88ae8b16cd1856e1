/*
 * Connects MineFragment's view fields to views found in a layout source, and routes clicks on the
 * hobby layout to the fragment's onViewClicked method. The constructor looks up every view by
 * resource id through the Finder, which fails for any required view that is missing, and then
 * installs one debounced click listener. unbind reverses this: it nulls each field and detaches
 * that listener. A binding holds its target only between construction and unbind, and unbind may
 * run only once.
 */
package com.galrenex.lifeguardian.business.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

/**
 * T lets the binding accept MineFragment or any subclass of it as its target.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that it already ran.
   */
  protected T target;

  /**
   * No target field holds the hobby layout view, so unbind needs this copy to remove its listener.
   */
  private View layoutHobbyView;

  /**
   * source is whatever the Finder knows how to search. Each lookup passes a description naming the
   * field or method, which the Finder puts in its error message when a required view is missing or
   * has the wrong type.
   */
  public MineFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts, so a view that is not a TextView fails here
    // instead of later inside the fragment.
    target.outApp = finder.findRequiredViewAsType(source, R.id.outApp, "field 'outApp'", TextView.class);
    target.tvFirstHobby = finder.findRequiredViewAsType(source, R.id.tv_first_hobby, "field 'tvFirstHobby'", TextView.class);
    target.tvSecondHobby = finder.findRequiredViewAsType(source, R.id.tv_second_hobby, "field 'tvSecondHobby'", TextView.class);
    target.ivMineHeadImg = finder.findRequiredViewAsType(source, R.id.iv_mine_headImg, "field 'ivMineHeadImg'", ImageView.class);
    target.tvMineName = finder.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvMineAccountText = finder.findRequiredViewAsType(source, R.id.tv_mine_account_text, "field 'tvMineAccountText'", TextView.class);
    target.tvMineAccount = finder.findRequiredViewAsType(source, R.id.tv_mine_account, "field 'tvMineAccount'", TextView.class);
    target.tvMineUserDetail = finder.findRequiredViewAsType(source, R.id.tv_mine_user_detail, "field 'tvMineUserDetail'", TextView.class);
    target.tvMineMessage = finder.findRequiredViewAsType(source, R.id.tv_mine_message, "field 'tvMineMessage'", TextView.class);
    target.lyMineMessage = finder.findRequiredViewAsType(source, R.id.ly_mine_message, "field 'lyMineMessage'", RelativeLayout.class);
    target.tvMineOrder = finder.findRequiredViewAsType(source, R.id.tv_mine_order, "field 'tvMineOrder'", TextView.class);
    target.tvMineService = finder.findRequiredViewAsType(source, R.id.tv_mine_service, "field 'tvMineService'", TextView.class);
    target.tvMineFile = finder.findRequiredViewAsType(source, R.id.tv_mine_file, "field 'tvMineFile'", TextView.class);
    target.tvMineFamily = finder.findRequiredViewAsType(source, R.id.tv_mine_family, "field 'tvMineFamily'", TextView.class);
    target.tvMineWarning = finder.findRequiredViewAsType(source, R.id.tv_mine_warning, "field 'tvMineWarning'", TextView.class);
    // These items are bound as plain View with no cast, so any widget type under these ids is
    // accepted.
    target.itemScan = finder.findRequiredView(source, R.id.item_mine_scan, "field 'itemScan'");
    target.itemPhoneBound = finder.findRequiredView(source, R.id.item_mine_phoneBound, "field 'itemPhoneBound'");
    target.itemAddressManage = finder.findRequiredView(source, R.id.item_mine_address_manage, "field 'itemAddressManage'");
    target.itemInviteDown = finder.findRequiredView(source, R.id.item_mine_InviteDown, "field 'itemInviteDown'");
    target.itemMessageRecharge = finder.findRequiredView(source, R.id.item_mine_message_recharge, "field 'itemMessageRecharge'");
    target.itemServiceCardActivate = finder.findRequiredView(source, R.id.item_mine_service_card_activate, "field 'itemServiceCardActivate'");
    target.itemMineHealthRecord = finder.findRequiredView(source, R.id.item_mine_health_record, "field 'itemMineHealthRecord'");
    target.itemMineMemSer = finder.findRequiredView(source, R.id.item_mine_membership_service, "field 'itemMineMemSer'");
    target.itemCollect = finder.findRequiredView(source, R.id.item_mine_collect, "field 'itemCollect'");
    target.itemHelpCenter = finder.findRequiredView(source, R.id.item_mine_helpCenter, "field 'itemHelpCenter'");
    target.itemSetting = finder.findRequiredView(source, R.id.item_mine_setting, "field 'itemSetting'");
    target.header = finder.findRequiredView(source, R.id.ly_mine_header, "field 'header'");
    target.itemInspectionReport = finder.findRequiredView(source, R.id.item_mine_inspection_report, "field 'itemInspectionReport'");
    target.itemCoupon = finder.findRequiredView(source, R.id.item_mine_coupon, "field 'itemCoupon'");
    // The hobby layout is looked up only for its click handler, so it is kept in this binding
    // rather than in a target field.
    View view = finder.findRequiredView(source, R.id.layout_hobby, "method 'onViewClicked'");
    layoutHobbyView = view;
    // The debouncing base class drops quick repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor argument, not this.target, so nulling the target
        // in unbind would not stop this call; removing the listener does.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // On a second unbind, target is already null, so the call fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so a repeat call is rejected even if a later step throws.
    this.target = null;

    // Nulling each field lets the fragment outlive its view hierarchy without holding on to these
    // views.
    target.outApp = null;
    target.tvFirstHobby = null;
    target.tvSecondHobby = null;
    target.ivMineHeadImg = null;
    target.tvMineName = null;
    target.tvMineAccountText = null;
    target.tvMineAccount = null;
    target.tvMineUserDetail = null;
    target.tvMineMessage = null;
    target.lyMineMessage = null;
    target.tvMineOrder = null;
    target.tvMineService = null;
    target.tvMineFile = null;
    target.tvMineFamily = null;
    target.tvMineWarning = null;
    target.itemScan = null;
    target.itemPhoneBound = null;
    target.itemAddressManage = null;
    target.itemInviteDown = null;
    target.itemMessageRecharge = null;
    target.itemServiceCardActivate = null;
    target.itemMineHealthRecord = null;
    target.itemMineMemSer = null;
    target.itemCollect = null;
    target.itemHelpCenter = null;
    target.itemSetting = null;
    target.header = null;
    target.itemInspectionReport = null;
    target.itemCoupon = null;

    // Detaching the listener drops the anonymous listener's reference to the fragment.
    layoutHobbyView.setOnClickListener(null);
    layoutHobbyView = null;
  }
}
