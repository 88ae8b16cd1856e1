package com.galrenex.lifeguardian.business.mine.address_manage.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.SwitchView;

/**
 * Looks up the fragment's views by id and assigns them to its fields, then attaches debounced
 * click listeners to four views, each forwarding to onViewClicked. It keeps those four views so
 * unbind can detach their listeners, and unbind can run only once.
 */
public class Address_Edit_Add_Fragment_ViewBinding<T extends Address_Edit_Add_Fragment> implements Unbinder {
  protected T target;

  /**
   * Holds a view that has a click listener, so unbind can remove that listener after the target's
   * fields are cleared.
   */
  private View view2131755431;

  private View view2131755428;

  private View view2131755429;

  private View view2131757035;

  public Address_Edit_Add_Fragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etReceiverName = finder.findRequiredViewAsType(source, R.id.et_receiverName, "field 'etReceiverName'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etStreet = finder.findRequiredViewAsType(source, R.id.et_street, "field 'etStreet'", EditText.class);
    target.switchDefault = finder.findRequiredViewAsType(source, R.id.switch_default, "field 'switchDefault'", SwitchView.class);
    // The delete and area views serve as both a field and a click source. Each is found once, cast
    // for the field, stored, and given its listener.
    view = finder.findRequiredView(source, R.id.tv_delete_address, "field 'tvDeleteAddress' and method 'onViewClicked'");
    target.tvDeleteAddress = finder.castView(view, R.id.tv_delete_address, "field 'tvDeleteAddress'", TextView.class);
    view2131755431 = view;
    // Each listener is a DebouncingOnClickListener, so rapid repeat taps are filtered before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutSetDefault = finder.findRequiredViewAsType(source, R.id.layout_setDefault, "field 'layoutSetDefault'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onViewClicked'");
    target.tvSelectAddress = finder.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    view2131755429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone icon and the title-bar save button have no field, so they are only stored and
    // wired for clicks.
    view = finder.findRequiredView(source, R.id.img_add_phone, "method 'onViewClicked'");
    view2131755428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleBar_right, "method 'onViewClicked'");
    view2131757035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after target was cleared, throws instead of failing on the nulled
    // view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etReceiverName = null;
    target.etPhone = null;
    target.etStreet = null;
    target.switchDefault = null;
    target.tvDeleteAddress = null;
    target.layoutSetDefault = null;
    target.tvSelectAddress = null;

    // Detaching each listener drops its reference to the target, and nulling the stored view
    // releases the view itself.
    view2131755431.setOnClickListener(null);
    view2131755431 = null;
    view2131755429.setOnClickListener(null);
    view2131755429 = null;
    view2131755428.setOnClickListener(null);
    view2131755428 = null;
    view2131757035.setOnClickListener(null);
    view2131757035 = null;

    // Clearing target marks this binding as unbound, which the check at the top of unbind relies
    // on.
    this.target = null;
  }
}
