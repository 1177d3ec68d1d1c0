/*
 * Finds the five praise child views by id and stores them in the target's fields. Butter Knife's
 * findRequiredViewAsType throws if a view is absent or of the wrong type. unbind sets those fields
 * and its own target to null. A second unbind throws IllegalStateException.
 */
package com.galvaro.jufun.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class LivePraiseItemView_ViewBinding<T extends LivePraiseItemView> implements Unbinder {
  protected T target;

  public LivePraiseItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.praiseAvatar = finder.findRequiredViewAsType(source, R.id.praise_avatar, "field 'praiseAvatar'", SimpleDraweeView.class);
    target.praiseIcon = finder.findRequiredViewAsType(source, R.id.praise_icon, "field 'praiseIcon'", SimpleDraweeView.class);
    target.praiseName = finder.findRequiredViewAsType(source, R.id.praise_name, "field 'praiseName'", TextView.class);
    target.praiseDesc = finder.findRequiredViewAsType(source, R.id.praise_desc, "field 'praiseDesc'", TextView.class);
    target.praiseTime = finder.findRequiredViewAsType(source, R.id.praise_time, "field 'praiseTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.praiseAvatar = null;
    target.praiseIcon = null;
    target.praiseName = null;
    target.praiseDesc = null;
    target.praiseTime = null;

    this.target = null;
  }
}
