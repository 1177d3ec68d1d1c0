/*
 * Sets TrumpetItemView's four view fields from the view source and clears them again on unbind,
 * keeping the target only until unbind runs.
 */
package com.galvaro.jufun.view.customview.zoom;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class TrumpetItemView_ViewBinding<T extends TrumpetItemView> implements Unbinder {
  protected T target;

  public TrumpetItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails at once if an id is absent from the layout or the view is not
    // of the given class, so layout changes must keep these ids and types.
    target.llTrumpetArrowLayout = finder.findRequiredViewAsType(source, R.id.trumpet_arrow, "field 'llTrumpetArrowLayout'", LinearLayout.class);
    target.tvTrumpetCount = finder.findRequiredViewAsType(source, R.id.tv_trumpet_count, "field 'tvTrumpetCount'", TextView.class);
    target.tvTrumpetPrice = finder.findRequiredViewAsType(source, R.id.tv_trumpet_price, "field 'tvTrumpetPrice'", TextView.class);
    target.ivItemSelectedTip = finder.findRequiredViewAsType(source, R.id.iv_item_selected_tip, "field 'ivItemSelectedTip'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTrumpetArrowLayout = null;
    target.tvTrumpetCount = null;
    target.tvTrumpetPrice = null;
    target.ivItemSelectedTip = null;

    this.target = null;
  }
}
