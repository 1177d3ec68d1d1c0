/*
 * Looks up the seven child views of a gift cell by id and stores them in SelectGiftItemView's
 * fields, checking each against its expected class, and nulls them on unbind. Because every lookup
 * is required and typed, a gift layout lacking one of these ids, or using another view type for
 * it, fails at binding time. The target reference is the only state kept between construction and
 * unbind.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class SelectGiftItemView_ViewBinding<T extends SelectGiftItemView> implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and this is what the state check in unbind
   * relies on.
   */
  protected T target;

  public SelectGiftItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.cover = finder.findRequiredViewAsType(source, R.id.cover, "field 'cover'", SimpleDraweeView.class);
    // name and num must be StrokeTextView in the layout, since SelectGiftItemView calls
    // setCanDrawStroke on both in chat mode.
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", StrokeTextView.class);
    target.num = finder.findRequiredViewAsType(source, R.id.num, "field 'num'", StrokeTextView.class);
    target.selectStateIcon = finder.findRequiredViewAsType(source, R.id.select_state_icon, "field 'selectStateIcon'", ImageView.class);
    target.continueStateIcon = finder.findRequiredViewAsType(source, R.id.continue_state_icon, "field 'continueStateIcon'", ImageView.class);
    target.mLevelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'mLevelIcon'", LevelIcon.class);
    target.giftDouble = finder.findRequiredViewAsType(source, R.id.gift_double, "field 'giftDouble'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of nulling fields on a view that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cover = null;
    target.name = null;
    target.num = null;
    target.selectStateIcon = null;
    target.continueStateIcon = null;
    target.mLevelIcon = null;
    target.giftDouble = null;

    // Cleared last, so a later unbind call fails at the check above.
    this.target = null;
  }
}
