/*
 * Looks up the cover-selection screen's views in source by resource id, stores each in a field of
 * the fragment, and clears those fields again on unbind. Every lookup is required, so the
 * constructor must run once the layout holding all ten ids exists. unbind may run only once,
 * because it drops target and a second call throws IllegalStateException.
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

public class LiveSelectCoverFragment_ViewBinding<T extends LiveSelectCoverFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that the bindings
   * were already cleared.
   */
  protected T target;

  public LiveSelectCoverFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequiredViewAsType call fails when the id is absent or the view is not the given
    // class, and the quoted field name is used only in that failure message.
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.headerBarMoreOperation = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarMoreOperation'", NormalTypeFaceTextView.class);
    target.coverRecyclerIew = finder.findRequiredViewAsType(source, R.id.cover_recycler_iew, "field 'coverRecyclerIew'", RecyclerView.class);
    // Plain findRequiredView checks only that the id exists and applies no class check.
    target.emptyViewImg = finder.findRequiredView(source, R.id.empty_view_img, "field 'emptyViewImg'");
    target.emptyViewDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyViewDes'", NormalTypeFaceTextView.class);
    target.reload = finder.findRequiredViewAsType(source, R.id.reload, "field 'reload'", NormalTypeFaceTextView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.saveCover = finder.findRequiredViewAsType(source, R.id.save_cover, "field 'saveCover'", LinearLayout.class);
    target.saveCoverDes = finder.findRequiredViewAsType(source, R.id.save_cover_des, "field 'saveCoverDes'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field set in the constructor, so the fragment stops holding these views; a field
    // added above needs a matching line here.
    target.backIcon = null;
    target.headerBarTitleText = null;
    target.headerBarMoreOperation = null;
    target.coverRecyclerIew = null;
    target.emptyViewImg = null;
    target.emptyViewDes = null;
    target.reload = null;
    target.emptyView = null;
    target.saveCover = null;
    target.saveCoverDes = null;

    this.target = null;
  }
}
