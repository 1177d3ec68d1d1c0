/*
 * Sets AboutUsFragment's four view fields from the inflated root view and clears them on unbind,
 * keeping the target reference only until then.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class AboutUsFragment_ViewBinding<T extends AboutUsFragment> implements Unbinder {
  protected T target;

  public AboutUsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at once if its id is missing from the layout or the view has a different
    // class.
    target.headerBarTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.aboutUsView = finder.findRequiredViewAsType(source, R.id.about_us_view, "field 'aboutUsView'", LinearLayout.class);
    target.mDraweeView = finder.findRequiredViewAsType(source, R.id.about_bg, "field 'mDraweeView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBarTitle = null;
    target.backIcon = null;
    target.aboutUsView = null;
    target.mDraweeView = null;

    this.target = null;
  }
}
