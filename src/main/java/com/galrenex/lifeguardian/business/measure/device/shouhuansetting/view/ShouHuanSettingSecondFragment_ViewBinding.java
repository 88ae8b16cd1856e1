/*
 * Fills the fragment's five view fields by id and routes clicks on the title bar's right button to
 * the fragment's onClick. unbind undoes every step. The clicked view is kept in a field so unbind
 * can detach its listener later.
 */
package com.galrenex.lifeguardian.business.measure.device.shouhuansetting.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class ShouHuanSettingSecondFragment_ViewBinding<T extends ShouHuanSettingSecondFragment> implements Unbinder {
  protected T target;

  private View titleBarRightView;

  public ShouHuanSettingSecondFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.numPickerHour = finder.findRequiredViewAsType(source, R.id.numPicker_hour, "field 'numPickerHour'", NumberPicker.class);
    target.numPickerMin = finder.findRequiredViewAsType(source, R.id.numPicker_min, "field 'numPickerMin'", NumberPicker.class);
    target.etSettingMsg = finder.findRequiredViewAsType(source, R.id.et_settingMsg, "field 'etSettingMsg'", EditText.class);
    target.rcyRepeat = finder.findRequiredViewAsType(source, R.id.rcy_Repeat, "field 'rcyRepeat'", RecyclerView.class);
    target.btDelete = finder.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", Button.class);
    View view;
    view = finder.findRequiredView(source, R.id.titleBar_right, "method 'onClick'");
    titleBarRightView = view;
    // ButterKnife's debouncing listener ignores clicks arriving in quick succession, so one tap
    // cannot save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these leaves the fragment holding no view references after unbind.
    target.numPickerHour = null;
    target.numPickerMin = null;
    target.etSettingMsg = null;
    target.rcyRepeat = null;
    target.btDelete = null;

    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;

    this.target = null;
  }
}
