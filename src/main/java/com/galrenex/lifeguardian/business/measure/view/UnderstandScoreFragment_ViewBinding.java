/*
 * Fills and clears the eighteen view fields of an UnderstandScoreFragment. The constructor finds
 * each view in source by resource id and stores it in its field. unbind sets all eighteen fields
 * back to null and drops the target. Instances are created by UnderstandScoreFragment_ViewBinder,
 * and unbind can succeed only once per instance.
 */
package com.galrenex.lifeguardian.business.measure.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class UnderstandScoreFragment_ViewBinding<T extends UnderstandScoreFragment> implements Unbinder {
  protected T target;

  public UnderstandScoreFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes the finder throw,
    // naming the field in the quoted description.
    target.scoreView = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'scoreView'", TextView.class);
    target.status1View = finder.findRequiredViewAsType(source, R.id.tv_status1, "field 'status1View'", TextView.class);
    target.status2View = finder.findRequiredViewAsType(source, R.id.tv_status2, "field 'status2View'", TextView.class);
    target.status3View = finder.findRequiredViewAsType(source, R.id.tv_status3, "field 'status3View'", TextView.class);
    target.status4View = finder.findRequiredViewAsType(source, R.id.tv_status4, "field 'status4View'", TextView.class);
    target.status5View = finder.findRequiredViewAsType(source, R.id.tv_status5, "field 'status5View'", TextView.class);
    // deviceMeasure is declared as a plain View, so findRequiredView is used without a type check;
    // the fragment only sets a click listener on it.
    target.deviceMeasure = finder.findRequiredView(source, R.id.ll_device_measure, "field 'deviceMeasure'");
    target.mTvChatBodyType = finder.findRequiredViewAsType(source, R.id.tv_chat_bodyType, "field 'mTvChatBodyType'", TextView.class);
    target.mPolygon = finder.findRequiredViewAsType(source, R.id.polygon, "field 'mPolygon'", ImageView.class);
    target.mTvChatVitalSigns = finder.findRequiredViewAsType(source, R.id.tv_chat_vitalSigns, "field 'mTvChatVitalSigns'", TextView.class);
    target.mTvChatBaseInfo = finder.findRequiredViewAsType(source, R.id.tv_chat_baseInfo, "field 'mTvChatBaseInfo'", TextView.class);
    target.mTvChatHealthStatus = finder.findRequiredViewAsType(source, R.id.tv_chat_healthStatus, "field 'mTvChatHealthStatus'", TextView.class);
    target.mTvChatDailyMeasure = finder.findRequiredViewAsType(source, R.id.tv_chat_dailyMeasure, "field 'mTvChatDailyMeasure'", TextView.class);
    target.mTvBaseInfo = finder.findRequiredViewAsType(source, R.id.tv_baseInfo, "field 'mTvBaseInfo'", TextView.class);
    target.mTvVitalSigns = finder.findRequiredViewAsType(source, R.id.tv_vitalSigns, "field 'mTvVitalSigns'", TextView.class);
    target.mTvDailyMeasure = finder.findRequiredViewAsType(source, R.id.tv_dailyMeasure, "field 'mTvDailyMeasure'", TextView.class);
    target.mTvBodyType = finder.findRequiredViewAsType(source, R.id.tv_bodyType, "field 'mTvBodyType'", TextView.class);
    target.mTvHealthStatus = finder.findRequiredViewAsType(source, R.id.tv_HealthStatus, "field 'mTvHealthStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the views of the layout being torn
    // down.
    target.scoreView = null;
    target.status1View = null;
    target.status2View = null;
    target.status3View = null;
    target.status4View = null;
    target.status5View = null;
    target.deviceMeasure = null;
    target.mTvChatBodyType = null;
    target.mPolygon = null;
    target.mTvChatVitalSigns = null;
    target.mTvChatBaseInfo = null;
    target.mTvChatHealthStatus = null;
    target.mTvChatDailyMeasure = null;
    target.mTvBaseInfo = null;
    target.mTvVitalSigns = null;
    target.mTvDailyMeasure = null;
    target.mTvBodyType = null;
    target.mTvHealthStatus = null;

    // Cleared last, so this binder no longer holds the fragment and the guard above trips if
    // unbind is called again.
    this.target = null;
  }
}
