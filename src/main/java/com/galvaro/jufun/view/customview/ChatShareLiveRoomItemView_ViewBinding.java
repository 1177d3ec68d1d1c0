/*
 * Looks up the row's eleven child views by resource ID in the given source and stores them in the
 * target's fields, then sets every one of those fields back to null on unbind. The target
 * reference is kept until unbind, so a second unbind can be detected.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class ChatShareLiveRoomItemView_ViewBinding<T extends ChatShareLiveRoomItemView> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public ChatShareLiveRoomItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed, so a view missing from the layout or of another class
    // makes binding fail.
    target.avatarView = finder.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", SimpleDraweeView.class);
    target.nameTextView = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
    target.descTextView = finder.findRequiredViewAsType(source, R.id.desc_textview, "field 'descTextView'", TextView.class);
    target.sendMessageStateLayout = finder.findRequiredViewAsType(source, R.id.send_message_state_layout, "field 'sendMessageStateLayout'", RelativeLayout.class);
    target.sendStateTextView = finder.findRequiredViewAsType(source, R.id.send_state_textview, "field 'sendStateTextView'", TextView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // resend is bound as a plain View, so no type check is made for it.
    target.resend = finder.findRequiredView(source, R.id.resend, "field 'resend'");
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.timeTextView = finder.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
    target.sendAvatarView = finder.findRequiredViewAsType(source, R.id.send_avatar_view, "field 'sendAvatarView'", SimpleDraweeView.class);
    target.privateLiveTag = finder.findRequiredViewAsType(source, R.id.private_live_tag, "field 'privateLiveTag'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarView = null;
    target.nameTextView = null;
    target.descTextView = null;
    target.sendMessageStateLayout = null;
    target.sendStateTextView = null;
    target.progress = null;
    target.resend = null;
    target.contentLayout = null;
    target.timeTextView = null;
    target.sendAvatarView = null;
    target.privateLiveTag = null;

    this.target = null;
  }
}
