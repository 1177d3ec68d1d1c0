/*
 * Binds the views of a chat audio item layout into fields of a ChatAudioItemView and later
 * releases them. The constructor looks up sixteen views by resource id through the Finder and
 * stores each in the matching target field. unbind sets every one of those fields to null and
 * drops the stored target. It must follow construction and may run only once per binding.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class ChatAudioItemView_ViewBinding<T extends ChatAudioItemView> implements Unbinder {
  /**
   * Kept so unbind can reach the same fields; set to null once they are cleared, which marks the
   * binding as spent.
   */
  protected T target;

  /**
   * Each required lookup fails with an exception naming the field if its id is missing from
   * source, so a layout lacking any of these ids cannot be bound at all.
   */
  public ChatAudioItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rightLayout = finder.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // Bound as a plain View with no type check, unlike the typed lookups around it.
    target.resend = finder.findRequiredView(source, R.id.resend, "field 'resend'");
    target.sendMessageStateLayout = finder.findRequiredViewAsType(source, R.id.send_message_state_layout, "field 'sendMessageStateLayout'", RelativeLayout.class);
    target.sendStateTextView = finder.findRequiredViewAsType(source, R.id.send_state_textview, "field 'sendStateTextView'", TextView.class);
    target.leftAvatarView = finder.findRequiredViewAsType(source, R.id.left_avatar_view, "field 'leftAvatarView'", SimpleDraweeView.class);
    target.rightAudioLayout = finder.findRequiredViewAsType(source, R.id.right_audio_view, "field 'rightAudioLayout'", RelativeLayout.class);
    target.leftAudioLayout = finder.findRequiredViewAsType(source, R.id.left_audio_view, "field 'leftAudioLayout'", RelativeLayout.class);
    target.rightAudioTextView = finder.findRequiredViewAsType(source, R.id.right_audio_second, "field 'rightAudioTextView'", TextView.class);
    target.leftAudioTextView = finder.findRequiredViewAsType(source, R.id.left_audio_second, "field 'leftAudioTextView'", TextView.class);
    target.leftAudioPlayView = finder.findRequiredView(source, R.id.left_audio_play_state, "field 'leftAudioPlayView'");
    target.rightAudioPlayView = finder.findRequiredView(source, R.id.right_audio_play_state, "field 'rightAudioPlayView'");
    target.timeTextView = finder.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
    target.sendNameTextView = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'sendNameTextView'", TextView.class);
    target.unReadView = finder.findRequiredView(source, R.id.unread_view, "field 'unReadView'");
  }

  /**
   * Nulls the fields in the same set the constructor filled, letting the views be collected while
   * the target lives on.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second call on the same binding lands here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rightLayout = null;
    target.leftLayout = null;
    target.progress = null;
    target.resend = null;
    target.sendMessageStateLayout = null;
    target.sendStateTextView = null;
    target.leftAvatarView = null;
    target.rightAudioLayout = null;
    target.leftAudioLayout = null;
    target.rightAudioTextView = null;
    target.leftAudioTextView = null;
    target.leftAudioPlayView = null;
    target.rightAudioPlayView = null;
    target.timeTextView = null;
    target.sendNameTextView = null;
    target.unReadView = null;

    // Cleared last, after every field, so the guard above rejects any later call.
    this.target = null;
  }
}
