/*
 * Binds the eight view fields of a DiceBetHisItemView to views found by id in a source, and clears
 * them again later. The constructor fills every field in one pass. unbind must come after it and
 * can succeed only once; it leaves the target's fields null so the views are no longer held.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class DiceBetHisItemView_ViewBinding<T extends DiceBetHisItemView> implements Unbinder {
  protected T target;

  public DiceBetHisItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup needs the id to be present in source with the given class. ButterKnife's
    // findRequiredViewAsType throws otherwise, and the quoted field name appears in the message,
    // so a layout that drops or retypes one of these views fails at bind time.
    target.des = finder.findRequiredViewAsType(source, R.id.des, "field 'des'", NormalTypeFaceTextView.class);
    target.thirdDicePoint = finder.findRequiredViewAsType(source, R.id.third_dice_point, "field 'thirdDicePoint'", ImageView.class);
    target.thirdDicePointLayout = finder.findRequiredViewAsType(source, R.id.third_dice_point_layout, "field 'thirdDicePointLayout'", RelativeLayout.class);
    target.secondDicePoint = finder.findRequiredViewAsType(source, R.id.second_dice_point, "field 'secondDicePoint'", ImageView.class);
    target.secondDicePointLayout = finder.findRequiredViewAsType(source, R.id.second_dice_point_layout, "field 'secondDicePointLayout'", RelativeLayout.class);
    target.firstDicePoint = finder.findRequiredViewAsType(source, R.id.first_dice_point, "field 'firstDicePoint'", ImageView.class);
    target.firstDicePointLayout = finder.findRequiredViewAsType(source, R.id.first_dice_point_layout, "field 'firstDicePointLayout'", RelativeLayout.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.des = null;
    target.thirdDicePoint = null;
    target.thirdDicePointLayout = null;
    target.secondDicePoint = null;
    target.secondDicePointLayout = null;
    target.firstDicePoint = null;
    target.firstDicePointLayout = null;
    target.content = null;

    this.target = null;
  }
}
