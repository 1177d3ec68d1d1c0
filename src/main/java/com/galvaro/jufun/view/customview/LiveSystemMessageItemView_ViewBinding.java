/*
 * Binds the content TextView in the view's layout to the target's tvContent field, and clears that
 * field on unbind; calling unbind a second time throws, because the stored target is already null.
 */
package com.galvaro.jufun.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class LiveSystemMessageItemView_ViewBinding<T extends LiveSystemMessageItemView> implements Unbinder {
  protected T target;

  public LiveSystemMessageItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvContent = finder.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;

    this.target = null;
  }
}
