/*
 * Binds the share screen's views to LiveShareFragment fields and releases them again. The
 * constructor resolves 23 ids against source through the Finder, which decides how ids are looked
 * up in it. Every lookup is required, so the layout in use must contain all of them with matching
 * classes. unbind nulls the same 23 fields and then target, which makes a second unbind throw
 * IllegalStateException.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class LiveShareFragment_ViewBinding<T extends LiveShareFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value marks the binding as
   * cleared.
   */
  protected T target;

  public LiveShareFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted strings name the target field and show up only in the failure message raised when
    // an id is missing or has the wrong class.
    target.contactRecyclerView = finder.findRequiredViewAsType(source, R.id.contact_recycler, "field 'contactRecyclerView'", RecyclerView.class);
    // toSearchView, searchView, groupBackView, followBackView, container and backView use plain
    // findRequiredView, so only presence is checked and no cast is applied.
    target.toSearchView = finder.findRequiredView(source, R.id.to_search_layout, "field 'toSearchView'");
    target.searchEditText = finder.findRequiredViewAsType(source, R.id.search_friend_input_ed, "field 'searchEditText'", EditText.class);
    target.cancelTextView = finder.findRequiredViewAsType(source, R.id.search_friend_cancel, "field 'cancelTextView'", TextView.class);
    target.messageEditText = finder.findRequiredViewAsType(source, R.id.message_edittext, "field 'messageEditText'", EditText.class);
    target.avatarView = finder.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", SimpleDraweeView.class);
    target.searchView = finder.findRequiredView(source, R.id.search_layout, "field 'searchView'");
    target.titleView = finder.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.groupTitleView = finder.findRequiredViewAsType(source, R.id.group_title, "field 'groupTitleView'", TextView.class);
    target.closeView = finder.findRequiredViewAsType(source, R.id.close_view, "field 'closeView'", ImageView.class);
    target.searchRecyclerView = finder.findRequiredViewAsType(source, R.id.search_recycler, "field 'searchRecyclerView'", RecyclerView.class);
    target.groupLayout = finder.findRequiredViewAsType(source, R.id.group_layout, "field 'groupLayout'", RelativeLayout.class);
    target.followLayout = finder.findRequiredViewAsType(source, R.id.follow_layout, "field 'followLayout'", RelativeLayout.class);
    target.groupBackView = finder.findRequiredView(source, R.id.group_back, "field 'groupBackView'");
    // The id gourp_container and the field groupContainer are spelled differently; the id has to
    // match the layout resource exactly as written.
    target.groupContainer = finder.findRequiredViewAsType(source, R.id.gourp_container, "field 'groupContainer'", LinearLayout.class);
    target.groupRecyclerView = finder.findRequiredViewAsType(source, R.id.group_recycler, "field 'groupRecyclerView'", RecyclerView.class);
    target.followRecycleView = finder.findRequiredViewAsType(source, R.id.follow_recycler, "field 'followRecycleView'", RecyclerView.class);
    target.followTitleView = finder.findRequiredViewAsType(source, R.id.follow_title, "field 'followTitleView'", TextView.class);
    target.followContianer = finder.findRequiredViewAsType(source, R.id.follow_container, "field 'followContianer'", LinearLayout.class);
    target.followBackView = finder.findRequiredView(source, R.id.follow_back, "field 'followBackView'");
    // Bound as a ViewStub, so the field holds the stub itself, not the view it inflates; once
    // inflated, the stub leaves the hierarchy but this field still points at it.
    target.screenShotViewStub = finder.findRequiredViewAsType(source, R.id.screenshot_viewstub, "field 'screenShotViewStub'", ViewStub.class);
    target.container = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.backView = finder.findRequiredView(source, R.id.back_view, "field 'backView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears each of the 23 fields assigned in the constructor; a field added there needs a
    // matching line here, or the fragment keeps holding that view.
    target.contactRecyclerView = null;
    target.toSearchView = null;
    target.searchEditText = null;
    target.cancelTextView = null;
    target.messageEditText = null;
    target.avatarView = null;
    target.searchView = null;
    target.titleView = null;
    target.groupTitleView = null;
    target.closeView = null;
    target.searchRecyclerView = null;
    target.groupLayout = null;
    target.followLayout = null;
    target.groupBackView = null;
    target.groupContainer = null;
    target.groupRecyclerView = null;
    target.followRecycleView = null;
    target.followTitleView = null;
    target.followContianer = null;
    target.followBackView = null;
    target.screenShotViewStub = null;
    target.container = null;
    target.backView = null;

    // Done last so that later unbind calls hit the check above, and this binding no longer
    // references the fragment.
    this.target = null;
  }
}
