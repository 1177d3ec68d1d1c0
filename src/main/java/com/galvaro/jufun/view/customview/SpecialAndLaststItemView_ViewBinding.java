/*
 * Assigns each @BindView field of a SpecialAndLaststItemView the matching child found in source,
 * and clears them again on unbind. Every lookup is required, so a layout missing one of these ids
 * fails when bind runs, and the quoted field description identifies which one. The typed lookups
 * also cast to SimpleDraweeView, TextView or RelativeLayout, so a child of the wrong type fails
 * there too.
 */
package com.galvaro.jufun.view.customview;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class SpecialAndLaststItemView_ViewBinding<T extends SpecialAndLaststItemView> implements Unbinder {
  protected T target;

  public SpecialAndLaststItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.avatarView = finder.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", SimpleDraweeView.class);
    target.nameTextView = finder.findRequiredViewAsType(source, R.id.name, "field 'nameTextView'", TextView.class);
    target.spitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'spitLine'");
    target.topView = finder.findRequiredView(source, R.id.vv_top, "field 'topView'");
    target.sendTextView = finder.findRequiredViewAsType(source, R.id.send, "field 'sendTextView'", TextView.class);
    target.groupSessionAvatarLayout = finder.findRequiredViewAsType(source, R.id.group_session_avatar_layout, "field 'groupSessionAvatarLayout'", RelativeLayout.class);
    target.avatarsImageView1 = finder.findRequiredViewAsType(source, R.id.avatars_image_view1, "field 'avatarsImageView1'", SimpleDraweeView.class);
    target.avatarsImageView2 = finder.findRequiredViewAsType(source, R.id.avatars_image_view2, "field 'avatarsImageView2'", SimpleDraweeView.class);
    target.avatarsImageView3 = finder.findRequiredViewAsType(source, R.id.avatars_image_view3, "field 'avatarsImageView3'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target field doubles as the marker that bindings are live, so a second unbind is
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarView = null;
    target.nameTextView = null;
    target.spitLine = null;
    target.topView = null;
    target.sendTextView = null;
    target.groupSessionAvatarLayout = null;
    target.avatarsImageView1 = null;
    target.avatarsImageView2 = null;
    target.avatarsImageView3 = null;

    // Clearing target makes unbind one-shot and drops this object's reference to the view.
    this.target = null;
  }
}
