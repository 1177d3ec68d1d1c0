/*
 * Assigns a ChatPhotoItemView's thirteen bound view fields by looking up each id in source, and
 * unbind sets the same thirteen fields back to null. The target is kept only from construction
 * until unbind, so unbinding is a one-time operation.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class ChatPhotoItemView_ViewBinding<T extends ChatPhotoItemView> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is absent from source. Typed lookups also throw if the view found
   * is not of the stated class, and the quoted string names the field in that error.
   */
  public ChatPhotoItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rightLayout = finder.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // resend is fetched as a plain View, with no class check.
    target.resend = finder.findRequiredView(source, R.id.resend, "field 'resend'");
    target.sendMessageStateLayout = finder.findRequiredViewAsType(source, R.id.send_message_state_layout, "field 'sendMessageStateLayout'", RelativeLayout.class);
    target.sendStateTextView = finder.findRequiredViewAsType(source, R.id.send_state_textview, "field 'sendStateTextView'", TextView.class);
    target.rightPhotoView = finder.findRequiredViewAsType(source, R.id.right_photo_view, "field 'rightPhotoView'", SimpleDraweeView.class);
    target.leftPhotoView = finder.findRequiredViewAsType(source, R.id.left_photo_view, "field 'leftPhotoView'", SimpleDraweeView.class);
    target.leftAvatarView = finder.findRequiredViewAsType(source, R.id.left_avatar_view, "field 'leftAvatarView'", SimpleDraweeView.class);
    target.timeTextView = finder.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
    target.rightImageViewLayout = finder.findRequiredViewAsType(source, R.id.right_imageview_layout, "field 'rightImageViewLayout'", RelativeLayout.class);
    target.leftImageViewLayout = finder.findRequiredViewAsType(source, R.id.left_imageview_layout, "field 'leftImageViewLayout'", RelativeLayout.class);
    // The field sendNameTextView is filled from R.id.name_textview, so here the field name and the
    // id name differ.
    target.sendNameTextView = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'sendNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing the fields again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rightLayout = null;
    target.leftLayout = null;
    target.progress = null;
    target.resend = null;
    target.sendMessageStateLayout = null;
    target.sendStateTextView = null;
    target.rightPhotoView = null;
    target.leftPhotoView = null;
    target.leftAvatarView = null;
    target.timeTextView = null;
    target.rightImageViewLayout = null;
    target.leftImageViewLayout = null;
    target.sendNameTextView = null;

    // Clearing the reference marks the binding as used, which the null check at the start of
    // unbind relies on.
    this.target = null;
  }
}
