/*
 * Assigns PlayBackItemView's groupView and titleView from the ids ll_content and title_view, and
 * clears them again on unbind. findRequiredViewAsType fails if either id is missing from source or
 * has another type.
 */
package com.galvaro.jufun.view.customview;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class PlayBackItemView_ViewBinding<T extends PlayBackItemView> implements Unbinder {
  protected T target;

  public PlayBackItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.groupView = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'groupView'", LinearLayout.class);
    target.titleView = finder.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupView = null;
    target.titleView = null;

    this.target = null;
  }
}
