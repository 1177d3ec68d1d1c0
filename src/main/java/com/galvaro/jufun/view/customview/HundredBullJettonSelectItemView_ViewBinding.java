/*
 * Looks up the required chip image as a SimpleDraweeView and the shine as an ImageView, then
 * stores both in the target. unbind nulls them and forgets the target.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class HundredBullJettonSelectItemView_ViewBinding<T extends HundredBullJettonSelectItemView> implements Unbinder {
  protected T target;

  public HundredBullJettonSelectItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivChips = finder.findRequiredViewAsType(source, R.id.rb_chips, "field 'ivChips'", SimpleDraweeView.class);
    target.ivChipShine = finder.findRequiredViewAsType(source, R.id.chip_shine, "field 'ivChipShine'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivChips = null;
    target.ivChipShine = null;

    this.target = null;
  }
}
