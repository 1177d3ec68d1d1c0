/*
 * Binds each view field of a FollowAndFansFragment by resource id in the constructor, and clears
 * those same fields in unbind. Every lookup is required, so a layout missing one of these ids, or
 * holding a view of another class, makes binding throw. The exception text uses the quoted field
 * description. The binding keeps the fragment in target only until unbind, and a second unbind is
 * rejected. Any new bound field needs a matching line in both the constructor and unbind, or the
 * fragment keeps a stale view after unbinding.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PullToRefreshRecyclerView;
import com.galvaro.jufun.view.customview.SideBar;

public class FollowAndFansFragment_ViewBinding<T extends FollowAndFansFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is the only marker that this binding
   * has already been cleared.
   */
  protected T target;

  /**
   * source is the root view or other container that Finder searches. The fragment's fields are
   * assigned in place, so they are usable as soon as this constructor returns.
   */
  public FollowAndFansFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The third argument is used only in the error message, so it should keep naming the real
    // field.
    target.pullToRefreshRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.headerRootView = finder.findRequiredViewAsType(source, R.id.header_root_view, "field 'headerRootView'", RelativeLayout.class);
    target.headerBarTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
    target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", NormalTypeFaceTextView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.titleView = finder.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
    target.dividerView = finder.findRequiredViewAsType(source, R.id.header_divider, "field 'dividerView'", ImageView.class);
    target.sideBar = finder.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    target.imageviewAddFriend = finder.findRequiredViewAsType(source, R.id.imageview_add_friend, "field 'imageviewAddFriend'", ImageView.class);
    target.textviewSortChat = finder.findRequiredViewAsType(source, R.id.textview_sort_chat, "field 'textviewSortChat'", NormalTypeFaceTextView.class);
    target.textviewSortTime = finder.findRequiredViewAsType(source, R.id.textview_sort_time, "field 'textviewSortTime'", NormalTypeFaceTextView.class);
    target.layoutSort = finder.findRequiredViewAsType(source, R.id.layout_sort, "field 'layoutSort'", LinearLayout.class);
    target.cancelTextView = finder.findRequiredViewAsType(source, R.id.search_friend_cancel, "field 'cancelTextView'", TextView.class);
    target.searchEditText = finder.findRequiredViewAsType(source, R.id.search_friend_input_ed, "field 'searchEditText'", EditText.class);
    target.searchResultRecyclerView = finder.findRequiredViewAsType(source, R.id.search_result_recyclerview, "field 'searchResultRecyclerView'", RecyclerView.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.searchLayout = finder.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.toSearchLayout = finder.findRequiredViewAsType(source, R.id.to_search_layout, "field 'toSearchLayout'", RelativeLayout.class);
    target.searchParentLayout = finder.findRequiredViewAsType(source, R.id.search_parent_layout, "field 'searchParentLayout'", RelativeLayout.class);
    // Looked up without a type, so any View subclass in the layout satisfies this binding and the
    // field stays a plain View.
    target.vPlaceholder = finder.findRequiredView(source, R.id.v_placeholder, "field 'vPlaceholder'");
    target.rootView = finder.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field lets the fragment outlive its view hierarchy without holding those
    // views.
    target.pullToRefreshRecyclerView = null;
    target.headerRootView = null;
    target.headerBarTitle = null;
    target.emptyView = null;
    target.emptyImg = null;
    target.emptyDes = null;
    target.backIcon = null;
    target.titleView = null;
    target.dividerView = null;
    target.sideBar = null;
    target.imageviewAddFriend = null;
    target.textviewSortChat = null;
    target.textviewSortTime = null;
    target.layoutSort = null;
    target.cancelTextView = null;
    target.searchEditText = null;
    target.searchResultRecyclerView = null;
    target.contentLayout = null;
    target.searchLayout = null;
    target.toSearchLayout = null;
    target.searchParentLayout = null;
    target.vPlaceholder = null;
    target.rootView = null;

    // Dropping the fragment reference both frees it and arms the double-unbind check above.
    this.target = null;
  }
}
