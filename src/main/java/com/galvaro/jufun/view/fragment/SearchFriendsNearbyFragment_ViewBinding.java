/*
 * Binds the nearby-friends fragment's view fields to views found by id in a source object, and
 * clears them again. The constructor looks up each id through the Finder and writes the result
 * straight into the matching field on the target. unbind sets those same fields to null and drops
 * the target, so one binding can be cleared only once.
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
import com.galvaro.jufun.view.customview.ObservableScrollView;

public class SearchFriendsNearbyFragment_ViewBinding<T extends SearchFriendsNearbyFragment> implements Unbinder {
  /**
   * Held so unbind can reach the same fragment; null after unbind, which marks the binding as
   * spent.
   */
  protected T target;

  public SearchFriendsNearbyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different class, and
    // names the quoted field in that error.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.ivBack = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'ivBack'", ImageView.class);
    target.headerBarTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
    target.bgView = finder.findRequiredViewAsType(source, R.id.bg_view, "field 'bgView'", ImageView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    // Looked up with findRequiredView and no class argument, so the field takes the view as found;
    // thumb below is handled the same way.
    target.headerBackgroundView = finder.findRequiredView(source, R.id.header_background_view, "field 'headerBackgroundView'");
    target.headerView = finder.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", RelativeLayout.class);
    target.getLocationPermissionTitle = finder.findRequiredViewAsType(source, R.id.get_location_permission_title, "field 'getLocationPermissionTitle'", TextView.class);
    target.getLocationPermissionDes = finder.findRequiredViewAsType(source, R.id.get_location_permission_des, "field 'getLocationPermissionDes'", TextView.class);
    target.tagLayout = finder.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", LinearLayout.class);
    target.thumb = finder.findRequiredView(source, R.id.thumb, "field 'thumb'");
    target.scrollBar = finder.findRequiredViewAsType(source, R.id.scroll_bar, "field 'scrollBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here, so the fragment keeps no references to
    // views after unbinding.
    target.recyclerView = null;
    target.ivBack = null;
    target.headerBarTitle = null;
    target.bgView = null;
    target.scrollView = null;
    target.headerBackgroundView = null;
    target.headerView = null;
    target.getLocationPermissionTitle = null;
    target.getLocationPermissionDes = null;
    target.tagLayout = null;
    target.thumb = null;
    target.scrollBar = null;

    // Dropping the target releases the fragment and makes any later unbind fail.
    this.target = null;
  }
}
