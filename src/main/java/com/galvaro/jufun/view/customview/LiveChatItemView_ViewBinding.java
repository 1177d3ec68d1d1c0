/*
 * Finds the level icon, content text and container by id in the source and assigns them to the
 * target's fields; a missing view or wrong type fails at lookup, and unbind clears all three.
 */
package com.galvaro.jufun.view.customview;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class LiveChatItemView_ViewBinding<T extends LiveChatItemView> implements Unbinder {
  protected T target;

  public LiveChatItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.levelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", LevelIcon.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.levelIcon = null;
    target.tvContent = null;
    target.container = null;

    this.target = null;
  }
}
