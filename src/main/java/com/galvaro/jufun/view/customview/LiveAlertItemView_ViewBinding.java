/*
 * Looks up each child view of a LiveAlertItemView by id and stores it in the matching field, and
 * on unbind sets those fields back to null.
 */
package com.galvaro.jufun.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class LiveAlertItemView_ViewBinding<T extends LiveAlertItemView> implements Unbinder {
  protected T target;

  public LiveAlertItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails, and the quoted field
    // name describes the error.
    target.alertAvatar = finder.findRequiredViewAsType(source, R.id.alert_avatar, "field 'alertAvatar'", SimpleDraweeView.class);
    target.alertName = finder.findRequiredViewAsType(source, R.id.alert_name, "field 'alertName'", TextView.class);
    target.alertDesc = finder.findRequiredViewAsType(source, R.id.alert_desc, "field 'alertDesc'", TextView.class);
    target.alertKeyDesc = finder.findRequiredViewAsType(source, R.id.alert_key_desc, "field 'alertKeyDesc'", TextView.class);
    target.alertTime = finder.findRequiredViewAsType(source, R.id.alert_time, "field 'alertTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.alertAvatar = null;
    target.alertName = null;
    target.alertDesc = null;
    target.alertKeyDesc = null;
    target.alertTime = null;

    this.target = null;
  }
}
