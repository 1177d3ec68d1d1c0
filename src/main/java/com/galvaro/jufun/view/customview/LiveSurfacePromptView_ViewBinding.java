/*
 * Binds the three prompt views and the avatar background of a LiveSurfacePromptView to its fields
 * and nulls them on unbind. The Finder checks that each id exists and has the expected type, and
 * fails with the quoted field description otherwise.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class LiveSurfacePromptView_ViewBinding<T extends LiveSurfacePromptView> implements Unbinder {
  protected T target;

  public LiveSurfacePromptView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.promptDescAbove = finder.findRequiredViewAsType(source, R.id.surface_prompt_desc_above, "field 'promptDescAbove'", ImageView.class);
    target.promptDescBellow = finder.findRequiredViewAsType(source, R.id.surface_prompt_desc_bellow, "field 'promptDescBellow'", ImageView.class);
    target.promptDescBellowBg = finder.findRequiredViewAsType(source, R.id.surface_prompt_desc_bellow_bg, "field 'promptDescBellowBg'", RelativeLayout.class);
    target.surfaceReconnectionAvatarBg = finder.findRequiredViewAsType(source, R.id.surface_reconnection_avatar_bg, "field 'surfaceReconnectionAvatarBg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.promptDescAbove = null;
    target.promptDescBellow = null;
    target.promptDescBellowBg = null;
    target.surfaceReconnectionAvatarBg = null;

    this.target = null;
  }
}
