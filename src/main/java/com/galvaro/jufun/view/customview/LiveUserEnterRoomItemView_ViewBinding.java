/*
 * Butter Knife binding that fills the three @BindView fields of a LiveUserEnterRoomItemView with
 * views looked up by id in source. findRequiredViewAsType throws when an id is missing or the view
 * has another type, so a layout mismatch fails at bind time. unbind() nulls those fields and drops
 * the target.
 */
package com.galvaro.jufun.view.customview;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

// Generated code from Butter Knife. Do not modify!
public class LiveUserEnterRoomItemView_ViewBinding<T extends LiveUserEnterRoomItemView> implements Unbinder {
  protected T target;

  public LiveUserEnterRoomItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.levelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", LevelIcon.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.nick_name, "field 'tvContent'", TextView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind() finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.levelIcon = null;
    target.tvContent = null;
    target.container = null;

    this.target = null;
  }
}
