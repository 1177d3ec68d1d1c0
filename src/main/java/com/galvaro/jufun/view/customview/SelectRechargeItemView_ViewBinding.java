/*
 * Holds the view lookups for a SelectRechargeItemView. The constructor resolves each required
 * child id in source through the Finder and assigns the view to the matching field, and unbind
 * sets those fields back to null.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class SelectRechargeItemView_ViewBinding<T extends SelectRechargeItemView>
    implements Unbinder {
  protected T target;

  public SelectRechargeItemView_ViewBinding(T target,
      Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of the wrong class fails here,
    // and the quoted field name identifies which one.
    target.imgSelectState = finder
        .findRequiredViewAsType(source, R.id.select_state_icon, "field 'imgSelectState'",
            ImageView.class);
    target.tvSpendCount = finder.findRequiredViewAsType(source, R.id.spend_count_tv,
        "field 'tvSpendCount'", StrokeTextView.class);
    target.tvBuyCount = finder
        .findRequiredViewAsType(source, R.id.num, "field 'tvBuyCount'",
            TextView.class);
    target.contentView = finder
        .findRequiredViewAsType(source, R.id.content_view, "field 'contentView'",
            PopRelativeLayout.class);
    target.rlPrimitive = finder.findRequiredViewAsType(source, R.id.rl_primitive, "field " +
        "'rlPrimitive'", RelativeLayout.class);
    target.primitiveNum = finder.findRequiredViewAsType(source, R.id.primitive_num, "field" +
        " 'primitiveNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call cleared the target reference.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.imgSelectState = null;
    target.tvSpendCount = null;
    target.tvBuyCount = null;
    target.contentView = null;
    target.rlPrimitive = null;
    target.primitiveNum = null;

    // Clearing the target marks these bindings as released and lets go of the view.
    this.target = null;
  }
}
