/*
 * Fills the fragment's twelve view fields by looking up each id in the given source, and clears
 * them all on unbind. The constructor does the lookups, and unbind() sets each field back to null.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.KratosEditText;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PopImageView;

/**
 * The type parameter lets the same binding serve subclasses of the fragment.
 */
public class SearchFriendFragment_ViewBinding<T extends SearchFriendFragment> implements Unbinder {
  /**
   * Held from construction until unbind() and then set to null. A second unbind() therefore finds
   * null.
   */
  protected T target;

  public SearchFriendFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is a required one. ButterKnife fails when the id is missing from the source or
    // the view is not of the stated class, and the quoted field name appears in that error.
    target.edSearchFriendInput = finder.findRequiredViewAsType(source, R.id.search_friend_input_ed, "field 'edSearchFriendInput'", KratosEditText.class);
    target.tvSearchFriendCancel = finder.findRequiredViewAsType(source, R.id.search_friend_cancel, "field 'tvSearchFriendCancel'", KratosTextView.class);
    target.ivSearchAddressBook = finder.findRequiredViewAsType(source, R.id.search_address_book_iv, "field 'ivSearchAddressBook'", PopImageView.class);
    target.ivSearchWeibo = finder.findRequiredViewAsType(source, R.id.search_weibo_iv, "field 'ivSearchWeibo'", PopImageView.class);
    target.ivSearchNearby = finder.findRequiredViewAsType(source, R.id.search_nearby_iv, "field 'ivSearchNearby'", PopImageView.class);
    target.searchFriendResultRecyclerview = finder.findRequiredViewAsType(source, R.id.search_friend_result_recyclerview, "field 'searchFriendResultRecyclerview'", RecyclerView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
    target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", NormalTypeFaceTextView.class);
    target.searchFriendResultLayout = finder.findRequiredViewAsType(source, R.id.search_friend_result_layout, "field 'searchFriendResultLayout'", RelativeLayout.class);
    target.searchModeChange = finder.findRequiredViewAsType(source, R.id.search_mode_change, "field 'searchModeChange'", LinearLayout.class);
    target.addressContentLayout = finder.findRequiredViewAsType(source, R.id.address_content_layout, "field 'addressContentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the fragment's references to views of the destroyed layout. Code
    // that runs later, such as a delayed runnable, must therefore check them for null.
    target.edSearchFriendInput = null;
    target.tvSearchFriendCancel = null;
    target.ivSearchAddressBook = null;
    target.ivSearchWeibo = null;
    target.ivSearchNearby = null;
    target.searchFriendResultRecyclerview = null;
    target.emptyView = null;
    target.emptyImg = null;
    target.emptyDes = null;
    target.searchFriendResultLayout = null;
    target.searchModeChange = null;
    target.addressContentLayout = null;

    // Marks this binding as used, so a repeat unbind() fails with IllegalStateException.
    this.target = null;
  }
}
