/*
 * Fills the six view fields of an UnFollowUserMessageSquareItemView from its layout, and clears
 * them later. The constructor keeps the target and looks up each view by id in source through the
 * Finder. unbind nulls the same fields and drops the target, so each bind pairs with one unbind.
 */
package com.galvaro.jufun.view.customview;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class UnFollowUserMessageSquareItemView_ViewBinding<T extends UnFollowUserMessageSquareItemView> implements Unbinder {
  protected T target;

  public UnFollowUserMessageSquareItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails if the id is absent or the view is of another type, and the quoted
    // field name goes into that error message.
    target.otherAvatarImageView = finder.findRequiredViewAsType(source, R.id.avatars_image_view, "field 'otherAvatarImageView'", SimpleDraweeView.class);
    target.nameTextView = finder.findRequiredViewAsType(source, R.id.name, "field 'nameTextView'", TextView.class);
    target.lastMessageTextView = finder.findRequiredViewAsType(source, R.id.last_message, "field 'lastMessageTextView'", TextView.class);
    target.contentTopSpitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'contentTopSpitLine'");
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.lastMessageTime = finder.findRequiredViewAsType(source, R.id.last_message_time, "field 'lastMessageTime'", NumBoldTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.otherAvatarImageView = null;
    target.nameTextView = null;
    target.lastMessageTextView = null;
    target.contentTopSpitLine = null;
    target.content = null;
    target.lastMessageTime = null;

    this.target = null;
  }
}
