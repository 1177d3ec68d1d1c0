/*
 * Fills PrivateLiveInfoDialog's view fields from its layout by resource id when constructed, and
 * nulls them in unbind. Any missing id, or a typed view of the wrong class, stops construction.
 * unbind may run only once: it clears target, and a later call then throws.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class PrivateLiveInfoDialog_ViewBinding<T extends PrivateLiveInfoDialog> implements Unbinder {
  protected T target;

  public PrivateLiveInfoDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
    // tag is bound as a plain View, so no class check is done for it.
    target.tag = finder.findRequiredView(source, R.id.tag, "field 'tag'");
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", NormalTypeFaceTextView.class);
    target.des = finder.findRequiredViewAsType(source, R.id.des, "field 'des'", NormalTypeFaceTextView.class);
    target.cancel = finder.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", NormalTypeFaceTextView.class);
    target.join = finder.findRequiredViewAsType(source, R.id.join, "field 'join'", NormalTypeFaceTextView.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.tag = null;
    target.userName = null;
    target.des = null;
    target.cancel = null;
    target.join = null;
    target.contentLayout = null;

    // Clearing target is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
