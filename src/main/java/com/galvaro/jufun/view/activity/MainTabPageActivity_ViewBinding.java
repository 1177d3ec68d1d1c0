/*
 * Binds the main tab page's views into the activity's fields and clears them again. The
 * constructor looks up each view by resource id through the Finder and stores it in the matching
 * field on the target. unbind() nulls those same fields and then drops its own reference to the
 * target. The constructor must run first, and a second unbind() call throws because the target is
 * already gone.
 */
package com.galvaro.jufun.view.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.util.view.MarqueTextView;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.PopRelativeLayout;
import com.galvaro.jufun.view.customview.UnReadFansView;

public class MainTabPageActivity_ViewBinding<T extends MainTabPageActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards, which is how unbind() detects a
   * repeated call.
   */
  protected T target;

  public MainTabPageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails if the id is absent from the source; the quoted string names the
    // field in that failure message.
    target.homeTab = finder.findRequiredViewAsType(source, R.id.home_tab, "field 'homeTab'", RelativeLayout.class);
    target.discoverTab = finder.findRequiredViewAsType(source, R.id.discover_tab, "field 'discoverTab'", RelativeLayout.class);
    target.liveTab = finder.findRequiredViewAsType(source, R.id.live_tab, "field 'liveTab'", RelativeLayout.class);
    target.messageTab = finder.findRequiredViewAsType(source, R.id.message_tab, "field 'messageTab'", RelativeLayout.class);
    target.profileTab = finder.findRequiredViewAsType(source, R.id.profile_tab, "field 'profileTab'", RelativeLayout.class);
    target.discoverTabIcon = finder.findRequiredViewAsType(source, R.id.discover_tab_icon, "field 'discoverTabIcon'", ImageView.class);
    target.homeTabIcon = finder.findRequiredViewAsType(source, R.id.home_tab_icon, "field 'homeTabIcon'", ImageView.class);
    target.messageTabIcon = finder.findRequiredViewAsType(source, R.id.message_tab_icon, "field 'messageTabIcon'", ImageView.class);
    target.unreadNum = finder.findRequiredViewAsType(source, R.id.unread_num, "field 'unreadNum'", UnReadFansView.class);
    target.profileTabIcon = finder.findRequiredViewAsType(source, R.id.profile_tab_icon, "field 'profileTabIcon'", ImageView.class);
    // liveTabIcon is typed as PopRelativeLayout, not ImageView like the other tab icons, so the
    // layout must declare that id with a compatible view type.
    target.liveTabIcon = finder.findRequiredViewAsType(source, R.id.live_tab_icon, "field 'liveTabIcon'", PopRelativeLayout.class);
    // Untyped lookup: unreadView and includeMarqueeBroadcast are held as plain View objects.
    target.unreadView = finder.findRequiredView(source, R.id.unread_view, "field 'unreadView'");
    target.homeTabText = finder.findRequiredViewAsType(source, R.id.home_tab_text, "field 'homeTabText'", KratosTextView.class);
    target.discoverTabText = finder.findRequiredViewAsType(source, R.id.discover_tab_text, "field 'discoverTabText'", KratosTextView.class);
    target.messageTabText = finder.findRequiredViewAsType(source, R.id.message_tab_text, "field 'messageTabText'", KratosTextView.class);
    target.profileTabText = finder.findRequiredViewAsType(source, R.id.profile_tab_text, "field 'profileTabText'", KratosTextView.class);
    target.includeMarqueeBroadcast = finder.findRequiredView(source, R.id.include_marquee_broadcast, "field 'includeMarqueeBroadcast'");
    target.broadcastContent = finder.findRequiredViewAsType(source, R.id.broadcast_content, "field 'broadcastContent'", MarqueTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against clearing twice; once the target is dropped the bindings cannot be reached
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls exactly the fields set in the constructor, so a field added there needs a matching
    // line here.
    target.homeTab = null;
    target.discoverTab = null;
    target.liveTab = null;
    target.messageTab = null;
    target.profileTab = null;
    target.discoverTabIcon = null;
    target.homeTabIcon = null;
    target.messageTabIcon = null;
    target.unreadNum = null;
    target.profileTabIcon = null;
    target.liveTabIcon = null;
    target.unreadView = null;
    target.homeTabText = null;
    target.discoverTabText = null;
    target.messageTabText = null;
    target.profileTabText = null;
    target.includeMarqueeBroadcast = null;
    target.broadcastContent = null;

    // Releasing the target marks this binding as spent.
    this.target = null;
  }
}
