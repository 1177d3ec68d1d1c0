/*
 * Looks up nine views in MessageFragment's layout by id, stores each one in the matching field of
 * the fragment, and clears those fields again on unbind. The constructor does every lookup at
 * once, so each listed id must exist in the source. Unbind works once per binding.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects a second call.
   */
  protected T target;

  public MessageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType reports an error if the id is absent or the view has another class,
    // and the quoted text names the field in that error.
    target.searchImageView = finder.findRequiredViewAsType(source, R.id.main_search_img, "field 'searchImageView'", ImageView.class);
    target.sessionTextView = finder.findRequiredViewAsType(source, R.id.session_tab, "field 'sessionTextView'", TextView.class);
    target.groupTextView = finder.findRequiredViewAsType(source, R.id.group_tab, "field 'groupTextView'", TextView.class);
    target.messageViewPager = finder.findRequiredViewAsType(source, R.id.message_view_pager, "field 'messageViewPager'", ViewPager.class);
    // Despite its name, textviewCreateGroup is bound as an ImageView, so the view at this id must
    // be an ImageView.
    target.textviewCreateGroup = finder.findRequiredViewAsType(source, R.id.textview_create_group, "field 'textviewCreateGroup'", ImageView.class);
    target.createGroupImageView = finder.findRequiredViewAsType(source, R.id.create_group_img, "field 'createGroupImageView'", ImageView.class);
    target.tabBar = finder.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", RelativeLayout.class);
    // Bound without a type check, so any View class at this id is accepted.
    target.vPlaceHolder = finder.findRequiredView(source, R.id.v_placeholder, "field 'vPlaceHolder'");
    target.ignoreUnreadView = finder.findRequiredViewAsType(source, R.id.ignore_unread_textview, "field 'ignoreUnreadView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchImageView = null;
    target.sessionTextView = null;
    target.groupTextView = null;
    target.messageViewPager = null;
    target.textviewCreateGroup = null;
    target.createGroupImageView = null;
    target.tabBar = null;
    target.vPlaceHolder = null;
    target.ignoreUnreadView = null;

    this.target = null;
  }
}
