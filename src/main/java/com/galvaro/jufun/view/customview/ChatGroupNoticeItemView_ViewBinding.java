/*
 * Binds the notice and time text views of a group notice row by id, and clears them on unbind.
 * Both lookups are required ones that fail at once on a missing id or wrong type.
 */
package com.galvaro.jufun.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class ChatGroupNoticeItemView_ViewBinding<T extends ChatGroupNoticeItemView> implements Unbinder {
  protected T target;

  public ChatGroupNoticeItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.groupNoticeTextView = finder.findRequiredViewAsType(source, R.id.group_notice_textview, "field 'groupNoticeTextView'", TextView.class);
    target.timeTextView = finder.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupNoticeTextView = null;
    target.timeTextView = null;

    this.target = null;
  }
}
