/*
 * Looks up MusclemenFragment's seven views by id into its fields and clears them again on unbind.
 * All lookups happen in the constructor, so each id must exist in the source with the stated
 * class. Unbind is allowed once per binding.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class MusclemenFragment_ViewBinding<T extends MusclemenFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks a binding that was already
   * cleared.
   */
  protected T target;

  public MusclemenFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.headerBarTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
    target.addView = finder.findRequiredViewAsType(source, R.id.add, "field 'addView'", TextView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
    // Requires the view at empty_view_des to be a NormalTypeFaceTextView, not just any TextView.
    target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", NormalTypeFaceTextView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.headerBarTitle = null;
    target.addView = null;
    target.emptyView = null;
    target.emptyImg = null;
    target.emptyDes = null;
    target.backIcon = null;

    this.target = null;
  }
}
