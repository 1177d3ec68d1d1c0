/*
 * Connects a SearchFriendsByOtherWaysFragment to its layout. The constructor finds seven views in
 * the source by resource id and stores them in the fragment's fields, and unbind sets the same
 * fields back to null. The binding keeps the target between those two calls, so unbind works once
 * per binding.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class SearchFriendsByOtherWaysFragment_ViewBinding<T extends SearchFriendsByOtherWaysFragment> implements Unbinder {
  protected T target;

  public SearchFriendsByOtherWaysFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed; the quoted field name goes into the error the finder
    // raises when the id is missing or the view has another class.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.headerView = finder.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", RelativeLayout.class);
    target.ivBack = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'ivBack'", ImageView.class);
    target.headerBarTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.emptyImageView = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImageView'", ImageView.class);
    target.emptyTextView = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.headerView = null;
    target.ivBack = null;
    target.headerBarTitle = null;
    target.emptyView = null;
    target.emptyImageView = null;
    target.emptyTextView = null;

    this.target = null;
  }
}
