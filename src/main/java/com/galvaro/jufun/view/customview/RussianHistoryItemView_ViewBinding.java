/*
 * Assigns the three text fields and the content container of RussianHistoryItemView from views
 * found by id, checking each against its field's type. unbind nulls them and the target, so the
 * constructor of the view can resize content only after this binding has run.
 */
package com.galvaro.jufun.view.customview;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class RussianHistoryItemView_ViewBinding<T extends RussianHistoryItemView> implements Unbinder {
  protected T target;

  public RussianHistoryItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.num = finder.findRequiredViewAsType(source, R.id.num, "field 'num'", NormalTypeFaceTextView.class);
    target.numColor = finder.findRequiredViewAsType(source, R.id.num_color, "field 'numColor'", NormalTypeFaceTextView.class);
    target.numShuttle = finder.findRequiredViewAsType(source, R.id.num_shuttle, "field 'numShuttle'", NormalTypeFaceTextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target shows the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.num = null;
    target.numColor = null;
    target.numShuttle = null;
    target.content = null;

    this.target = null;
  }
}
