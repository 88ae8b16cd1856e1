/*
 * Assigns HealthPreserveMuseumFragment's view fields from views looked up by id in the source, and
 * clears them again. The constructor fills every field in one pass and attaches no click
 * listeners. unbind nulls the same fields and drops target, so the fields hold views only between
 * construction and unbind.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.NumberButton;

public class HealthPreserveMuseumFragment_ViewBinding<T extends HealthPreserveMuseumFragment> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id, or a view of another type, throws, and the message
   * names the field from its description string. A layout that lacks one of these ids therefore
   * fails at bind time rather than later.
   */
  public HealthPreserveMuseumFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Field names here can differ from ids: convenientBanner is bound to banner_home_page, and
    // further down numberButton and tvLocationAddress map to snake-case ids.
    target.convenientBanner = finder.findRequiredViewAsType(source, R.id.banner_home_page, "field 'convenientBanner'", ConvenientBanner.class);
    target.ratingBarDoor = finder.findRequiredViewAsType(source, R.id.ratingBarDoor, "field 'ratingBarDoor'", RatingBar.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvOrgName = finder.findRequiredViewAsType(source, R.id.tvOrgName, "field 'tvOrgName'", TextView.class);
    target.tvScore = finder.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvMarketPrice = finder.findRequiredViewAsType(source, R.id.tvMarketPrice, "field 'tvMarketPrice'", TextView.class);
    target.rcySetMeal = finder.findRequiredViewAsType(source, R.id.rcySetMeal, "field 'rcySetMeal'", RecyclerView.class);
    target.textLeft = finder.findRequiredViewAsType(source, R.id.textLeft, "field 'textLeft'", TextView.class);
    target.textRight = finder.findRequiredViewAsType(source, R.id.textRight, "field 'textRight'", TextView.class);
    target.llAddFormMeal = finder.findRequiredViewAsType(source, R.id.llAddFormMeal, "field 'llAddFormMeal'", LinearLayout.class);
    target.numberButton = finder.findRequiredViewAsType(source, R.id.number_button, "field 'numberButton'", NumberButton.class);
    target.webViewBuy = finder.findRequiredViewAsType(source, R.id.webViewBuy, "field 'webViewBuy'", WebView.class);
    target.rcyService = finder.findRequiredViewAsType(source, R.id.rcyService, "field 'rcyService'", RecyclerView.class);
    target.imageDetail = finder.findRequiredViewAsType(source, R.id.imageDetail, "field 'imageDetail'", ImageView.class);
    target.imageJudge = finder.findRequiredViewAsType(source, R.id.imageJudge, "field 'imageJudge'", ImageView.class);
    target.imageRecommend = finder.findRequiredViewAsType(source, R.id.imageRecommend, "field 'imageRecommend'", ImageView.class);
    // llTextView, llBuy and viewBack use the untyped lookup, so those fields are plain Views taken
    // as found, with no type check.
    target.llTextView = finder.findRequiredView(source, R.id.llTextView, "field 'llTextView'");
    target.llBuy = finder.findRequiredView(source, R.id.llBuy, "field 'llBuy'");
    target.viewBack = finder.findRequiredView(source, R.id.viewBack, "field 'viewBack'");
    target.tvLocationAddress = finder.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
    target.ivPhone = finder.findRequiredViewAsType(source, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.convenientBanner = null;
    target.ratingBarDoor = null;
    target.tvName = null;
    target.tvOrgName = null;
    target.tvScore = null;
    target.tvPrice = null;
    target.tvMarketPrice = null;
    target.rcySetMeal = null;
    target.textLeft = null;
    target.textRight = null;
    target.llAddFormMeal = null;
    target.numberButton = null;
    target.webViewBuy = null;
    target.rcyService = null;
    target.imageDetail = null;
    target.imageJudge = null;
    target.imageRecommend = null;
    target.llTextView = null;
    target.llBuy = null;
    target.viewBack = null;
    target.tvLocationAddress = null;
    target.ivPhone = null;

    // Clearing target is what makes a repeated unbind fail the check above with
    // IllegalStateException.
    this.target = null;
  }
}
