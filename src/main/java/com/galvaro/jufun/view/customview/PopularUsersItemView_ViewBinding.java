/*
 * Looks up each bound child of a PopularUsersItemView by resource id and stores it in the matching
 * field, and unbind clears those fields again.
 */
package com.galvaro.jufun.view.customview;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class PopularUsersItemView_ViewBinding<T extends PopularUsersItemView> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws when the id is missing from source or the view has another type.
   * The quoted field name is only used in that error message.
   */
  public PopularUsersItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgAvatar = finder.findRequiredViewAsType(source, R.id.background_view, "field 'imgAvatar'", SimpleDraweeView.class);
    target.tvLiveStatus = finder.findRequiredViewAsType(source, R.id.live_status, "field 'tvLiveStatus'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.distance, "field 'tvDistance'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
    target.vipIcon = finder.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", SimpleDraweeView.class);
    target.gameStatus = finder.findRequiredViewAsType(source, R.id.game_status, "field 'gameStatus'", KratosTextView.class);
    target.textviewConstellation = finder.findRequiredViewAsType(source, R.id.textview_constellation, "field 'textviewConstellation'", KratosTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the target's view fields are null, so code that touches them after unbinding
    // will fail.
    target.imgAvatar = null;
    target.tvLiveStatus = null;
    target.tvDistance = null;
    target.content = null;
    target.vipIcon = null;
    target.gameStatus = null;
    target.textviewConstellation = null;

    this.target = null;
  }
}
