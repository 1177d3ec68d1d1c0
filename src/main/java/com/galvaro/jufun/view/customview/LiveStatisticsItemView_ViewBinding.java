/*
 * Binds the four annotated children of a LiveStatisticsItemView to its fields and nulls them again
 * on unbind, which may run only once.
 */
package com.galvaro.jufun.view.customview;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class LiveStatisticsItemView_ViewBinding<T extends LiveStatisticsItemView> implements Unbinder {
  protected T target;

  public LiveStatisticsItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // viewDuration and viewLine are plain View fields, so they need no type check, unlike the
    // RelativeLayout and text view lookups.
    target.viewDuration = finder.findRequiredView(source, R.id.view_duration, "field 'viewDuration'");
    target.layoutDuration = finder.findRequiredViewAsType(source, R.id.layout_duration, "field 'layoutDuration'", RelativeLayout.class);
    target.textviewDate = finder.findRequiredViewAsType(source, R.id.textview_date, "field 'textviewDate'", NormalTypeFaceTextView.class);
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewDuration = null;
    target.layoutDuration = null;
    target.textviewDate = null;
    target.viewLine = null;

    this.target = null;
  }
}
