/*
 * Assigns the four header view fields of a ConstellationAnchorActivity from a source by id and
 * later clears them. The constructor performs every lookup immediately, and unbind nulls the same
 * four fields and forgets the target.
 */
package com.galvaro.jufun.view.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class ConstellationAnchorActivity_ViewBinding<T extends ConstellationAnchorActivity> implements Unbinder {
  protected T target;

  public ConstellationAnchorActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.headerBackgroundView = finder.findRequiredView(source, R.id.header_background_view, "field 'headerBackgroundView'");
    // Typed lookups also check the view's class and fail with the quoted field name if it differs.
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.headerBarMoreOperation = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarMoreOperation'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice is rejected because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBackgroundView = null;
    target.backIcon = null;
    target.headerBarTitleText = null;
    target.headerBarMoreOperation = null;

    this.target = null;
  }
}
