/*
 * Binds the views of a custom emoji chat item to the item's fields through ButterKnife, and clears
 * those fields again when unbinding. The constructor looks up eleven views by id in the given
 * source and stores each one on the target. unbind() sets the same fields back to null and drops
 * the target, so each binding can be released only once.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class ChatCustomEmojiItemView_ViewBinding<T extends ChatCustomEmojiItemView> implements Unbinder {
  protected T target;

  /**
   * Each findRequiredView call fails if the id is absent from source; the quoted field name goes
   * into that error message. The generic versions also check the view against the given class.
   */
  public ChatCustomEmojiItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rightLayout = finder.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.resend = finder.findRequiredView(source, R.id.resend, "field 'resend'");
    target.sendMessageStateLayout = finder.findRequiredViewAsType(source, R.id.send_message_state_layout, "field 'sendMessageStateLayout'", RelativeLayout.class);
    target.sendStateTextView = finder.findRequiredViewAsType(source, R.id.send_state_textview, "field 'sendStateTextView'", TextView.class);
    target.rightEmojiView = finder.findRequiredViewAsType(source, R.id.right_emoji_view, "field 'rightEmojiView'", SimpleDraweeView.class);
    target.leftEmojiView = finder.findRequiredViewAsType(source, R.id.left_emoji_view, "field 'leftEmojiView'", SimpleDraweeView.class);
    target.leftAvatarView = finder.findRequiredViewAsType(source, R.id.left_avatar_view, "field 'leftAvatarView'", SimpleDraweeView.class);
    target.timeTextView = finder.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
    target.sendNameTextView = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'sendNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rightLayout = null;
    target.leftLayout = null;
    target.progress = null;
    target.resend = null;
    target.sendMessageStateLayout = null;
    target.sendStateTextView = null;
    target.rightEmojiView = null;
    target.leftEmojiView = null;
    target.leftAvatarView = null;
    target.timeTextView = null;
    target.sendNameTextView = null;

    // Dropping the target reference makes the null check above reject any later unbind() call.
    this.target = null;
  }
}
