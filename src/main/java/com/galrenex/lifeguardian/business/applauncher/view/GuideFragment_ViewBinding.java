/*
 * Butter Knife binding for GuideFragment. The constructor finds the banner, the skip image and the
 * begin text in source, stores them in the fragment's fields, and sends clicks on the two
 * clickable views to target.onClick through debouncing listeners. unbind clears those fields and
 * detaches both listeners, and it may run only once per binding.
 */
package com.galrenex.lifeguardian.business.applauncher.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galrenex.lifeguardian.R;

public class GuideFragment_ViewBinding<T extends GuideFragment> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can detach the click listener after the fragment's own field has been
   * cleared.
   */
  private View viewIvGuideSkip;

  private View viewTvGuideBegin;

  public GuideFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.bannerHomePage = finder.findRequiredViewAsType(source, R.id.banner_home_page, "field 'bannerHomePage'", ConvenientBanner.class);
    View view;
    // findRequiredView fails if the id is missing from the layout; the same view is then cast,
    // stored on the fragment and kept here.
    view = finder.findRequiredView(source, R.id.iv_guide_skip, "field 'ivGuideSkip' and method 'onClick'");
    target.ivGuideSkip = finder.castView(view, R.id.iv_guide_skip, "field 'ivGuideSkip'", ImageView.class);
    viewIvGuideSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guide_begin, "field 'tvGuideBegin' and method 'onClick'");
    target.tvGuideBegin = finder.castView(view, R.id.tv_guide_begin, "field 'tvGuideBegin'", TextView.class);
    viewTvGuideBegin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call hits this guard and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bannerHomePage = null;
    target.ivGuideSkip = null;
    target.tvGuideBegin = null;

    viewIvGuideSkip.setOnClickListener(null);
    viewIvGuideSkip = null;
    viewTvGuideBegin.setOnClickListener(null);
    viewTvGuideBegin = null;

    this.target = null;
  }
}
