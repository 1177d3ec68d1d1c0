/*
 * Connects the child views of a chat message row to the fields of a ChatTextItemView and releases
 * them again. The constructor looks up each view by resource id in the given source and writes it
 * into the target. unbind then sets every one of those fields to null and drops the target
 * reference, so a binding can be cleared only once.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class ChatTextItemView_ViewBinding<T extends ChatTextItemView> implements Unbinder {
  protected T target;

  public ChatTextItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the source or the view is not of the
    // stated class, and the quoted field name goes into that error message.
    target.rightLayout = finder.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // resend is looked up without a type argument, so any View class is accepted under this id.
    target.resend = finder.findRequiredView(source, R.id.resend, "field 'resend'");
    target.sendMessageStateLayout = finder.findRequiredViewAsType(source, R.id.send_message_state_layout, "field 'sendMessageStateLayout'", RelativeLayout.class);
    target.sendStateTextView = finder.findRequiredViewAsType(source, R.id.send_state_textview, "field 'sendStateTextView'", TextView.class);
    target.rightChatTextView = finder.findRequiredViewAsType(source, R.id.right_comment_text_view, "field 'rightChatTextView'", TextView.class);
    target.leftChatTextView = finder.findRequiredViewAsType(source, R.id.left_comment_text_view, "field 'leftChatTextView'", TextView.class);
    target.leftAvatarView = finder.findRequiredViewAsType(source, R.id.left_avatar_view, "field 'leftAvatarView'", SimpleDraweeView.class);
    target.timeTextView = finder.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
    target.sendNameTextView = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'sendNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one made after the target was cleared, throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rightLayout = null;
    target.leftLayout = null;
    target.progress = null;
    target.resend = null;
    target.sendMessageStateLayout = null;
    target.sendStateTextView = null;
    target.rightChatTextView = null;
    target.leftChatTextView = null;
    target.leftAvatarView = null;
    target.timeTextView = null;
    target.sendNameTextView = null;

    // Clearing the target last is what makes a later unbind call hit the check above.
    this.target = null;
  }
}
