/*
 * Binds the seven @BindView fields of an InviteFragment to views found in source and clears them
 * on unbind. The header views that InviteFragment finds by hand are not touched here.
 */
package com.galvaro.jufun.view.fragment;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.PullToRefreshFixedRecyclerView;

public class InviteFragment_ViewBinding<T extends InviteFragment> implements Unbinder {
  protected T target;

  public InviteFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails if the id is absent, or, for the typed calls, if the view is of
    // another class. The quoted string names the field in that error.
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.imageviewShare = finder.findRequiredViewAsType(source, R.id.imageview_share, "field 'imageviewShare'", ImageView.class);
    target.recyclerviewFriend = finder.findRequiredViewAsType(source, R.id.recyclerview_friend, "field 'recyclerviewFriend'", PullToRefreshFixedRecyclerView.class);
    target.headerRootView = finder.findRequiredViewAsType(source, R.id.header_root_view, "field 'headerRootView'", ViewGroup.class);
    // These two fields are plain View, so the untyped lookup needs no class check.
    target.headerDivider = finder.findRequiredView(source, R.id.header_divider, "field 'headerDivider'");
    target.vPlaceHolder = finder.findRequiredView(source, R.id.v_placeholder, "field 'vPlaceHolder'");
  }

  /**
   * Sets the fields to null and then target, so a second call throws IllegalStateException.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIcon = null;
    target.headerBarTitleText = null;
    target.imageviewShare = null;
    target.recyclerviewFriend = null;
    target.headerRootView = null;
    target.headerDivider = null;
    target.vPlaceHolder = null;

    this.target = null;
  }
}
