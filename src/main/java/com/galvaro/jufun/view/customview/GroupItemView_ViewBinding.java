/*
 * Connects the five child-view fields of GroupItemView to views found in source by resource id,
 * and releases them again through unbind. The constructor does every lookup at once, so the
 * target's fields are usable as soon as it returns. unbind may run only once, because it clears
 * the stored target and a second call throws IllegalStateException.
 */
package com.galvaro.jufun.view.customview;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class GroupItemView_ViewBinding<T extends GroupItemView> implements Unbinder {
  protected T target;

  public GroupItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different class; the quoted text
    // names the field in that error.
    target.avatarGroupItemView = finder.findRequiredViewAsType(source, R.id.avatar_group_view, "field 'avatarGroupItemView'", AvatarGroupItemView.class);
    target.groupNameTextView = finder.findRequiredViewAsType(source, R.id.group_name_textview, "field 'groupNameTextView'", TextView.class);
    target.groupCountTextView = finder.findRequiredViewAsType(source, R.id.group_count_textview, "field 'groupCountTextView'", TextView.class);
    target.bigAvatarView = finder.findRequiredViewAsType(source, R.id.big_avatar_imageview, "field 'bigAvatarView'", SimpleDraweeView.class);
    target.bigAvatarLayout = finder.findRequiredViewAsType(source, R.id.big_avatar_parent_layout, "field 'bigAvatarLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarGroupItemView = null;
    target.groupNameTextView = null;
    target.groupCountTextView = null;
    target.bigAvatarView = null;
    target.bigAvatarLayout = null;

    this.target = null;
  }
}
