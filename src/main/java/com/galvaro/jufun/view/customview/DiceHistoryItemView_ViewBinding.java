/*
 * Looks up the six views of a DiceHistoryItemView by id, stores them in its fields, and clears
 * them on unbind. The constructor does all lookups at once; unbind can succeed only once after it.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class DiceHistoryItemView_ViewBinding<T extends DiceHistoryItemView> implements Unbinder {
  protected T target;

  public DiceHistoryItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each id must exist in source with the stated type, or findRequiredViewAsType throws at bind
    // time.
    target.tvType = finder.findRequiredViewAsType(source, R.id.type_tv, "field 'tvType'", NormalTypeFaceTextView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.num_tv, "field 'tvNum'", NormalTypeFaceTextView.class);
    target.thirdDicePoint = finder.findRequiredViewAsType(source, R.id.third_dice_point, "field 'thirdDicePoint'", ImageView.class);
    target.secondDicePoint = finder.findRequiredViewAsType(source, R.id.second_dice_point, "field 'secondDicePoint'", ImageView.class);
    target.firstDicePoint = finder.findRequiredViewAsType(source, R.id.first_dice_point, "field 'firstDicePoint'", ImageView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeated unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType = null;
    target.tvNum = null;
    target.thirdDicePoint = null;
    target.secondDicePoint = null;
    target.firstDicePoint = null;
    target.content = null;

    this.target = null;
  }
}
