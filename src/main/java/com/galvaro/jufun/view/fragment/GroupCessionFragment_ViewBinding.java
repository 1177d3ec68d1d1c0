/*
 * Ties a GroupCessionFragment's view fields to its layout. The constructor looks up each of the
 * fifteen views by id and expected type and stores it on the target, and unbind later sets every
 * one of them back to null. The binding keeps the target only until unbind, so unbind can succeed
 * just once.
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
import com.galvaro.jufun.view.customview.KratosEditText;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.SideBar;

public class GroupCessionFragment_ViewBinding<T extends GroupCessionFragment> implements Unbinder {
  protected T target;

  public GroupCessionFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another type, makes the finder fail, and
    // the quoted field name identifies the field in that error. Ids and field names need not
    // match, as friendsRecyclerview is read from setting_recyclerview.
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.headerBarMoreOperation = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarMoreOperation'", NormalTypeFaceTextView.class);
    target.friendsRecyclerview = finder.findRequiredViewAsType(source, R.id.setting_recyclerview, "field 'friendsRecyclerview'", RecyclerView.class);
    target.emptyViewImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyViewImg'", ImageView.class);
    target.emptyViewDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyViewDes'", NormalTypeFaceTextView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.sideBar = finder.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    target.searchEditText = finder.findRequiredViewAsType(source, R.id.search_friend_input_ed, "field 'searchEditText'", KratosEditText.class);
    target.cancelTextView = finder.findRequiredViewAsType(source, R.id.search_friend_cancel, "field 'cancelTextView'", KratosTextView.class);
    target.searchLayout = finder.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.searchIv = finder.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.searchTextview = finder.findRequiredViewAsType(source, R.id.search_textview, "field 'searchTextview'", TextView.class);
    target.toSearchLayout = finder.findRequiredViewAsType(source, R.id.to_search_layout, "field 'toSearchLayout'", RelativeLayout.class);
    target.searchParentLayout = finder.findRequiredViewAsType(source, R.id.search_parent_layout, "field 'searchParentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIcon = null;
    target.headerBarTitleText = null;
    target.headerBarMoreOperation = null;
    target.friendsRecyclerview = null;
    target.emptyViewImg = null;
    target.emptyViewDes = null;
    target.emptyView = null;
    target.sideBar = null;
    target.searchEditText = null;
    target.cancelTextView = null;
    target.searchLayout = null;
    target.searchIv = null;
    target.searchTextview = null;
    target.toSearchLayout = null;
    target.searchParentLayout = null;

    // Dropping the target reference marks the binding as spent and stops it from holding on to the
    // fragment.
    this.target = null;
  }
}
