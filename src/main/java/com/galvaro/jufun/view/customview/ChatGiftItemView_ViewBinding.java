/*
 * Binds the views of a gift chat row to fields of its target, and later clears them, as a
 * ButterKnife Unbinder. The constructor looks up every id in source right away and writes each
 * result straight into the target's fields, so the target's layout must already hold all these ids
 * when the binding is built. unbind drops each reference and then the target itself, so a binding
 * can be cleared only once.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class ChatGiftItemView_ViewBinding<T extends ChatGiftItemView> implements Unbinder {
  /**
   * Holds the bound view until unbind; null here marks the binding as already cleared.
   */
  protected T target;

  /**
   * Each lookup is a required one, so ButterKnife fails at once if the id is absent or the view
   * has a different type, and the quoted field name is what its error message reports.
   */
  public ChatGiftItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rightLayout = finder.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // Looked up without a type, so resend receives the plain View and any widget with this id
    // fits.
    target.resend = finder.findRequiredView(source, R.id.resend, "field 'resend'");
    target.sendMessageStateLayout = finder.findRequiredViewAsType(source, R.id.send_message_state_layout, "field 'sendMessageStateLayout'", RelativeLayout.class);
    target.sendStateTextView = finder.findRequiredViewAsType(source, R.id.send_state_textview, "field 'sendStateTextView'", TextView.class);
    target.leftAvatarView = finder.findRequiredViewAsType(source, R.id.left_avatar_view, "field 'leftAvatarView'", SimpleDraweeView.class);
    target.rightGiftLayout = finder.findRequiredViewAsType(source, R.id.right_gift_layout, "field 'rightGiftLayout'", RelativeLayout.class);
    target.rightGitTipTextView = finder.findRequiredViewAsType(source, R.id.right_gif_tip_textview, "field 'rightGitTipTextView'", TextView.class);
    target.rightGiftIcon = finder.findRequiredViewAsType(source, R.id.right_gift_icon, "field 'rightGiftIcon'", SimpleDraweeView.class);
    target.rightGiftMessage = finder.findRequiredViewAsType(source, R.id.right_gift_message, "field 'rightGiftMessage'", TextView.class);
    target.leftGiftLayout = finder.findRequiredViewAsType(source, R.id.left_gift_layout, "field 'leftGiftLayout'", RelativeLayout.class);
    target.leftGitTipTextView = finder.findRequiredViewAsType(source, R.id.left_gif_tip_textview, "field 'leftGitTipTextView'", TextView.class);
    target.leftGiftIcon = finder.findRequiredViewAsType(source, R.id.left_gift_icon, "field 'leftGiftIcon'", SimpleDraweeView.class);
    target.leftGiftMessage = finder.findRequiredViewAsType(source, R.id.left_gift_message, "field 'leftGiftMessage'", TextView.class);
    target.timeTextView = finder.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
    target.rightCoverLayout = finder.findRequiredViewAsType(source, R.id.right_cover_layout, "field 'rightCoverLayout'", RelativeLayout.class);
    target.leftCoverLayout = finder.findRequiredViewAsType(source, R.id.left_cover_layout, "field 'leftCoverLayout'", RelativeLayout.class);
    // This field is filled from a TextView id, so the field's declared type must accept a TextView
    // even though the same id is not named like the field.
    target.rightGiftHeaderIconView = finder.findRequiredViewAsType(source, R.id.right_receive_gift_textview, "field 'rightGiftHeaderIconView'", TextView.class);
    target.leftGiftHeaderIconView = finder.findRequiredViewAsType(source, R.id.left_receive_gift_textview, "field 'leftGiftHeaderIconView'", TextView.class);
    target.leftIcon = finder.findRequiredViewAsType(source, R.id.chat_gift_item_left_icon, "field 'leftIcon'", ImageView.class);
    target.rightIcon = finder.findRequiredViewAsType(source, R.id.chat_gift_item_right_icon, "field 'rightIcon'", ImageView.class);
    // Like resend, both content layouts are bound as plain Views, so their layout may use any view
    // class.
    target.rightContentLayout = finder.findRequiredView(source, R.id.right_content_layout, "field 'rightContentLayout'");
    target.leftContentLayout = finder.findRequiredView(source, R.id.left_content_layout, "field 'leftContentLayout'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after this binding was cleared, throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rightLayout = null;
    target.leftLayout = null;
    target.progress = null;
    target.resend = null;
    target.sendMessageStateLayout = null;
    target.sendStateTextView = null;
    target.leftAvatarView = null;
    target.rightGiftLayout = null;
    target.rightGitTipTextView = null;
    target.rightGiftIcon = null;
    target.rightGiftMessage = null;
    target.leftGiftLayout = null;
    target.leftGitTipTextView = null;
    target.leftGiftIcon = null;
    target.leftGiftMessage = null;
    target.timeTextView = null;
    target.rightCoverLayout = null;
    target.leftCoverLayout = null;
    target.rightGiftHeaderIconView = null;
    target.leftGiftHeaderIconView = null;
    target.leftIcon = null;
    target.rightIcon = null;
    target.rightContentLayout = null;
    target.leftContentLayout = null;

    // Clearing the target last is what makes the check above trip on any later call.
    this.target = null;
  }
}
