/*
 * Fills and clears the view fields of a ShareScoreFragment. The constructor looks up each of
 * twelve views in source by resource id, checks it against the field's declared type and stores
 * it. unbind nulls the same twelve fields and drops the target. An instance binds once, at
 * construction, and can be unbound once: a second unbind finds target null and throws.
 */
package com.galrenex.lifeguardian.business.measure.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class ShareScoreFragment_ViewBinding<T extends ShareScoreFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here marks the bindings as
   * released.
   */
  protected T target;

  public ShareScoreFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails, naming the quoted field, if the id is
    // missing from source or the view has another class.
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.imgAvatar = finder.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvParamName = finder.findRequiredViewAsType(source, R.id.tv_param_name, "field 'tvParamName'", TextView.class);
    target.tvUnit = finder.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.rcyMeasureResult = finder.findRequiredViewAsType(source, R.id.rcy_measure_result, "field 'rcyMeasureResult'", RecyclerView.class);
    target.layoutDeviceData = finder.findRequiredViewAsType(source, R.id.layout_device_data, "field 'layoutDeviceData'", LinearLayout.class);
    target.tvTestAdvice = finder.findRequiredViewAsType(source, R.id.tv_test_advice, "field 'tvTestAdvice'", TextView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvRemarks = finder.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the target is read once into a local so that every nulling
    // below works on the same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNum = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvState = null;
    target.tvParamName = null;
    target.tvUnit = null;
    target.rcyMeasureResult = null;
    target.layoutDeviceData = null;
    target.tvTestAdvice = null;
    target.scrollView = null;
    target.tvDate = null;
    target.tvRemarks = null;

    // Cleared last, so this binder stops holding the fragment and a later unbind trips the guard
    // above.
    this.target = null;
  }
}
