/*
 * Connects each annotated view field of the fragment to the view with the same id in source, and
 * clears the fields again. The constructor uses findRequiredViewAsType, which fails when an id is
 * missing or the view has the wrong type, and names the field in the message. unbind sets every
 * field and the stored target to null. A second unbind therefore throws IllegalStateException, and
 * the fragment's own null checks on playerInfo depend on this clearing.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.StrokedNumTextView;

public class LivePreviewFragment_ViewBinding<T extends LivePreviewFragment> implements Unbinder {
  /**
   * This is non-null only while the binding is live. unbind clears it to detect a repeated call.
   */
  protected T target;

  public LivePreviewFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.loadingView = finder.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", SimpleDraweeView.class);
    target.playerUserAvatarView = finder.findRequiredViewAsType(source, R.id.player_user_avatar_view, "field 'playerUserAvatarView'", SimpleDraweeView.class);
    target.playerUserAvatarLayout = finder.findRequiredViewAsType(source, R.id.player_user_avatar_layout, "field 'playerUserAvatarLayout'", RelativeLayout.class);
    target.playerName = finder.findRequiredViewAsType(source, R.id.player_name, "field 'playerName'", KratosTextView.class);
    target.currentUserCount = finder.findRequiredViewAsType(source, R.id.current_user_count, "field 'currentUserCount'", StrokedNumTextView.class);
    target.userCountSuffix = finder.findRequiredViewAsType(source, R.id.user_count_suffix, "field 'userCountSuffix'", NormalTypeFaceTextView.class);
    target.playerInfo = finder.findRequiredViewAsType(source, R.id.player_info, "field 'playerInfo'", RelativeLayout.class);
    target.liveDimdBlance = finder.findRequiredViewAsType(source, R.id.live_dimd_blance, "field 'liveDimdBlance'", StrokedNumTextView.class);
    target.liveDimdBlanceLayout = finder.findRequiredViewAsType(source, R.id.live_dimd_blance_layout, "field 'liveDimdBlanceLayout'", LinearLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadingView = null;
    target.playerUserAvatarView = null;
    target.playerUserAvatarLayout = null;
    target.playerName = null;
    target.currentUserCount = null;
    target.userCountSuffix = null;
    target.playerInfo = null;
    target.liveDimdBlance = null;
    target.liveDimdBlanceLayout = null;
    target.contentLayout = null;

    this.target = null;
  }
}
