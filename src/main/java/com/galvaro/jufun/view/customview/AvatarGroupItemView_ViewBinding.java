/*
 * Binds four required SimpleDraweeView children of an AvatarGroupItemView into its avatarView
 * fields, and clears them on unbind. The lookups run in the constructor, so the target's fields
 * are set as soon as this object exists; unbind nulls the fields and then its own target, so a
 * second unbind throws.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class AvatarGroupItemView_ViewBinding<T extends AvatarGroupItemView> implements Unbinder {
  protected T target;

  public AvatarGroupItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the bind fail, and the quoted field name
    // appears in that error.
    target.avatarView1 = finder.findRequiredViewAsType(source, R.id.avatar_view1, "field 'avatarView1'", SimpleDraweeView.class);
    target.avatarView2 = finder.findRequiredViewAsType(source, R.id.avatar_view2, "field 'avatarView2'", SimpleDraweeView.class);
    target.avatarView3 = finder.findRequiredViewAsType(source, R.id.avatar_view3, "field 'avatarView3'", SimpleDraweeView.class);
    target.avatarView4 = finder.findRequiredViewAsType(source, R.id.avatar_view4, "field 'avatarView4'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarView1 = null;
    target.avatarView2 = null;
    target.avatarView3 = null;
    target.avatarView4 = null;

    this.target = null;
  }
}
